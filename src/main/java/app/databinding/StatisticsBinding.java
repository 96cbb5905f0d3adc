package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import org.angmarch.views.NiceSpinner;

import app.modules.main.ViewIds;

/**
 * Binds the statistics layout. No data is bound, so i() only clears the flags.
 */
public class StatisticsBinding extends StatisticsBaseBinding
{
    public static final ViewDataBinding.d_2
            sIncludes = null;
    /**
     * Slot numbers do not follow the base's parameter order: average_time_speed is 2 and
     * average_speed is 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(ViewIds.accumulated_time, 1);
        sViewsWithIds.put(ViewIds.average_time_speed, 2);
        sViewsWithIds.put(ViewIds.average_speed, 3);
        sViewsWithIds.put(ViewIds.cumulative_consumption, 4);
        sViewsWithIds.put(ViewIds.completed, 5);
        sViewsWithIds.put(ViewIds.incomplete, 6);
        sViewsWithIds.put(ViewIds.compliance_requirements, 7);
        sViewsWithIds.put(ViewIds.month_spinner, 8);
        sViewsWithIds.put(ViewIds.detail_recycleView, 9);
    }

    public final LinearLayout rootLayout;

    public StatisticsBinding(e.k.e_2 bindingComponent, View root) {
        // 10 is one more than the highest slot, 9 (detail_recycleView).
        this(bindingComponent, root, v(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public StatisticsBinding(e.k.e_2 bindingComponent, View root, Object[] bindings) {
        // Each cast throws ClassCastException if the view in that slot changes type. The
        // RecyclerView is slot 9 and the spinner is slot 8.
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
        // Only slot 0, which is absent from sViewsWithIds, has its tag cleared.
        this.rootLayout.setTag(null);

        A(root);
        markDirty();
    }

    // Flags everything dirty and requests a rebind.
    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        z();
    }

    // Nothing is bound in this layout; only the dirty flags are cleared.
    @Override
    public void i() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Returns true while any bit of mDirtyFlags is set, from construction until i() clears it.
     */
    @Override
    public boolean q() {
        synchronized(this) {
            if ((this.mDirtyFlags != 0)) {
                return true;
            }
        }
        return false;
    }
}
