/*
 * Abstract binding base for the record list layout; it keeps neither the list nor the refresh
 * view.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class BaseRecordListBinding extends ViewDataBinding {

    public BaseRecordListBinding(Object bindingComponent, View root, int localFieldCount, androidx.recyclerview.widget.RecyclerView recordRecycleView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout) {
        super(bindingComponent, root, localFieldCount);
    }
}
