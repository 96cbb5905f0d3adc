/*
 * Abstract base for one point row binding: a subclass passes three text views, and the first three
 * arguments set up the ViewDataBinding state.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class PointItemBaseBinding extends ViewDataBinding {

    public PointItemBaseBinding(Object bindingComponent, View root, int localFieldCount
            , TextView mileage
            , TextView pointName
            , TextView time
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
