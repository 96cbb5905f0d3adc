/*
 * Binds the navigation layout without any data: two slots are mapped, the root and the bottom
 * navigation view go to NavBaseBinding, and the binding is marked dirty. Its one rebind only
 * clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.briveto.ft_home.R;

public class NavBinding extends NavBaseBinding
{
    public static final ViewDataBinding.IncludedLayouts
            sIncludes = null;
    /**
     * Only nav_view needs an id entry, as slot 1; the root is slot 0.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit. The constructor's invalidateAll() replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.nav_view, 1);
    }

    public NavBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public NavBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (BottomNavigationView) bindings[1]
        );

        // rootLayout is set by the base constructor from slot 0, so it is already non-null here.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Sets flag 1 and requests the first rebind.
        invalidateAll();
    }

    // Flags everything dirty and requests a rebind.
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value works; the other methods only compare with zero or reset.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    // Nothing is bound in this layout; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if ((this.mDirtyFlags != 0)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; no variables are bound.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
