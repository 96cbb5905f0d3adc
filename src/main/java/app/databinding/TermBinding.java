/*
 * Binds the term screen's layout with no variables. The term name, tab layout and view pager take
 * binding slots 1 to 3, and slot 0 is kept as the root layout. The dirty flag only records whether
 * a rebind is pending, because executeBindings() writes no view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.briveto.ft_home.R;

public class TermBinding extends BaseTermBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.term_name, 1);
        sViewsWithIds.put(R.id.tabLayout, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }

    /**
     * Holds -1 until the constructor's invalidateAll() sets 1; executeBindings() sets 0.
     */
    public long mDirtyFlags = -1L;

    public final android.widget.LinearLayout rootLayout;

    public TermBinding(androidx.databinding.DataBindingComponent bindingComponent,
                       View root) {
        // 4 slots: the root at 0 plus the three id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public TermBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                       Object[] bindings) {
        // Slot 2 (the tabs) comes first to match the base constructor. The base keeps the tabs and
        // pager but not the term name at slot 1.
        super(bindingComponent, root, 0
                , (com.google.android.material.tabs.TabLayout) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (androidx.viewpager2.widget.ViewPager2) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the scheduled rebind sees every field assigned.
        invalidateAll();
    }

    /**
     * Overwrites the flags with 1. requestRebind() runs after the lock is released.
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
