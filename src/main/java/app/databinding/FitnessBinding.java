/*
 * Binds the fitness layout without any data: construction maps the root into a five-slot array,
 * hands four slots to the base class, tags the root, and marks the binding dirty. The scheduled
 * rebind then only clears mDirtyFlags, so hasPendingBindings() turns false after the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.briveto.ft_home.R;

/**
 * Binds the fitness layout. Nothing is bound from data, so executeBindings() only clears the flags.
 */
public class FitnessBinding extends FitnessBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root layout, which needs
     * no entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * This initializer runs after the base constructor returns, and invalidateAll() in this
     * constructor then replaces -1 with 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.tested, 1);
        sViewsWithIds.put(R.id.to_be_tested, 2);
        sViewsWithIds.put(R.id.qualified, 3);
        sViewsWithIds.put(R.id.fitness_recycleView, 4);
    }

    public final LinearLayout rootLayout;

    public FitnessBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public FitnessBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in by the base's parameter order, not by slot number: slot 3 (qualified)
        // becomes passed, slot 1 (tested) becomes recorded and slot 2 (to_be_tested) becomes
        // unRecord.
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );

        // rootLayout
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    // Flags everything dirty and requests a rebind.
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    // Nothing is bound in this layout; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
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
