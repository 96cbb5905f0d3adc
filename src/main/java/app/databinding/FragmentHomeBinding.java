/*
 * Holds nothing of its own; the component and root view go straight to PlainLayoutBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of fragment_home. */
public class FragmentHomeBinding extends PlainLayoutBinding {

    public FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
