/*
 * Declares the binding type for the item_motion_record row. The constructor keeps the date,
 * distance, time, consumption, run type and status views as public fields, and the static inflate
 * methods build an instance from that layout. MotionRecordBinding supplies the concrete
 * constructor and setRecord(), which writes runRecord and schedules a rebind that fills those text
 * views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.briveto.ft_home.model.run.record.RunRecord;

import com.briveto.ft_home.R;

/**
 * Holds the run record row views. The runInfo argument is accepted but not
 * stored.
 */
public abstract class BaseMotionRecordBinding extends ViewDataBinding {

    public final android.widget.TextView consumeText;
    public final android.widget.LinearLayout dateLayout;
    public final android.widget.TextView dayText;
    public final android.widget.TextView kmText;
    public final android.widget.TextView monthText;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.ImageView runStatusIcon;
    public final android.widget.TextView runTypeText;
    public final android.widget.TextView usedTimeText;

    /**
     * Holds the last record passed to setRecord() and is read when MotionRecordBinding executes
     * its bindings. It stays null until a record is set.
     */
    public RunRecord runRecord;


    public BaseMotionRecordBinding(Object bindingComponent, View root, int localFieldCount, android.widget.TextView consumeText, android.widget.LinearLayout dateLayout, android.widget.TextView dayText, android.widget.TextView kmText, android.widget.TextView monthText, android.widget.LinearLayout rootLayout, androidx.cardview.widget.CardView runInfo, android.widget.ImageView runStatusIcon, android.widget.TextView runTypeText, android.widget.TextView usedTimeText) {
        super(bindingComponent, root, localFieldCount);
        this.consumeText = consumeText;
        this.dateLayout = dateLayout;
        this.dayText = dayText;
        this.kmText = kmText;
        this.monthText = monthText;
        this.rootLayout = rootLayout;
        this.runStatusIcon = runStatusIcon;
        this.runTypeText = runTypeText;
        this.usedTimeText = usedTimeText;
    }

    /**
     * Passes the component from androidx.databinding.DataBindingUtil.getDefaultComponent() to the four-argument overload.
     */
    public static BaseMotionRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets a caller supply its own binding component instead of the default one; the
     * three-argument overload delegates here.
     */
    @Deprecated
    public static BaseMotionRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Throws ClassCastException if item_motion_record does not produce a
        // BaseMotionRecordBinding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_motion_record, root, attachToRoot, bindingComponent);
    }

    /**
     * MotionRecordBinding implements this by storing the record, setting dirty bit 0x1 and
     * requesting a rebind.
     */
    public abstract void setRecord(RunRecord record);
}
