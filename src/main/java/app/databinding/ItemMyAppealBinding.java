/*
 * Abstract binding for one appeal list row: it holds the row's text views, layouts and status
 * icon, keeps the bound AppealInfo in mAppeal, and inflates item_my_appeal into its binding. A
 * subclass fills the fields through the constructor and supplies setAppeal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.briveto.ft_home.model.appeal.list.AppealInfo;

import com.briveto.ft_home.R;

public abstract class ItemMyAppealBinding extends ViewDataBinding {
    public final TextView submitTimeText;
    public final TextView descriptionText;
    public final TextView statusText;
    public final LinearLayout infoLayout;
    /**
     * Filled from the constructor's runStatus argument, so the field name differs from the
     * parameter name.
     */
    public final ImageView statusIcon;
    public final LinearLayout dateLayout;
    public final TextView projectNameText;
    public final TextView appealDateText;
    /**
     * Set by setAppeal in the subclass and read when bindings run.
     */
    public AppealInfo mAppeal;

    /**
     * Views arrive in this parameter order, which does not match the field order, so a subclass
     * has to follow it exactly.
     */
    public ItemMyAppealBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               LinearLayout dateLayout, TextView submitTimeText, TextView descriptionText,
                               TextView statusText, LinearLayout infoLayout, CardView runInfo, ImageView runStatus,
                               TextView projectNameText, TextView appealDateText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitTimeText = submitTimeText;
        this.descriptionText = descriptionText;
        this.statusText = statusText;
        this.infoLayout = infoLayout;
        this.statusIcon = runStatus;
        this.dateLayout = dateLayout;
        this.projectNameText = projectNameText;
        this.appealDateText = appealDateText;
    }

    /**
     * A subclass stores the value, marks it dirty and requests a rebind.
     */
    public abstract void setAppeal(AppealInfo appeal);

    /**
     * Uses the default DataBindingComponent set through DataBindingUtil.
     */
    public static ItemMyAppealBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemMyAppealBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Throws ClassCastException unless R.layout.item_my_appeal yields a binding that
        // extends this class.
        return inflateInternal(inflater, R.layout.item_my_appeal, root, attachToRoot, component);
    }
}
