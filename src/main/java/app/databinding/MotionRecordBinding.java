/*
 * Binds a RunRecord to the run record row. setRecord() stores the record and sets dirty bit 0x1,
 * and invalidateAll() sets 0x2. Both request a rebind whose executeBindings() formats the record's
 * mileage, day, run type, used time and consumption into six text views. mDirtyFlags is shared by
 * these methods and is accessed only inside synchronized blocks on the instance. executeBindings()
 * copies and zeroes it together, so an update during a rebind starts a new one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.briveto.ft_home.model.run.record.RunRecord;

import app.BR;
import com.briveto.ft_home.R;
import app.util.RecordFormatter;

public class MotionRecordBinding extends BaseMotionRecordBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Id-mapped views take slots 7 to 9. Slots 0 to 6 are the row views whose tags the
        // constructor clears.
        sViewsWithIds.put(R.id.date_layout, 7);
        sViewsWithIds.put(R.id.run_info, 8);
        sViewsWithIds.put(R.id.run_status, 9);
    }

    // 0x1: record changed, 0x2: full rebind requested
    public long mDirtyFlags = -1L;

    public MotionRecordBinding(androidx.databinding.DataBindingComponent bindingComponent,
                               View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public MotionRecordBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // Casts follow the base constructor's parameter order; e.g. slot 6 is the consumption text
        // and slot 9 the status icon. The card at slot 8 is passed, but the base type keeps no
        // field for it.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.cardview.widget.CardView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[5]
        );
        this.consumeText.setTag(null);
        this.rootLayout.setTag(null);
        this.dayText.setTag(null);
        this.kmText.setTag(null);
        this.monthText.setTag(null);
        this.runTypeText.setTag(null);
        this.usedTimeText.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, so until setRecord() is called the first rebind formats a
        // null record.
        invalidateAll();
    }

    @Override
    public void setRecord(RunRecord record) {
        this.runRecord = record;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified now; the views only change when the scheduled executeBindings()
        // runs.
        notifyPropertyChanged(BR.record);
        super.requestRebind();
    }

    /**
     * Overwrites the flags with 0x2. Either bit makes executeBindings() rewrite every text.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Cleared under the same lock as the copy, so a setRecord() arriving after this point
            // sets 0x1 again and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RunRecord record = runRecord;
        // Worked case: a fresh binding has flags 2 after the constructor's invalidateAll(), and 2
        // & 3 = 2, so all six texts are written. After that pass the flags are 0, and a second
        // call writes nothing.
        long recordDirtyFlags = dirtyFlags & 0x3L;
        java.lang.String runRecordGetMileage = null;
        java.lang.String runRecordConsumeText = null;
        java.lang.String runRecordKmText;
        java.lang.String runRecordDay;
        java.lang.String runRecordMonth;
        java.lang.String runRecordRunTypeText;
        java.lang.String runRecordUsedTimeText;

        if (recordDirtyFlags != 0) {
            java.lang.String runRecordGetDay;
            java.lang.String runRecordRunType;
            java.lang.String runRecordUsedTime;
            java.lang.String runRecordConsume;
            // With a null record every source string stays null, so the formatters and string
            // resources receive null.
            if (record != null) {
                runRecordGetMileage = record.getMileage();
                runRecordGetDay = record.getDay();
                runRecordRunType = record.getRunType();
                runRecordUsedTime = record.getUsedTime();
                runRecordConsume = record.getConsume();
            } else {
                runRecordConsume = null;
                runRecordGetDay = null;
                runRecordRunType = null;
                runRecordUsedTime = null;
            }

            // The mileage getter feeds the km text, and the single day value feeds both the day
            // and the month formatters.
            runRecordKmText = kmText.getResources().getString(R.string.record_km, runRecordGetMileage);
            runRecordDay = RecordFormatter.formatDay(runRecordGetDay);
            runRecordMonth = RecordFormatter.formatMonth(runRecordGetDay);
            runRecordRunTypeText = RecordFormatter.formatRunType(runRecordRunType);
            runRecordUsedTimeText = usedTimeText.getResources().getString(R.string.record_used_time, runRecordUsedTime);
            runRecordConsumeText = consumeText.getResources().getString(R.string.record_consume, runRecordConsume);
        } else {
            runRecordKmText = null;
            runRecordMonth = null;
            runRecordRunTypeText = null;
            runRecordUsedTimeText = null;
            runRecordDay = null;
        }
        // Same condition as the computing branch, so the texts are written only when their values
        // were just computed. The status icon is never touched here.
        if (recordDirtyFlags != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.consumeText, runRecordConsumeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayText, runRecordDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.kmText, runRecordKmText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthText, runRecordMonth);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.runTypeText, runRecordRunTypeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usedTimeText, runRecordUsedTimeText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Other ids are refused with false; a non-RunRecord value under BR.record fails at the
        // cast.
        if (variableId != BR.record) {
            return false;
        }
        setRecord((RunRecord) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered (0 local fields), so no change needs a rebind.
        return false;
    }
}
