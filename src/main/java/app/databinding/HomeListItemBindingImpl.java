package app.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.briveto.lib_base.model.DatasBean;

import app.modules.common.util.DatasFormatter;
import app.BR;

/**
 * Binds one home list row. Bit 0x1 marks new data and bit 0x2 a full refresh. executeBindings() rewrites all
 * four texts when either bit is set.
 */
public class HomeListItemBindingImpl extends HomeListItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null, so no view id maps to a slot. All five views (slots 0–4) have their tags cleared in
     * the constructor.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags = -1L;

    public HomeListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is one more than the highest slot, 4 (nicedate).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public HomeListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
        );
        statusText.setTag(null);
        desc.setTag(null);
        itemLayout.setTag(null);
        nicedate.setTag(null);
        title.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setDatas(DatasBean datas) {
        mDatas = datas;
        synchronized (this) {
            // The OR keeps a pending 0x2 from invalidateAll(), so both reasons survive until executeBindings().
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.datas);
        super.requestRebind();
    }

    // Pushes the current item's values into the views.
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setDatas that runs during the update sets
        // a bit again, and hasPendingBindings() reports it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DatasBean datasItem = mDatas;
        String datasNiceDate = null;
        String datasDesc = null;
        String textStatus = null;
        String datasTitle = null;
        Spanned datasTitleHtml = null;

        // The 0x3 mask covers both bits. After only setDatas the flags are 0x1, and 0x1 & 0x3 is
        // nonzero.
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs before the null check, so formatStatus receives null when no item is set.
            textStatus = DatasFormatter.formatStatus(datasItem);
            if (datasItem != null) {
                // read datas.title
                datasTitle = datasItem.getTitle();
                // read datas.desc
                datasDesc = datasItem.getDesc();
                // read datas.niceDate
                datasNiceDate = datasItem.getNiceDate();
            }

            // read android.text.Html.fromHtml(datas.title); the parser throws on a null title
            datasTitleHtml = datasTitle == null ? null : Html.fromHtml(datasTitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(statusText, textStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(desc, datasDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nicedate, datasNiceDate);
            // The title goes in as a Spanned from Html.fromHtml, so HTML tags in it become styling
            // rather than literal text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(title, datasTitleHtml);
        }
    }

    // Flags everything dirty and requests a rebind.
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced. 0x2 still passes the 0x3
            // test.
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
        if (variableId != BR.datas) {
            return false;
        }
        setDatas((DatasBean) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
