/*
 * Holds no views or fields itself; its constructor just passes the component and root on to
 * PlainLayoutBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of activity_movement_record. */
public class ActivityMovementRecordBinding extends PlainLayoutBinding {

    public ActivityMovementRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
