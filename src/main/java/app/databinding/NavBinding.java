package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import app.modules.main.ViewIds;

/**
 * Binds the bottom-navigation layout. Nothing is bound from data, so an update only clears the
 * flags.
 */
public class NavBinding extends NavBaseBinding
{
    public static final ViewDataBinding.d_2
            sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit. The constructor's markDirty() replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(ViewIds.nav_view, 1);
    }

    public NavBinding(e.k.e_2 bindingComponent, View root) {
        // 2 covers slot 0, the root, and slot 1, nav_view.
        this(bindingComponent, root, v(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public NavBinding(e.k.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[0]
                , (BottomNavigationView) bindings[1]
        );

        // Only slot 0 is absent from sViewsWithIds, so only the root's tag is cleared.
        this.rootLayout.setTag(null);

        A(root);
        markDirty();
    }

    // Flags everything dirty and requests a rebind.
    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        z();
    }

    // Nothing is bound in this layout; only the dirty flags are cleared.
    @Override
    public void i() {
        synchronized(this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Returns true while any bit of mDirtyFlags is set.
     */
    @Override
    public boolean q() {
        synchronized(this) {
            if ((this.mDirtyFlags != 0)) {
                return true;
            }
        }
        return false;
    }
}
