/*
 * Adds no views or fields; both constructor arguments go straight to PlainLayoutBinding as they
 * are.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of activity_my_appeal. */
public class ActivityMyAppealBinding extends PlainLayoutBinding {

    public ActivityMyAppealBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
