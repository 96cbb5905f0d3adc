/*
 * An abstract binding whose constructor takes the three password fields, the submit view and the
 * others, but keeps none of them. Only the component, root and localFieldCount go on to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

/** Binding of activity_change_password. */
public abstract class ChangePasswordBinding extends ViewDataBinding {

    public ChangePasswordBinding(Object bindingComponent, View root, int localFieldCount,
            TextInputEditText confirmNewPwd, TextView line, TextInputEditText newPwd, TextInputEditText oldPwd,
            TextView submitBtn, View titleBar) {
        super(bindingComponent, root, localFieldCount);
    }
}
