/*
 * Binds the login page without any data: construction maps eight slots, passes seven to
 * BaseEditBinding, keeps the root RelativeLayout here, and marks the binding dirty. The one rebind
 * only clears mDirtyFlags, and setVariable and onFieldChange accept nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.briveto.ft_home.R;

public class LoginPageBinding extends BaseEditBinding
{
    public static final ViewDataBinding.IncludedLayouts
            sIncludes = null;
    /**
     * Id-to-slot map for slots 1 to 7; slot 0 is the root and needs no entry.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit. The constructor's invalidateAll() replaces it with 1 before construction
     * ends.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.phone_login, 2);
        sViewsWithIds.put(R.id.register_layout, 3);
        sViewsWithIds.put(R.id.register_btn, 4);
        sViewsWithIds.put(R.id.code_tv, 5);
        sViewsWithIds.put(R.id.wechat_login, 6);
        sViewsWithIds.put(R.id.container_indicator, 7);
    }

    public final RelativeLayout rootLayout;

    public LoginPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public LoginPageBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in by BaseEditBinding's parameter order, not by slot number. Slot 5 (code_tv)
        // is cast to EditText, so the view there must be an EditText or a subclass, or this throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (EditText) bindings[5]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[3]
                , (ViewPager2) bindings[1]
                , (TextView) bindings[6]
        );

        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the plain tag on the root layout; setRootTag then attaches this binding to the
        // root.
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    // Flags everything dirty and requests a rebind.
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value works, since hasPendingBindings and executeBindings only test the
            // whole field or clear it.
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

    /**
     * Returns true while any bit of mDirtyFlags is set, from construction until executeBindings() clears it.
     */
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
        // Returns false for every id, so no variable can be set on this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so this returns false for every change.
        return false;
    }
}
