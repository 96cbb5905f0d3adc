/*
 * Abstract base for the statistics binding: a subclass passes seven text views, a detail list and
 * a month spinner in alphabetical parameter order, and the first three arguments set up
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.angmarch.views.NiceSpinner;

public abstract class StatisticsBaseBinding extends ViewDataBinding {

    public StatisticsBaseBinding(Object bindingComponent, View root, int localFieldCount
            , TextView accumulatedTime
            , TextView averageSpeed
            , TextView averageTimeSpeed
            , TextView completed
            , TextView complianceRequirements
            , TextView cumulativeConsumption
            , RecyclerView detailRecycleView
            , TextView incomplete
            , NiceSpinner monthSpinner
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
