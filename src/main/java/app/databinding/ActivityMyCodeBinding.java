/*
 * No fields or views of its own; the constructor passes component and root to PlainLayoutBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of activity_my_code. */
public class ActivityMyCodeBinding extends PlainLayoutBinding {

    public ActivityMyCodeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
