package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.angmarch.views.NiceSpinner;

public abstract class RecordListBaseBinding extends ViewDataBinding {

    /**
     * Parameters are alphabetical. MotionRecordListBinding passes slots 2, 4, 3 and 1, so the two
     * spinners are easy to swap by mistake.
     */
    public RecordListBaseBinding(Object bindingComponent, View root, int localFieldCount
            , NiceSpinner monthSpinner
            , RecyclerView recordRecycleView
            , SmartRefreshLayout refreshLayout
            , NiceSpinner typeSpinner
    ) {
        super(bindingComponent, root, localFieldCount);
    }
}
