/*
 * Abstract base for the navigation layout binding: a subclass passes in the root RelativeLayout
 * and the bottom navigation view, and the root becomes a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class NavBaseBinding extends ViewDataBinding
{
    public final RelativeLayout rootLayout;

    public NavBaseBinding(Object bindingComponent, View root, int localFieldCount
            , RelativeLayout rootLayout
            , BottomNavigationView navView
    ) {
        super(bindingComponent, root, localFieldCount);

        this.rootLayout = rootLayout;
    }
}
