package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarView;

import org.angmarch.views.NiceSpinner;

import com.briveto.ft_home.R;

/**
 * Binds the sign calendar layout. No data is bound, so executeBindings() only clears the flags.
 */
public class SignCalendarBinding extends SignCalendarBaseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.completed, 1);
        sViewsWithIds.put(R.id.incomplete, 2);
        sViewsWithIds.put(R.id.compliance_requirements, 3);
        sViewsWithIds.put(R.id.month_spinner, 4);
        sViewsWithIds.put(R.id.calendarView, 5);
        sViewsWithIds.put(R.id.sign_status, 6);
    }

    public final LinearLayout rootLayout;
    public long mDirtyFlags = -1L;

    public SignCalendarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 is one more than the highest slot, 6 (sign_status).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public SignCalendarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        setRootTag(root);
        invalidateAll();
    }

    // Nothing is bound in this layout; only the dirty flags are cleared.
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns true while any bit of mDirtyFlags is set, from construction until executeBindings() clears it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    // Flags everything dirty and requests a rebind.
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
