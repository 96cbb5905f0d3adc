/*
 * Binds the change-phone layout. Five view ids map to slots 1 to 5, and mapBindings fills a
 * six-slot array whose slot 0 becomes rootLayout. dirtyFlags is set by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings, each under the instance lock. setVariable and
 * onFieldChange both return false because nothing is bound to data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briveto.ft_home.R;

public class ChangePhoneBindingImpl extends ChangePhoneBinding {

    /**
     * Null, so this layout has no included layouts for mapBindings to resolve.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    // view id -> index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.old_phone, 3);
        sViewsWithIds.put(R.id.verification_code, 4);
        sViewsWithIds.put(R.id.submit_btn, 5);
    }

    public final android.widget.RelativeLayout rootLayout;
    public long dirtyFlags = -1L;

    public ChangePhoneBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: slot 0 for the root and slots 1 to 5 from the id table. A new id entry needs
        // this count raised to cover its slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ChangePhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[1] is the title_bar view and becomes titleBar in the superclass. The layout
        // root itself is held separately as rootLayout.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[2]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[1]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's own tag is cleared, and setRootTag then attaches this binding to the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the rebind it schedules acts on a binding whose fields are all set.
        invalidateAll();
    }

    /**
     * Sets bit 0x1 under the lock, then calls requestRebind outside it to schedule
     * executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags. Nothing is written to the views.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    /**
     * True whenever any dirty bit is set. Right after construction this is 0x1, until
     * executeBindings runs.
     */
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
        // Always false, because this layout has no variables to accept.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
