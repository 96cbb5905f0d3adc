/*
 * Binds one project item whose root is a CardView. Three view ids map to slots 1 to 3, and
 * mapBindings fills a four-slot array whose slot 0 becomes cardView. dirtyFlags is set by
 * invalidateAll, cleared by executeBindings and read by hasPendingBindings, each under the
 * instance lock. Nothing is bound to data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briveto.ft_home.R;

public class ProjectItemBindingImpl extends ProjectItemBinding {

    /**
     * Null: no included layouts exist in the item tree.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    // view id -> index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.project_name, 1);
        sViewsWithIds.put(R.id.project_image, 2);
        sViewsWithIds.put(R.id.achievement, 3);
    }

    public final androidx.cardview.widget.CardView cardView;
    public long dirtyFlags = -1L;

    public ProjectItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the card root at 0 plus project name (1), image (2) and achievement (3).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public ProjectItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order (achievement, image, name), which is the
        // reverse of the slot order 3, 2, 1.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[1]
        );
        this.cardView = (androidx.cardview.widget.CardView) bindings[0];
        // The root's plain tag is cleared, and setRootTag then records this binding on root.
        this.cardView.setTag(null);
        setRootTag(root);
        // Called after cardView is set, so the scheduled rebind sees a complete binding.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Uses bit 0x2 where the other bindings use 0x1. hasPendingBindings() only tests for a nonzero value,
            // so either bit marks the binding dirty.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Clears every bit, including 0x2. No view is updated.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, since this item layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
