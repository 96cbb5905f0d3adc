/*
 * Binds the motion record list layout without any data. Construction maps five slots, passes two
 * spinners, the refresh layout and the list to RecordListBaseBinding, keeps the root LinearLayout,
 * and marks the binding dirty. The rebind that follows only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.angmarch.views.NiceSpinner;

import com.briveto.ft_home.R;

/**
 * Binds the record list layout. Nothing is bound from data, so executeBindings() only clears the flags.
 */
public class MotionRecordListBinding extends RecordListBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot map for slots 1 to 4; the root in slot 0 has no entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.type_spinner, 1);
        sViewsWithIds.put(R.id.month_spinner, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.record_recycleView, 4);
    }

    public final LinearLayout rootLayout;

    /**
     * -1 sets every bit. invalidateAll() in the constructor replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    public MotionRecordListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public MotionRecordListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base parameters: slot 2 (month_spinner) becomes monthSpinner, and slot
        // 1 (type_spinner), passed last, becomes typeSpinner.
        super(bindingComponent, root, 0
                , (NiceSpinner) bindings[2]
                , (RecyclerView) bindings[4]
                , (SmartRefreshLayout) bindings[3]
                , (NiceSpinner) bindings[1]
        );

        // initialize components
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs after setRootTag; it replaces the -1 initializer with 1 and schedules the first
        // rebind.
        invalidateAll();
    }

    // Nothing is bound in this layout; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // After this, hasPendingBindings() returns false until invalidateAll() runs again.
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

    // Flags everything dirty and requests a rebind.
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value works; only zero versus nonzero is ever tested.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; this binding takes no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
