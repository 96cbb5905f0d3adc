/*
 * Binds the profile layout, whose root is an NReboundScrollView. Fourteen view ids map to slots 1
 * to 14, and mapBindings fills a fifteen-slot array whose slot 0 becomes scrollView. The views in
 * slots 1 to 14 are passed to the superclass. dirtyFlags is set by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings, each under the instance lock. setVariable and
 * onFieldChange always return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briveto.ft_home.R;

public class ProfileBindingImpl extends ProfileBinding {

    /**
     * Null, so mapBindings has no included layouts to resolve here.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    // view id -> index in the bindings array
    static {
        // Slots 1 to 14, contiguous. Slot 0 holds the scrolling root and is not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_layout, 1);
        sViewsWithIds.put(R.id.data_layout, 2);
        sViewsWithIds.put(R.id.head_image, 3);
        sViewsWithIds.put(R.id.edit_profile, 4);
        sViewsWithIds.put(R.id.name_layout, 5);
        sViewsWithIds.put(R.id.stu_name, 6);
        sViewsWithIds.put(R.id.qr_code, 7);
        sViewsWithIds.put(R.id.school_name, 8);
        sViewsWithIds.put(R.id.movement_record, 9);
        sViewsWithIds.put(R.id.local_record, 10);
        sViewsWithIds.put(R.id.my_appeal, 11);
        sViewsWithIds.put(R.id.set_up, 12);
        sViewsWithIds.put(R.id.instructions, 13);
        sViewsWithIds.put(R.id.about_app, 14);
    }

    public final com.briveto.lib_base.view.NReboundScrollView scrollView;
    public long dirtyFlags = -1L;

    public ProfileBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 slots: the root at 0 plus the 14 id slots. The count must cover any new slot added to
        // the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public ProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, which is alphabetical in its parameter
        // names. For example, slot 14 (about_app) is first and slot 1 (top_layout) is last. Each
        // cast must match the view type at that id.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[14]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.RelativeLayout) bindings[13]
                , (android.widget.RelativeLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[9]
                , (android.widget.RelativeLayout) bindings[11]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.TextView) bindings[6]
                , (android.widget.RelativeLayout) bindings[1]
        );
        // Slot 0 is the root view, cast to the library's NReboundScrollView. The cast fails if the
        // layout root is any other type.
        this.scrollView = (com.briveto.lib_base.view.NReboundScrollView) bindings[0];
        // The root's plain tag is cleared, and setRootTag then attaches this binding to it.
        this.scrollView.setTag(null);
        setRootTag(root);
        // Called after scrollView is assigned, so the scheduled rebind finds every field in place.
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
        // Only clears the flags. The layout binds no expressions, so no view changes.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the instance lock and reports true for any nonzero flag value.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false: the profile layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
