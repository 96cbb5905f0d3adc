/*
 * Base type for the change-phone binding. The constructor forwards the component, root and local
 * field count to ViewDataBinding and keeps only titleBar. The line, oldPhone, submitBtn and
 * verificationCode views are accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;

public abstract class ChangePhoneBinding extends ViewDataBinding {

    public final android.view.View titleBar;

    public ChangePhoneBinding(Object bindingComponent, View root, int localFieldCount, TextView line, TextInputEditText oldPhone, TextView submitBtn, View titleBar, TextInputEditText verificationCode) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
    }
}
