/*
 * Binds the map sign layout without any data: construction maps nine slots, passes seven views to
 * MapBaseBinding, keeps the root and content RelativeLayouts here, tags the root and marks the
 * binding dirty. The scheduled rebind only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;

import com.briveto.ft_home.R;

/**
 * Binds the map sign layout. Nothing is bound from data, so executeBindings() only clears the flags.
 */
public class MapSignBinding extends MapBaseBinding {

    public static final  ViewDataBinding.IncludedLayouts
            sIncludes = null;
    /**
     * Id-to-slot map for slots 2 to 8; slots 0 and 1, the root and content layouts, have no entry
     * here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit. The constructor's invalidateAll() replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.map_view, 3);
        sViewsWithIds.put(R.id.stu_info, 4);
        sViewsWithIds.put(R.id.head_image, 5);
        sViewsWithIds.put(R.id.stu_name, 6);
        sViewsWithIds.put(R.id.date, 7);
        sViewsWithIds.put(R.id.sign_btn, 8);
    }

    public final RelativeLayout rootLayout;
    public final RelativeLayout contentLayout;

    public MapSignBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Nine slots, 0 to 8.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public MapSignBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in by MapBaseBinding's parameter order: slot 7 (date) first, then 5
        // (head_image), 3 (map_view), 8 (sign_btn), 4 (stu_info), 6 (stu_name) and 2 (title_bar).
        super(bindingComponent, root, 0
                , (TextView) bindings[7]
                , (ImageView) bindings[5]
                , (MapView) bindings[3]
                , (TextView) bindings[8]
                , (LinearLayout) bindings[4]
                , (TextView) bindings[6]
                , (View) bindings[2]
        );

        // rootLayout
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // contentLayout
        this.contentLayout = (RelativeLayout) bindings[1];
        // Both layouts have their tags cleared before setRootTag attaches this binding to the
        // root.
        this.contentLayout.setTag(null);

        setRootTag(root);
        // Calls the override below, which sets flag 1 and requests the rebind.
        invalidateAll();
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

    // Flags everything dirty and requests a rebind.
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value works, since the other methods only compare the field with zero or
            // reset it.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable can be set here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change triggers a rebind.
        return false;
    }
}
