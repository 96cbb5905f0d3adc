/*
 * Adds nothing of its own: the constructor hands the component and root view straight to
 * PlainLayoutBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of activity_appeal_info. */
public class ActivityAppealInfoBinding extends PlainLayoutBinding {

    public ActivityAppealInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
