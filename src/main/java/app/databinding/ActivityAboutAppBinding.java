/*
 * Adds no views or fields; the constructor passes both arguments to PlainLayoutBinding unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of activity_about_app. */
public class ActivityAboutAppBinding extends PlainLayoutBinding {

    public ActivityAboutAppBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
