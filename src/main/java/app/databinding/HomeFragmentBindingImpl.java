/*
 * Binds the home fragment layout. The static table maps 32 view ids to slots 1 to 32, and
 * mapBindings fills a 33-slot array from the root view. The constructor casts each slot to its
 * view type and passes the views in the superclass parameter order, including the root from slot 0
 * as a SmartRefreshLayout. After construction the binding holds no data. dirtyFlags is set by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings, each under the
 * instance lock. setVariable and onFieldChange always return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briveto.ft_home.R;

public class HomeFragmentBindingImpl extends HomeFragmentBinding {

    /**
     * Null: mapBindings resolves no included layouts for this tree.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    // view id -> index in the bindings array
    static {
        // Slots run from 1 to 32 with no gaps. Slot 0 is reserved for the root, which is not
        // listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.notice_layout, 2);
        sViewsWithIds.put(R.id.vf_msg, 3);
        sViewsWithIds.put(R.id.slogan, 4);
        sViewsWithIds.put(R.id.stu_info, 5);
        sViewsWithIds.put(R.id.head_image, 6);
        sViewsWithIds.put(R.id.stu_name, 7);
        sViewsWithIds.put(R.id.school_name, 8);
        sViewsWithIds.put(R.id.mile_layout, 9);
        sViewsWithIds.put(R.id.total_km, 10);
        sViewsWithIds.put(R.id.today_total_km_label, 11);
        sViewsWithIds.put(R.id.line, 12);
        sViewsWithIds.put(R.id.calorie_layout, 13);
        sViewsWithIds.put(R.id.calorie_kilo, 14);
        sViewsWithIds.put(R.id.calorie_kilo_label, 15);
        sViewsWithIds.put(R.id.all_motion_label, 16);
        sViewsWithIds.put(R.id.task_run_layout, 17);
        sViewsWithIds.put(R.id.task_run_label, 18);
        sViewsWithIds.put(R.id.mileage_layout, 19);
        sViewsWithIds.put(R.id.accumulated_mileage, 20);
        sViewsWithIds.put(R.id.cumulative, 21);
        sViewsWithIds.put(R.id.km, 22);
        sViewsWithIds.put(R.id.accumulated_time, 23);
        sViewsWithIds.put(R.id.average_speed, 24);
        sViewsWithIds.put(R.id.cumulative_consumption, 25);
        sViewsWithIds.put(R.id.free_run_layout, 26);
        sViewsWithIds.put(R.id.free_run_label, 27);
        sViewsWithIds.put(R.id.free_run_total, 28);
        sViewsWithIds.put(R.id.morning_sign_layout, 29);
        sViewsWithIds.put(R.id.morning_sign_label, 30);
        sViewsWithIds.put(R.id.morning_sign_total, 31);
        sViewsWithIds.put(R.id.ai_sport_layout, 32);
    }

    /**
     * -1 sets every bit, so hasPendingBindings() is true before the constructor's invalidateAll narrows the flags
     * to 0x1.
     */
    public long dirtyFlags = -1L;

    public HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 33 is the root slot plus the 32 id slots. It must grow with any new entry in
        // sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    public HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the superclass parameter order, unrelated to slot numbers. For example,
        // slot 20 (accumulated_mileage) is first and slot 3 (vf_msg, a ViewFlipper) is last. The
        // root, slot 0 cast to SmartRefreshLayout, is passed between slot 2 and slot 8. A cast
        // that does not match the layout's view type fails with ClassCastException here.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[20]
                , (android.widget.TextView) bindings[23]
                , (android.widget.RelativeLayout) bindings[32]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.TextView) bindings[21]
                , (android.widget.TextView) bindings[25]
                , (android.widget.TextView) bindings[27]
                , (android.widget.LinearLayout) bindings[26]
                , (android.widget.TextView) bindings[28]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[12]
                , (android.widget.LinearLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[19]
                , (android.widget.TextView) bindings[30]
                , (android.widget.LinearLayout) bindings[29]
                , (android.widget.TextView) bindings[31]
                , (android.widget.LinearLayout) bindings[2]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[18]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.TextView) bindings[11]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.TextView) bindings[10]
                , (android.widget.ViewFlipper) bindings[3]
        );
        // The root view's plain tag is cleared before setRootTag attaches this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after the superclass has received all 33 views, so the scheduled rebind acts on a
        // complete binding.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The flags are set under the lock, and requestRebind() is called after the lock is released.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false: no layout variable exists for this binding to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field is registered. A change notification never
        // triggers a rebind.
        return false;
    }
}
