/*
 * Concrete binding that resolves the layout's root LinearLayout and nine identified child views
 * into an array and hands them to the base constructor. A 64-bit dirty mask tracks whether a
 * rebind is pending. Construction marks the mask dirty and requests a rebind, and executing the
 * bindings only clears the mask again, since no variables or observed fields are applied.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briveto.ft_home.R;

public class BaseStudentInfoBindingImpl extends BaseStudentInfoBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so the
     * ids take slots 1 to 9 and mapBindings is sized 10.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    public final LinearLayout mboundView0;

    // index of each view inside the mapped bindings array
    static {
        sViewsWithIds.put(R.id.head_image, 1);
        sViewsWithIds.put(R.id.stu_name, 2);
        sViewsWithIds.put(R.id.sex, 3);
        sViewsWithIds.put(R.id.birthday, 4);
        sViewsWithIds.put(R.id.id_number, 5);
        sViewsWithIds.put(R.id.school_name, 6);
        sViewsWithIds.put(R.id.college_name, 7);
        sViewsWithIds.put(R.id.administrative_class, 8);
        sViewsWithIds.put(R.id.teaching_class, 9);
    }

    public BaseStudentInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public BaseStudentInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor lists its views alphabetically, so the slots are picked out of
        // order. For example, birthday was mapped to slot 4, so bindings[4] is passed as the
        // birthday argument.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            // Sets the single flag bit. hasPendingBindings reports a pending rebind until
            // executeBindings resets the mask to zero.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    //dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Returns false for every id, so no layout variable can be set through this binding.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
