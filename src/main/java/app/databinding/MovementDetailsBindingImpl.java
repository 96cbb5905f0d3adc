/*
 * Binds the movement-details layout. Eight view ids map to slots 2 to 9, and mapBindings fills a
 * ten-slot array. Slot 0 becomes rootLayout and slot 1 becomes contentLayout, while slots 2 to 9
 * go to the superclass. dirtyFlags is set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings, each under the instance lock. setVariable and onFieldChange always return
 * false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briveto.ft_home.R;

public class MovementDetailsBindingImpl extends MovementDetailsBinding {

    /**
     * Null: the tree has no included layouts to map.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    // view id -> index in the bindings array
    static {
        // Numbering starts at 2 because slots 0 and 1 are taken by the root and the content
        // layout, which are not listed by id here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.map_view, 3);
        sViewsWithIds.put(R.id.stu_info, 4);
        sViewsWithIds.put(R.id.head_image, 5);
        sViewsWithIds.put(R.id.stu_name, 6);
        sViewsWithIds.put(R.id.date, 7);
        sViewsWithIds.put(R.id.run_btn, 8);
        sViewsWithIds.put(R.id.movement_details, 9);
    }

    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.RelativeLayout contentLayout;
    public long dirtyFlags = -1L;

    public MovementDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root at 0, the content layout at 1, and the eight ids at 2 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public MovementDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. For example, slot 7 (date) is first and
        // slot 2 (title_bar) is last. The map view at slot 3 is cast to the AMap MapView type.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[5]
                , (com.amap.api.maps.MapView) bindings[3]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.TextView) bindings[8]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (android.view.View) bindings[2]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 has no entry in sViewsWithIds. It is read as a RelativeLayout and its plain tag
        // is cleared, like the root's.
        this.contentLayout = (android.widget.RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Called after both layout fields are set, so the rebind it requests sees a complete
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
        // Clears the flags only. No view is written.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true for any set bit. Right after construction this is 0x1, until
        // executeBindings runs.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, since no variables exist for this layout.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
