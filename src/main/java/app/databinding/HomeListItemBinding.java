/*
 * Abstract binding for one home list row: it holds the row's layout and four text views, keeps the
 * bound DatasBean in mDatas, and offers inflate methods that build layout_home_list and return its
 * binding. A subclass supplies setDatas.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.briveto.lib_base.model.DatasBean;

import com.briveto.ft_home.R;

public abstract class HomeListItemBinding extends ViewDataBinding {
    public final ConstraintLayout itemLayout;

    public final TextView nicedate;

    public final TextView statusText;

    public final TextView desc;

    public final TextView title;

    /**
     * Set by setDatas in the subclass and read when bindings run.
     */
    public DatasBean mDatas;

    /**
     * The parameter order differs from the field order, so a subclass must pass views in this
     * order: status, desc, layout, date, title.
     */
    public HomeListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView statusText, TextView desc, ConstraintLayout itemLayout, TextView nicedate,
                               TextView title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.statusText = statusText;
        this.desc = desc;
        this.itemLayout = itemLayout;
        this.nicedate = nicedate;
        this.title = title;
    }

    /**
     * HomeListItemBindingImpl stores the value, sets dirty bit 0x1 and notifies BR.datas.
     */
    public abstract void setDatas(DatasBean datas);

    /**
     * Uses the default DataBindingComponent set through DataBindingUtil.
     */
    public static HomeListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeListItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Throws ClassCastException unless R.layout.layout_home_list yields a binding
        // that extends this class.
        return inflateInternal(inflater, R.layout.layout_home_list, root, attachToRoot, component);
    }
}
