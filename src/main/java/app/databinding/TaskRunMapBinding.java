/*
 * Builds the task run screen's binding, which has no data variables. The View-only constructor
 * calls mapBindings, which walks the root view and puts each view whose id is in sViewsWithIds
 * into that id's slot. The array constructor then casts those slots in BaseRunMapBinding's
 * parameter order and keeps slot 0 as rootLayout. One dirty flag, read and written under the
 * instance lock, records whether a rebind is pending: invalidateAll sets it and executeBindings
 * only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.briveto.ft_home.R;

/**
 * Uses the same 22-slot id table as the local run map binding. Its base stores none of the views
 * it receives, so only rootLayout is reachable as a field.
 */
public class TaskRunMapBinding extends BaseRunMapBinding {

    /**
     * Null tells mapBindings that this layout includes no other binding layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Maps each view id to its slot, from 1 to 21. Slot 0 is absent because the array constructor
     * reads it as the root layout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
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
     * Starts nonzero, so the binding counts as pending even before the constructor's invalidateAll
     * runs.
     */
    public long mDirtyFlags = -1L;

    public final android.widget.RelativeLayout rootLayout;

    public TaskRunMapBinding(androidx.databinding.DataBindingComponent bindingComponent,
                          View root) {
        // 22 is the array length: slots 0 to 21, one past the highest table value. A new id in the
        // table needs this count raised with it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public TaskRunMapBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                          Object[] bindings) {
        // Order follows BaseRunMapBinding's parameters: back is bindings[3], centerPoint is
        // bindings[10] and usedTime is bindings[17]. A cast that does not match the layout throws
        // at construction.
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
        // A cast here throws at construction if the layout's root is not a RelativeLayout.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tag that mapBindings has already read, so the tag is not left on the
        // view.
        this.rootLayout.setTag(null);
        // Attaches this binding to root so that a later lookup of the binding from that view finds
        // this instance.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first pass through executeBindings
        // clears the flag.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 1. Any nonzero value counts as pending, and requestRebind() runs after the
     * lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // There is no variable to write into the views, so the only work is resetting the flag,
        // which makes hasPendingBindings return false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reading under the same lock as the writers means a flag set on another thread is seen
        // here.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never triggers a rebind.
        return false;
    }
}
