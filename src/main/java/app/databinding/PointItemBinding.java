package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.briveto.ft_home.R;

/**
 * Binds one point row. No data is bound, so executeBindings() only clears the flags.
 */
public class PointItemBinding extends PointItemBaseBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.point_name, 1);
        sViewsWithIds.put(R.id.mileage, 2);
        sViewsWithIds.put(R.id.time, 3);
    }

    public final LinearLayout rootLayout;

    public PointItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 is one more than the highest slot, 3 (time).
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public PointItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
        );

        this.rootLayout = (LinearLayout) bindings[0];
        // Only slot 0 is absent from sViewsWithIds, so only the root's tag is cleared.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    // Flags everything dirty and requests a rebind.
    public void invalidateAll() {
        synchronized (this) {
            // Uses 2 where the other static layouts use 1. hasPendingBindings() and executeBindings() here test only for nonzero,
            // so either value behaves the same.
            mDirtyFlags = 2;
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
