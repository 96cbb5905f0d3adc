package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarView;

import org.angmarch.views.NiceSpinner;

import app.modules.main.ViewIds;

/**
 * Binds the sign calendar layout. No data is bound, so i() only clears the flags.
 */
public class SignCalendarBinding extends SignCalendarBaseBinding {

    public static final ViewDataBinding.d_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.completed, 1);
        sViewsWithIds.put(ViewIds.incomplete, 2);
        sViewsWithIds.put(ViewIds.compliance_requirements, 3);
        sViewsWithIds.put(ViewIds.month_spinner, 4);
        sViewsWithIds.put(ViewIds.calendarView, 5);
        sViewsWithIds.put(ViewIds.sign_status, 6);
    }

    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public SignCalendarBinding(e.k.e_2 bindingComponent, View root) {
        // 7 is one more than the highest slot, 6 (sign_status).
        this(bindingComponent, root, v(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public SignCalendarBinding(e.k.e_2 bindingComponent, View root, Object[] bindings) {
        // Slots do not follow parameter order. calendarView is slot 5, completed is 1,
        // complianceRequirements is 3 and incomplete is 2. Keep these in step with sViewsWithIds.
        super(bindingComponent, root, 0
                , (CalendarView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (NiceSpinner) bindings[4]
                , (TextView) bindings[6]
        );

        // initialize components
        this.rootLayout = (LinearLayout) bindings[0];
        // Only slot 0, which is absent from sViewsWithIds, has its tag cleared.
        this.rootLayout.setTag(null);
        A(root);
        markDirty();
    }

    // Nothing is bound in this layout; only the dirty flags are cleared.
    @Override
    public void i() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns true while any bit of mDirtyFlags is set, from construction until i() clears it.
     */
    @Override
    public boolean q() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Flags everything dirty and requests a rebind.
    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        z();
    }
}
