/*
 * Binds the record card layout with no variables. Nine view ids get binding slots 1 to 9, and the
 * constructor casts them into the base type's parameters, keeping slot 0 as the root layout.
 * executeBindings() only clears the dirty flag that invalidateAll() raised.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.briveto.ft_home.R;

public class RecordCardBinding extends BaseRecordCardBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must match the bindings[] indices below; e.g. consume is slot 9 and also
        // the first constructor argument.
        sViewsWithIds.put(R.id.date_layout, 1);
        sViewsWithIds.put(R.id.day, 2);
        sViewsWithIds.put(R.id.month, 3);
        sViewsWithIds.put(R.id.run_info, 4);
        sViewsWithIds.put(R.id.run_type, 5);
        sViewsWithIds.put(R.id.run_status, 6);
        sViewsWithIds.put(R.id.mileage, 7);
        sViewsWithIds.put(R.id.used_time, 8);
        sViewsWithIds.put(R.id.consume, 9);
    }

    /**
     * Holds -1 until the constructor's invalidateAll() sets it to 2; executeBindings() resets it
     * to 0.
     */
    public long mDirtyFlags = -1L;

    public final android.widget.LinearLayout rootLayout;

    public RecordCardBinding(androidx.databinding.DataBindingComponent bindingComponent,
                             View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public RecordCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                             Object[] bindings) {
        // Argument order follows the base constructor, not slot order. The base type stores none
        // of these views, so rootLayout is the only view field declared for this binding.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[9]
                , (android.widget.LinearLayout) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[4]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[8]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, once every field is assigned.
        invalidateAll();
    }

    /**
     * Uses 2 where the other variable-free bindings use 1; hasPendingBindings() only checks for nonzero.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view depends on a variable, so the rebind is just this reset.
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
