package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.modules.main.ViewIds;

/**
 * Binds one point row. No data is bound, so i() only clears the flags.
 */
public class PointItemBinding extends PointItemBaseBinding {
    public static final ViewDataBinding.d_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(ViewIds.point_name, 1);
        sViewsWithIds.put(ViewIds.mileage, 2);
        sViewsWithIds.put(ViewIds.time, 3);
    }

    public final LinearLayout rootLayout;

    public PointItemBinding(e.k.e_2 bindingComponent, View root) {
        // 4 is one more than the highest slot, 3 (time).
        this(bindingComponent, root, ViewDataBinding
                .v(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public PointItemBinding(e.k.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );

        this.rootLayout = (LinearLayout) bindings[0];
        // Only slot 0 is absent from sViewsWithIds, so only the root's tag is cleared.
        this.rootLayout.setTag(null);

        A(root);
        markDirty();
    }

    // Flags everything dirty and requests a rebind.
    public void markDirty() {
        synchronized (this) {
            // Uses 2 where the other static layouts use 1. q() and i() here test only for nonzero,
            // so either value behaves the same.
            mDirtyFlags = 2;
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
