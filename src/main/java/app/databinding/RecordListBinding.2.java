package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.angmarch.views.NiceSpinner;

import app.modules.main.ViewIds;

/**
 * Binds the record list layout. Nothing is bound from data, so i() only clears the flags.
 */
public class RecordListBinding extends RecordListBaseBinding {

    public static final ViewDataBinding.d_2 sIncludes = null;
    /**
     * type_spinner is slot 1 and month_spinner is slot 2. The constructor depends on that order.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.type_spinner, 1);
        sViewsWithIds.put(ViewIds.month_spinner, 2);
        sViewsWithIds.put(ViewIds.refreshLayout, 3);
        sViewsWithIds.put(ViewIds.record_recycleView, 4);
    }

    public final LinearLayout rootLayout;

    /**
     * -1 sets every bit. markDirty() in the constructor replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    public RecordListBinding(e.k.e_2 bindingComponent, View root) {
        // 5 is one more than the highest slot, 4 (record_recycleView).
        this(bindingComponent, root, v(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public RecordListBinding(e.k.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (NiceSpinner) bindings[2]
                , (RecyclerView) bindings[4]
                , (SmartRefreshLayout) bindings[3]
                , (NiceSpinner) bindings[1]
        );

        // initialize components
        this.rootLayout = (LinearLayout) bindings[0];
        // Only slot 0, which is absent from sViewsWithIds, has its tag cleared.
        this.rootLayout.setTag(null);
        A(root);
        markDirty();
    }

    // Nothing is bound in this layout; only the dirty flags are cleared.
    @Override
    public void i() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns true while any bit of mDirtyFlags is set.
     */
    @Override
    public boolean q() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Flags everything dirty and requests a rebind.
    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        z();
    }
}
