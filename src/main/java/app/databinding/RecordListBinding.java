/*
 * Binds the record list layout with no variables. The refresh layout and recycler view take
 * binding slots 1 and 2, and slot 0 is kept as the root layout. The dirty flag only tracks whether
 * executeBindings(), which writes nothing, has run since invalidateAll().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.briveto.ft_home.R;

public class RecordListBinding extends BaseRecordListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.record_recycleView, 2);
    }

    /**
     * Holds -1 until the constructor's invalidateAll() sets 1; executeBindings() returns it to 0.
     */
    public long mDirtyFlags = -1L;

    public final android.widget.LinearLayout rootLayout;

    public RecordListBinding(androidx.databinding.DataBindingComponent bindingComponent,
                             View root) {
        // 3 slots: the root at 0 and the two id-mapped views at 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public RecordListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        // The recycler view (slot 2) comes before the refresh layout (slot 1) because that is the
        // base constructor's parameter order.
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Any nonzero value counts as pending; requestRebind() runs after the lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound from variables, so resetting the flag completes the rebind.
        synchronized (this) {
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
