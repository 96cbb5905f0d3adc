/*
 * Binds the settings layout. Six view ids map to slots 1 to 6, and mapBindings fills a seven-slot
 * array whose slot 0, a LinearLayout, becomes rootLayout. dirtyFlags is set by invalidateAll,
 * cleared by executeBindings and read by hasPendingBindings, each under the instance lock.
 * setVariable and onFieldChange always return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briveto.ft_home.R;

public class SettingsBindingImpl extends SettingsBinding {

    /**
     * Null, so mapBindings maps no included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    // view id -> index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.change_phone_layout, 1);
        sViewsWithIds.put(R.id.phone_number, 2);
        sViewsWithIds.put(R.id.change_pwd_layout, 3);
        sViewsWithIds.put(R.id.instructions_layout, 4);
        sViewsWithIds.put(R.id.about_app_layout, 5);
        sViewsWithIds.put(R.id.log_out_layout, 6);
    }

    public final android.widget.LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    public SettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root at 0 and the six ids at 1 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. For example, about_app_layout (slot 5)
        // is first and phone_number (slot 2) is last.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.RelativeLayout) bindings[6]
                , (android.widget.TextView) bindings[2]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared, and setRootTag then attaches this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after rootLayout is assigned, so the rebind it requests acts on a finished
        // binding.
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
        // Only zeroes the flags. No view is written.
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
        // Always false: the settings layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
