/*
 * Binds one appeal row from an AppealInfo. setAppeal and invalidateAll mark mDirtyFlags and
 * request a rebind. executeBindings then takes the flags under the lock and reads mAppeal once. It
 * derives three strings from the submit time through RecordFormatter and a string resource, and
 * writes them with the name and description into the text views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.briveto.ft_home.model.appeal.list.AppealInfo;

import app.BR;
import com.briveto.ft_home.R;
import app.util.RecordFormatter;

/**
 * Binds one appeal row. Bit 0x1 marks a new appeal and bit 0x2 a full refresh. executeBindings() rewrites all
 * five texts when either bit is set.
 */
public class ItemMyAppealBindingImpl extends ItemMyAppealBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only three views are found by id, in slots 6 to 8; slots 0 to 5 are filled by mapBindings
     * without this map.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.date_layout, 6);
        sViewsWithIds.put(R.id.run_info, 7);
        sViewsWithIds.put(R.id.run_status, 8);
    }

    public long mDirtyFlags = -1L;

    public ItemMyAppealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ItemMyAppealBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in by parameter order: slot 6 becomes dateLayout, 1 submitTimeText, 4
        // descriptionText, 2 statusText, 0 infoLayout and 3 projectNameText.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[6]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[0]
                , (CardView) bindings[7]
                , (ImageView) bindings[8]
                , (TextView) bindings[3]
                , (TextView) bindings[5]
        );
        submitTimeText.setTag(null);
        descriptionText.setTag(null);
        statusText.setTag(null);
        infoLayout.setTag(null);
        projectNameText.setTag(null);
        appealDateText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setAppeal(AppealInfo appeal) {
        // The appeal is stored before the flag is set, so a rebind that sees bit 0x1 also sees the
        // new appeal.
        mAppeal = appeal;
        synchronized (this) {
            // The OR keeps a pending 0x2 from invalidateAll(), so both reasons survive until executeBindings().
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.appeal);
        super.requestRebind();
    }

    // Pushes the current appeal's values into the views.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, then works from the copy. A setAppeal that
        // runs during the update sets a bit again, and hasPendingBindings() reports it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local, so all five texts in this pass come from the same appeal even if
        // setAppeal runs meanwhile.
        AppealInfo appealItem = mAppeal;
        String projectNameItem = null;
        String appealDescriptionItem = null;
        String dateText = null;
        String submitDatatime = null;
        String submitTimeGetSubmitDatatime = null;
        String appealDate = null;

        // True for 0x1, 0x2 or both; when the flags are 0, nothing is computed or written.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null appeal the three strings stay null, and the formatters and getString
            // still run with a null submit time.
            if (appealItem != null) {
                projectNameItem = appealItem.getProjectName();
                appealDescriptionItem = appealItem.getAppealDescription();
                submitDatatime = appealItem.getSubmitDatatime();
            }

            // The formatted date is shown in statusText (see below), not in a date view.
            dateText = RecordFormatter.formatDate(submitDatatime);
            submitTimeGetSubmitDatatime = RecordFormatter.formatSubmitTime(submitDatatime);

            // Formats the appeal_date resource with the raw submit time, not the formatted one,
            // using appealDateText's resources.
            appealDate = appealDateText.getResources().getString(R.string.appeal_date, submitDatatime);

        }

        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(submitTimeText, submitTimeGetSubmitDatatime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(descriptionText, appealDescriptionItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(statusText, dateText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(projectNameText, projectNameItem);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(appealDateText, appealDate);
        }
    }

    // Flags everything dirty and requests a rebind.
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops a pending 0x1, which loses nothing because 0x2 alone makes
            // executeBindings rewrite every text.
            mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any other id, so the caller knows this binding has no such variable; a
        // value that is not an AppealInfo throws ClassCastException.
        if (variableId != BR.appeal) {
            return false;
        }
        setAppeal((AppealInfo) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }
}
