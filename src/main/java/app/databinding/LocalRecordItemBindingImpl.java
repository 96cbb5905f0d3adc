/*
 * Binds a LocalRecord to the local record row. setRecord() or invalidateAll() marks dirty bits,
 * and requestRebind() schedules executeBindings(). That method formats the record's run type,
 * date, distance, duration and consumption into the text views and shows or hides the failed
 * label. mDirtyFlags is the shared state, and each method here touches it only under the instance
 * lock. executeBindings() snapshots and clears it in one locked step, so a change made during a
 * rebind is kept for the next one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.briveto.ft_home.model.run.record.local.LocalRecord;

import app.BR;
import com.briveto.ft_home.R;
import app.util.RecordFormatter;

public class LocalRecordItemBindingImpl extends LocalRecordItemBinding {

    /**
     * Null because the layout includes no other layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Views found by id rather than by tag, with their slots in the array that mapBindings()
        // returns. Slots 8 and 9 must stay in step with the bindings[8] and bindings[9] casts
        // below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date_layout, 8);
        sViewsWithIds.put(R.id.run_info, 9);
    }

    // 0x1: record changed, 0x2: full rebind requested
    public long mDirtyFlags = -1L;

    public LocalRecordItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                   View root) {
        // 10 is the slot count: the views whose tags are cleared below take slots 0 to 7, and the
        // two id-mapped views take 8 and 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public LocalRecordItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                   Object[] bindings) {
        // Passes 0 local fields, so no observables are tracked. The casts follow the base
        // constructor's parameter order, not slot order; e.g. slot 7 is the consumption text and
        // slot 0 the root layout.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.cardview.widget.CardView) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
        );
        // Only the views written in executeBindings() have their tag cleared; the date layout and run info keep
        // theirs.
        this.consumeText.setTag(null);
        this.dayText.setTag(null);
        this.kmText.setTag(null);
        this.monthText.setTag(null);
        this.rootLayout.setTag(null);
        this.failedText.setTag(null);
        this.runTypeText.setTag(null);
        this.usedTimeText.setTag(null);
        setRootTag(root);
        // Runs last, so the first rebind sees every view field assigned. Until setRecord() is
        // called, that rebind binds a null record.
        invalidateAll();
    }

    @Override
    public void setRecord(LocalRecord record) {
        // Assigned before the bit is set, so the rebind that the bit triggers reads this record.
        this.localRecord = record;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear of the change now; the views only change when the scheduled
        // executeBindings() runs.
        notifyPropertyChanged(BR.record);
        super.requestRebind();
    }

    /**
     * Sets 0x2 and drops 0x1. Either bit makes executeBindings() rewrite every view, so nothing is lost.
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
            // The initial -1 counts as pending, like any set bit.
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
            // Snapshot and clear under one lock. A setRecord() that lands after this point sets
            // 0x1 again and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LocalRecord record = localRecord;
        // Either bit 0x1 or 0x2 rewrites every view. E.g. after construction the flags are 2, and
        // 2 & 3 = 2, so all views are filled even without a record.
        long recordDirtyFlags = dirtyFlags & 0x3L;
        int failedTextVisibility = 0;
        java.lang.String recordConsumeText = null;
        java.lang.String recordKmText;
        java.lang.String recordMonth;
        java.lang.String recordDay;
        java.lang.String recordUsedTimeText;
        java.lang.String recordRunTypeText;

        if (recordDirtyFlags != 0) {
            boolean recordFailed;
            java.lang.String recordRunType;
            java.lang.String recordConsume;
            java.lang.String recordKm;
            java.lang.String recordSubmitDate;
            java.lang.String recordUsedTime;
            // A null record gives null for every text source and false for the failed flag. The
            // failed label is then hidden, and the nulls go to the formatters and string
            // resources.
            if (record != null) {
                recordFailed = record.isFailed();
                recordRunType = record.getRunType();
                recordConsume = record.getConsume();
                recordKm = record.getKm();
                recordSubmitDate = record.getSubmitDate();
                recordUsedTime = record.getUsedTime();
            } else {
                recordUsedTime = null;
                recordRunType = null;
                recordConsume = null;
                recordKm = null;
                recordSubmitDate = null;
                recordFailed = false;
            }

            if (recordDirtyFlags != 0) {
                if (recordFailed) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            // the failed label is only shown for failed records
            failedTextVisibility = ((recordFailed) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
            recordRunTypeText = RecordFormatter.formatRunType(recordRunType);
            recordConsumeText = consumeText.getResources().getString(R.string.record_consume, recordConsume);
            recordKmText = kmText.getResources().getString(R.string.record_km, recordKm);
            // Month and day both come from the submit date, so a record without one passes null to
            // both formatters.
            recordMonth = RecordFormatter.formatMonth(recordSubmitDate);
            recordDay = RecordFormatter.formatDay(recordSubmitDate);
            recordUsedTimeText = usedTimeText.getResources().getString(R.string.record_used_time, recordUsedTime);
        } else {
            recordRunTypeText = null;
            recordUsedTimeText = null;
            recordKmText = null;
            recordMonth = null;
            recordDay = null;
        }
        // Uses the same test as recordDirtyFlags, so views are written only when their values were
        // just computed. A snapshot of 0 writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.consumeText, recordConsumeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dayText, recordDay);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.kmText, recordKmText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthText, recordMonth);
            this.failedText.setVisibility(failedTextVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.runTypeText, recordRunTypeText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usedTimeText, recordUsedTimeText);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other variable id is refused with false. A non-LocalRecord value under BR.record
        // throws ClassCastException at the cast.
        if (variableId != BR.record) {
            return false;
        }
        setRecord((LocalRecord) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered.
        return false;
    }
}
