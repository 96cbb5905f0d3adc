package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ViewIds;

/**
 * Three slots: 0 is the root layout, and 1 and 2 come from the id table. The base takes the
 * recycler view (slot 2) before the refresh layout (slot 1).
 */
public class RecordListBinding extends BaseRecordListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.refreshLayout, 1);
        sViewsWithIds.put(ViewIds.record_recycleView, 2);
    }

    public long mDirtyFlags = -1L;

    public final android.widget.LinearLayout rootLayout;

    public RecordListBinding(e.k.e_2 bindingComponent,
                             View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public RecordListBinding(e.k.e_2 bindingComponent, View root,
                             Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[1]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        markDirty();
    }

    /**
     * Any nonzero value counts as pending; z() runs after the lock is released.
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
