/*
 * Binds the statistics layout without any data: construction maps ten slots, passes nine views to
 * StatisticsBaseBinding, keeps the root LinearLayout, tags the root and marks the binding dirty.
 * The rebind that follows only clears mDirtyFlags, and no variable can be set on it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.angmarch.views.NiceSpinner;

import com.briveto.ft_home.R;

/**
 * Binds the statistics layout. No data is bound, so executeBindings() only clears the flags.
 */
public class StatisticsBinding extends StatisticsBaseBinding
{
    public static final ViewDataBinding.IncludedLayouts
            sIncludes = null;
    /**
     * Id-to-slot map for slots 1 to 9; the root in slot 0 has no entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.accumulated_time, 1);
        sViewsWithIds.put(R.id.average_time_speed, 2);
        sViewsWithIds.put(R.id.average_speed, 3);
        sViewsWithIds.put(R.id.cumulative_consumption, 4);
        sViewsWithIds.put(R.id.completed, 5);
        sViewsWithIds.put(R.id.incomplete, 6);
        sViewsWithIds.put(R.id.compliance_requirements, 7);
        sViewsWithIds.put(R.id.month_spinner, 8);
        sViewsWithIds.put(R.id.detail_recycleView, 9);
    }

    public final LinearLayout rootLayout;

    public StatisticsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots, 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public StatisticsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in by the base's alphabetical parameters, not by slot number. Slot 3
        // (average_speed) is passed second as averageSpeed and slot 2 (average_time_speed) third
        // as averageTimeSpeed, so the two speed views are easy to swap.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (TextView) bindings[5]
                , (TextView) bindings[7]
                , (TextView) bindings[4]
                , (RecyclerView) bindings[9]
                , (TextView) bindings[6]
                , (NiceSpinner) bindings[8]
        );

        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root layout's tag; setRootTag below then attaches this binding to the root.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    // Flags everything dirty and requests a rebind.
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value works; the other methods only compare with zero or reset.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    // Nothing is bound in this layout; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears every bit, so hasPendingBindings() returns false until invalidateAll() runs
            // again.
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Returns true while any bit of mDirtyFlags is set, from construction until executeBindings() clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if ((this.mDirtyFlags != 0)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; no variables are bound.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change triggers a rebind.
        return false;
    }
}
