/*
 * Binds the movement detail layout without variables. The static table gives seven view ids
 * binding slots 2 to 8, and the constructor passes those views to the base type. It keeps slots 0
 * and 1 as the root and map layouts. The dirty flag only records whether a rebind is pending,
 * since executeBindings() writes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.briveto.ft_home.R;

public class MovementDetailBinding extends BaseMovementDetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the bindings[] indices in the constructor; slots 0 and 1 are
        // left for the two layouts kept below.
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.map_view, 3);
        sViewsWithIds.put(R.id.stu_info, 4);
        sViewsWithIds.put(R.id.head_image, 5);
        sViewsWithIds.put(R.id.stu_name, 6);
        sViewsWithIds.put(R.id.date, 7);
        sViewsWithIds.put(R.id.movement_details, 8);
    }

    /**
     * All bits are set, so hasPendingBindings() reports pending work before the first invalidateAll().
     */
    public long mDirtyFlags = -1L;

    public final android.widget.RelativeLayout rootLayout;

    public final android.widget.RelativeLayout mapLayout;

    public MovementDetailBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                 View root) {
        // 9 slots: 0 and 1 for the root and map layouts, and 2 to 8 from the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public MovementDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                 Object[] bindings) {
        // Casts follow the base constructor's parameter order; e.g. date is slot 7, and the title
        // bar, a plain View, is slot 2.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[5]
                , (com.amap.api.maps.MapView) bindings[3]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[2]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mapLayout = (android.widget.RelativeLayout) bindings[1];
        this.mapLayout.setTag(null);
        setRootTag(root);
        // Called last, so the scheduled rebind runs with every field assigned.
        invalidateAll();
    }

    /**
     * Overwrites the flags rather than ORing them; any nonzero value counts as pending. requestRebind() runs
     * after the lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole rebind, as no view depends on a variable.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
