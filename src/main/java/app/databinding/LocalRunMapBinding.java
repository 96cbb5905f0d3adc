/*
 * Binds the run map screen's layout without any variables. The static table gives each of 21 view
 * ids a binding slot. The constructor casts those slots into the base type's parameters and keeps
 * slot 0 as the root layout. executeBindings() writes no view and only clears the flag that
 * invalidateAll() set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.briveto.ft_home.R;

public class LocalRunMapBinding extends BaseRunMapBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers here must match the bindings[] indices in the constructor; map_view is slot
        // 1 and tv_countdown slot 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_view, 1);
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.back, 3);
        sViewsWithIds.put(R.id.gps_info, 4);
        sViewsWithIds.put(R.id.signal_image, 5);
        sViewsWithIds.put(R.id.stu_info, 6);
        sViewsWithIds.put(R.id.head_image, 7);
        sViewsWithIds.put(R.id.stu_name, 8);
        sViewsWithIds.put(R.id.date, 9);
        sViewsWithIds.put(R.id.center_point, 10);
        sViewsWithIds.put(R.id.drawer, 11);
        sViewsWithIds.put(R.id.handle, 12);
        sViewsWithIds.put(R.id.run_info, 13);
        sViewsWithIds.put(R.id.km_value, 14);
        sViewsWithIds.put(R.id.km_unit, 15);
        sViewsWithIds.put(R.id.speed_value, 16);
        sViewsWithIds.put(R.id.used_time, 17);
        sViewsWithIds.put(R.id.kcal_value, 18);
        sViewsWithIds.put(R.id.run_btn, 19);
        sViewsWithIds.put(R.id.end_btn, 20);
        sViewsWithIds.put(R.id.tv_countdown, 21);
    }

    /**
     * All bits are set, so hasPendingBindings() reports pending work until the first rebind.
     */
    public long mDirtyFlags = -1L;

    public final android.widget.RelativeLayout rootLayout;

    public LocalRunMapBinding(androidx.databinding.DataBindingComponent bindingComponent,
                              View root) {
        // 22 slots: slot 0 is the root layout, which is not in the id table, and slots 1 to 21
        // come from it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public LocalRunMapBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                              Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order; e.g. back is
        // slot 3 and the center point text slot 10. A mismatch throws ClassCastException or binds
        // the wrong view.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[3]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (hollowsoft.slidingdrawer.SlidingDrawer) bindings[11]
                , (android.widget.LinearLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[18]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[14]
                , (com.amap.api.maps.MapView) bindings[1]
                , (com.briveto.ft_home.ui.view.RingLoadButton) bindings[19]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[16]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[8]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.TextView) bindings[21]
                , (android.widget.Chronometer) bindings[17]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, after every field is assigned, so the scheduled rebind runs on a complete
        // binding.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 1. requestRebind() runs after the lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        // The scheduled rebind ends in executeBindings(), which sets the flag back to 0.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on a variable, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
