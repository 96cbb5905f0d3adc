package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.StudentViewIds;

public class StudentInfoBindingImpl extends BaseStudentInfoBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    public final LinearLayout mboundView0;

    // index of each view inside the mapped bindings array
    static {
        // Each id maps to its slot in the bindings array. Slot 0 is the root LinearLayout, so the
        // ids start at 1.
        sViewsWithIds.put(StudentViewIds.head_image, 1);
        sViewsWithIds.put(StudentViewIds.stu_name, 2);
        sViewsWithIds.put(StudentViewIds.sex, 3);
        sViewsWithIds.put(StudentViewIds.birthday, 4);
        sViewsWithIds.put(StudentViewIds.id_number, 5);
        sViewsWithIds.put(StudentViewIds.school_name, 6);
        sViewsWithIds.put(StudentViewIds.college_name, 7);
        sViewsWithIds.put(StudentViewIds.administrative_class, 8);
        sViewsWithIds.put(StudentViewIds.teaching_class, 9);
    }

    public StudentInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 slots: the root plus nine mapped views. This must equal the highest index plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public StudentInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the superclass's alphabetical parameters. For example,
        // administrative_class is slot 8 but is passed first. Zero local fields means nothing is
        // observed.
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
        markDirty();
    }
    public void markDirty() {
        synchronized(this) {
            // Overwrites the flags with the single bit 1 rather than adding to them.
            mDirtyFlags = 0x1L;
        }
        z();
    }
    @Override
    public void i() {
        synchronized(this) {
            // Clears every flag bit at once.
            mDirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean q() {
        synchronized(this) {
            // True while any flag bit is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    //dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
