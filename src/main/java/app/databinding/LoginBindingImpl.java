/*
 * Binds the login layout. Four view ids map to slots 1 to 4, and mapBindings fills a five-slot
 * array whose slot 0 becomes rootLayout. dirtyFlags is set by invalidateAll, cleared by
 * executeBindings and tested by hasPendingBindings, each under the instance lock. No variable or
 * observable field is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briveto.ft_home.R;

public class LoginBindingImpl extends LoginBinding {

    /**
     * Null, so no included layouts are resolved for the login tree.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    // view id -> index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_btn, 1);
        sViewsWithIds.put(R.id.phone_number, 2);
        sViewsWithIds.put(R.id.password, 3);
        sViewsWithIds.put(R.id.login_btn, 4);
    }

    public final android.widget.RelativeLayout rootLayout;
    public long dirtyFlags = -1L;

    public LoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root at 0 and the four ids at 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public LoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order: back button (1), login button (4),
        // password (3), phone number (2).
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The plain tag on the root is cleared. setRootTag then records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after rootLayout is assigned, so the scheduled rebind finds every field set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Only zeroes the flags. No view is touched.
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
        // Always false: this layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
