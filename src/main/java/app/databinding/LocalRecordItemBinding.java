/*
 * Abstract binding for one local-record list item. The constructor stores eight of the views it
 * receives as public fields, and the concrete binding implements setRecord to bind a LocalRecord.
 * The static inflate methods inflate R.layout.item_local_record through
 * ViewDataBinding.inflateInternal and return the binding created for it. The three-argument form
 * uses DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.briveto.ft_home.model.run.record.local.LocalRecord;

import com.briveto.ft_home.R;

public abstract class LocalRecordItemBinding extends ViewDataBinding {
    public final TextView runTypeText;
    public final TextView dayText;
    public final LinearLayout rootLayout;
    public final TextView kmText;
    public final TextView usedTimeText;
    public final TextView monthText;
    public final TextView failedText;
    public final TextView consumeText;
    /**
     * Not assigned in this class. It holds a value only if the concrete binding sets it in
     * setRecord.
     */
    public LocalRecord localRecord;

    /**
     * Parameter order differs from field order. dateLayout and runInfo are accepted but not stored,
     * and only the eight TextView and LinearLayout views become fields.
     */
    public LocalRecordItemBinding(Object bindingComponent, View root, int localFieldCount, TextView consumeText, LinearLayout dateLayout, TextView dayText, TextView kmText, TextView monthText, LinearLayout rootLayout, CardView runInfo, TextView runTypeText, TextView failedText, TextView usedTimeText) {
        super(bindingComponent, root, localFieldCount);
        this.runTypeText = runTypeText;
        this.dayText = dayText;
        this.rootLayout = rootLayout;
        this.kmText = kmText;
        this.usedTimeText = usedTimeText;
        this.monthText = monthText;
        this.failedText = failedText;
        this.consumeText = consumeText;
    }

    /**
     * Each concrete binding supplies this. The record it binds has the type of localRecord.
     */
    public abstract void setRecord(LocalRecord record);

    /**
     * Delegates to the four-argument form with DataBindingUtil.getDefaultComponent(). When
     * attachToRoot is true, the inflated view is added to root.
     */
    public static LocalRecordItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LocalRecordItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the item layout into root and returns the binding bound to that
        // view, typed as LocalRecordItemBinding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_local_record, root, attachToRoot, component);
    }
}
