/*
 * Binds the student-info layout. Nine view ids map to slots 1 to 9, and mapBindings fills a
 * ten-slot array whose slot 0 becomes rootLayout. The constructor passes slots 1 to 9 to the
 * superclass in that class's parameter order, then schedules a first rebind. dirtyFlags is the
 * only mutable state, shared by invalidateAll, executeBindings and hasPendingBindings. Nothing is
 * bound to data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.briveto.ft_home.R;

public class StudentInfoBindingImpl extends StudentInfoBinding {

    /**
     * Null: the tree has no included layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    // view id -> index in the bindings array
    static {
        // Slots 1 to 9, contiguous. Slot 0 is the root and is not listed here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head_image, 1);
        sViewsWithIds.put(R.id.stu_name, 2);
        sViewsWithIds.put(R.id.sex, 3);
        sViewsWithIds.put(R.id.birthday, 4);
        sViewsWithIds.put(R.id.stu_no, 5);
        sViewsWithIds.put(R.id.school_name, 6);
        sViewsWithIds.put(R.id.college_name, 7);
        sViewsWithIds.put(R.id.administrative_class, 8);
        sViewsWithIds.put(R.id.teaching_class, 9);
    }

    public final android.widget.LinearLayout rootLayout;
    /**
     * -1 sets every bit, so hasPendingBindings() reports pending work from the start. invalidateAll in the
     * constructor then narrows the flags to 0x1.
     */
    public long dirtyFlags = -1L;

    public StudentInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root at 0 and the nine id slots. Adding a view id means raising this
        // count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public StudentInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. For example, administrative_class (slot
        // 8) is first, head_image (slot 1) is the only ImageView, and teaching_class (slot 9) is
        // last.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[9]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The root's plain tag is cleared, and setRootTag then records this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called after rootLayout is assigned, so the scheduled rebind acts on a complete binding.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Writes happen under the instance lock, the same lock hasPendingBindings() reads under.
            dirtyFlags = 0x1L;
        }
        // requestRebind is called outside the lock, and it schedules executeBindings.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock. No view is written, since no expressions are bound.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True for any nonzero flags. After construction this is 0x1, until executeBindings runs.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false: this layout declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable field is registered. Changes never mark the binding
        // dirty.
        return false;
    }
}
