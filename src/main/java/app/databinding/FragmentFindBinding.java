/*
 * Adds no views or fields; the constructor passes both arguments to PlainLayoutBinding unchanged.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binding of fragment_find. */
public class FragmentFindBinding extends PlainLayoutBinding {

    public FragmentFindBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
