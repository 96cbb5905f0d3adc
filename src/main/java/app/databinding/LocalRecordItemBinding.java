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

import app.LayoutIds;

public abstract class LocalRecordItemBinding extends ViewDataBinding {
    public final TextView calorieText;
    public final TextView dateText;
    public final LinearLayout detailLayout;
    public final TextView distanceText;
    public final TextView durationText;
    public final TextView noteText;
    public final TextView speedText;
    public final TextView titleText;
    public LocalRecord mRecord;

    /**
     * Parameter order differs from field order. layout and cardView are accepted but not stored,
     * and only the eight TextView and LinearLayout views become fields.
     */
    public LocalRecordItemBinding(Object bindingComponent, View root, int localFieldCount, TextView titleText, LinearLayout layout, TextView dateText, TextView distanceText, TextView noteText, LinearLayout detailLayout, CardView cardView, TextView calorieText, TextView speedText, TextView durationText) {
        super(bindingComponent, root, localFieldCount);
        this.calorieText = calorieText;
        this.dateText = dateText;
        this.detailLayout = detailLayout;
        this.distanceText = distanceText;
        this.durationText = durationText;
        this.noteText = noteText;
        this.speedText = speedText;
        this.titleText = titleText;
    }

    /**
     * Each concrete binding supplies this. The record it binds has the type of mRecord.
     */
    public abstract void setRecord(LocalRecord record);

    /**
     * Uses the default DataBindingComponent. With attachToRoot true, the inflated view is added to
     * root.
     */
    public static LocalRecordItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LocalRecordItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.inflateInternal(inflater, LayoutIds.item_local_record, root, attachToRoot, component);
    }
}
