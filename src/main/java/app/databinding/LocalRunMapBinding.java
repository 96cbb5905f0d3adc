package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ViewIds;

/**
 * Binds the running map screen with 22 slots and no variables. Slot 0 is the root layout, and
 * slots 1 to 21 come from the id table.
 */
public class LocalRunMapBinding extends RunningBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.map_view, 1);
        sViewsWithIds.put(ViewIds.title_bar, 2);
        sViewsWithIds.put(ViewIds.back, 3);
        sViewsWithIds.put(ViewIds.gps_info, 4);
        sViewsWithIds.put(ViewIds.signal_image, 5);
        sViewsWithIds.put(ViewIds.stu_info, 6);
        sViewsWithIds.put(ViewIds.head_image, 7);
        sViewsWithIds.put(ViewIds.stu_name, 8);
        sViewsWithIds.put(ViewIds.date, 9);
        sViewsWithIds.put(ViewIds.center_point, 10);
        sViewsWithIds.put(ViewIds.drawer, 11);
        sViewsWithIds.put(ViewIds.handle, 12);
        sViewsWithIds.put(ViewIds.run_info, 13);
        sViewsWithIds.put(ViewIds.km_value, 14);
        sViewsWithIds.put(ViewIds.km_unit, 15);
        sViewsWithIds.put(ViewIds.speed_value, 16);
        sViewsWithIds.put(ViewIds.used_time, 17);
        sViewsWithIds.put(ViewIds.kcal_value, 18);
        sViewsWithIds.put(ViewIds.run_btn, 19);
        sViewsWithIds.put(ViewIds.end_btn, 20);
        sViewsWithIds.put(ViewIds.tv_countdown, 21);
    }

    /**
     * All bits are set, so q() reports pending work until the first rebind.
     */
    public long mDirtyFlags = -1L;

    public final android.widget.RelativeLayout rootLayout;

    public LocalRunMapBinding(e.k.e_2 bindingComponent,
                              View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public LocalRunMapBinding(e.k.e_2 bindingComponent, View root,
                              Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: the back view (slot 3)
        // comes first and the chronometer (slot 17) last. Each cast must match the view in that
        // slot, or construction throws ClassCastException.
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
        markDirty();
    }

    /**
     * Overwrites the flags with 1. z() runs after the lock is released.
     */
    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1;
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
