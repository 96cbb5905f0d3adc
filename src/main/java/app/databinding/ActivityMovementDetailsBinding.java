/*
 * A binding with no fields or views of its own; both constructor arguments go unchanged to
 * PlainLayoutBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of activity_movement_details. */
public class ActivityMovementDetailsBinding extends PlainLayoutBinding {

    public ActivityMovementDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
