package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ViewIds;

/**
 * Ten slots: the root layout at 0 and nine id-table views at 1 to 9. No variables are bound, so
 * none of the card texts are written here.
 */
public class RecordCardBinding extends BaseRecordCardBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.date_layout, 1);
        sViewsWithIds.put(ViewIds.day, 2);
        sViewsWithIds.put(ViewIds.month, 3);
        sViewsWithIds.put(ViewIds.run_info, 4);
        sViewsWithIds.put(ViewIds.run_type, 5);
        sViewsWithIds.put(ViewIds.run_status, 6);
        sViewsWithIds.put(ViewIds.mileage, 7);
        sViewsWithIds.put(ViewIds.used_time, 8);
        sViewsWithIds.put(ViewIds.consume, 9);
    }

    public long mDirtyFlags = -1L;

    public final android.widget.LinearLayout rootLayout;

    public RecordCardBinding(e.k.e_2 bindingComponent,
                             View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public RecordCardBinding(e.k.e_2 bindingComponent, View root,
                             Object[] bindings) {
        // Base order starts with consume (slot 9) and ends with used time (slot 8), not slot
        // order. A mismatched cast throws at construction.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[9]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }

    /**
     * Uses 2 where the other variable-free bindings use 1; q() only checks for nonzero.
     */
    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        z();
    }

    @Override
    public void i() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean q() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

}
