package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;

import app.modules.main.ViewIds;

/**
 * Binds the map sign layout. Nothing is bound from data, so i() only clears the flags.
 */
public class MapSignBinding extends MapBaseBinding {

    public static final  ViewDataBinding.d_2
            sIncludes = null;
    /**
     * Slots 0 and 1 are not listed. They hold rootLayout and contentLayout, the only views whose
     * tags are cleared.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit. The constructor's markDirty() replaces it with 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(ViewIds.title_bar, 2);
        sViewsWithIds.put(ViewIds.map_view, 3);
        sViewsWithIds.put(ViewIds.stu_info, 4);
        sViewsWithIds.put(ViewIds.head_image, 5);
        sViewsWithIds.put(ViewIds.stu_name, 6);
        sViewsWithIds.put(ViewIds.date, 7);
        sViewsWithIds.put(ViewIds.sign_btn, 8);
    }

    public final RelativeLayout rootLayout;
    public final RelativeLayout contentLayout;

    public MapSignBinding(e.k.e_2 bindingComponent, View root) {
        // 9 is one more than the highest slot, 8 (sign_btn).
        this(bindingComponent, root, ViewDataBinding
                .v(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public MapSignBinding(e.k.e_2 bindingComponent, View root, Object[] bindings) {
        // Casts follow the base's alphabetical parameters, not slot order. titleBar stays a plain
        // View, so any view type fits slot 2.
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
        this.contentLayout.setTag(null);

        A(root);
        markDirty();
    }

    // Nothing is bound in this layout; only the dirty flags are cleared.
    @Override
    public void i() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    /**
     * Returns true while any bit of mDirtyFlags is set.
     */
    @Override
    public boolean q() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Flags everything dirty and requests a rebind.
    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        z();
    }
}
