/*
 * A binding without fields or views of its own; both constructor arguments go to
 * PlainLayoutBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of fragment_login_one. */
public class FragmentLoginOneBinding extends PlainLayoutBinding {

    public FragmentLoginOneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
