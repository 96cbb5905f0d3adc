/*
 * Adds no views or fields; its constructor passes component and root on to PlainLayoutBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of fragment_login_two. */
public class FragmentLoginTwoBinding extends PlainLayoutBinding {

    public FragmentLoginTwoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
