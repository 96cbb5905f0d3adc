/*
 * Abstract holder for the fitness layout's views: a subclass constructor maps the layout and
 * passes one list and three text views in, which become public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FitnessBaseBinding extends ViewDataBinding {
    public final RecyclerView fitnessRecycleView;
    public final TextView passed;
    public final TextView recorded;
    public final TextView unRecord;

    /**
     * Passes the first three arguments to ViewDataBinding, then stores the four views.
     */
    public FitnessBaseBinding(Object bindingComponent, View root, int localFieldCount
            , RecyclerView fitnessRecycleView
            , TextView passed
            , TextView recorded
            , TextView unRecord
    ) {
        super(bindingComponent, root, localFieldCount);
        this.fitnessRecycleView = fitnessRecycleView;
        this.passed = passed;
        this.recorded = recorded;
        this.unRecord = unRecord;
    }
}
