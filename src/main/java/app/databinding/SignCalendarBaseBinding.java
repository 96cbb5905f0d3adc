/*
 * Abstract base for the sign calendar binding: a subclass passes a calendar view, four text views
 * and a month spinner, and the first three arguments set up ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.haibin.calendarview.CalendarView;

import org.angmarch.views.NiceSpinner;

public abstract class SignCalendarBaseBinding extends ViewDataBinding {

    public SignCalendarBaseBinding(Object bindingComponent, View root, int localFieldCount
            , CalendarView calendarView
            , TextView completed
            , TextView complianceRequirements
            , TextView incomplete
            , NiceSpinner monthSpinner
            , TextView signStatus
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
