/*
 * Shows a paged list of AppealInfo items with pull-to-refresh. initView sets the title, then
 * builds the RecyclerView with its divider and adapter, then wires the SmartRefreshLayout to this
 * activity. It then observes the view model's PagedList LiveData and passes each list to the
 * adapter through forwardList and submitList. A pull-down invalidates the view model's data source
 * and closes the header, and a pull-up only closes the footer. All view lookups go through
 * findCachedView, which keeps one id-to-view map per activity instance.
 */
package com.briveto.ft_home.ui.activity.mine.appeal;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.paging.DataSource;
import androidx.paging.PagedList;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.briveto.ft_home.adapter.appeal.AppealListAdapter;
import com.briveto.ft_home.model.appeal.list.AppealInfo;
import com.briveto.lib_base.base.BaseActivity;

import com.briveto.ft_home.R;
import app.databinding.ActivityMyAppealBinding;
import app.util.StatusBarHelper;

import java.util.HashMap;

/**
 * 我的申诉页面
 *
 */
public final class MyAppealActivity extends
        BaseActivity<MyAppealViewModel, ActivityMyAppealBinding>
        implements OnRefreshListener, OnLoadMoreListener {

    // 列表适配器
    public AppealListAdapter mAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_appeal;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        StatusBarHelper.instance.makeStatusBarTransparent(MyAppealActivity.this);
        // 依次设置标题、列表、刷新控件
        final String myAppeal = getString(R.string.my_appeal);
        TextView title_text = (TextView) findCachedView(R.id.title_text);
        title_text.setText(myAppeal);

        // The adapter has to exist before the observer below is attached, because submitList uses
        // mAdapter without a null check.
        setupRecyclerView();
        setupRefreshLayout();

        getViewModel().getPages().observe(this,
                new Observer<PagedList<AppealInfo>>() {
                    @Override
                    public final void onChanged(PagedList<AppealInfo> it) {
                        forwardList(MyAppealActivity.this, it);
                    }
                });
    }

    /**
     * Static bridge called by the anonymous observer. The raw PagedList is passed unchecked to
     * submitList, so it must hold AppealInfo items.
     */
    public static final void forwardList(MyAppealActivity activity, PagedList it) {
        activity.submitList(it);
    }

    @Override
    public void initListener() {
        LinearLayout back = (LinearLayout) findCachedView(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                MyAppealActivity.this.finish();
            }
        });
    }

    public final void setupRefreshLayout() {
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) findCachedView(R.id.refreshLayout);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * Ends only an animation that is currently opening: finishRefresh for a header state,
     * finishLoadMore for a footer state. In any other state the call has no effect, so calling it
     * when nothing is open is harmless.
     */
    public final void stopRefreshing() {
        SmartRefreshLayout refreshLayout = (SmartRefreshLayout) findCachedView(R.id.refreshLayout);
        RefreshState state = refreshLayout.getState();
        if (state.isOpening) {
            if (state.isHeader) {
                ((SmartRefreshLayout)findCachedView(R.id.refreshLayout))
                        .finishRefresh();
            } else if (state.isFooter) {
                ((SmartRefreshLayout)findCachedView(R.id.refreshLayout))
                        .finishLoadMore();
            }
        }
    }

    public final void setupRecyclerView() {
        RecyclerView appeal_recycleView = (RecyclerView) findCachedView(R.id.appeal_recycleView);
        appeal_recycleView.setLayoutManager(new LinearLayoutManager(getBaseContext(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration divider = new DividerItemDecoration(getBaseContext(), DividerItemDecoration.VERTICAL);
        // This drawable replaces the default line that DividerItemDecoration would draw between
        // rows.
        Drawable drawable = ContextCompat.getDrawable(getBaseContext(),
                R.drawable.home_list_divier);
        divider.setDrawable(drawable);
        ((RecyclerView) findCachedView(R.id.appeal_recycleView)).addItemDecoration(divider);
        this.mAdapter = new AppealListAdapter(getBaseContext());
        appeal_recycleView = (RecyclerView) findCachedView(R.id.appeal_recycleView);
        AppealListAdapter adapter = this.mAdapter;
        appeal_recycleView.setAdapter(adapter);
    }

    public final void submitList(PagedList<AppealInfo> item) {
        AppealListAdapter adapter = this.mAdapter;
        adapter.submitList(item);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        DataSource<Integer, AppealInfo> dataSource = this.getViewModel().getDataSource();
        // A pull-down reloads by invalidating the data source. Any fresh list comes back through
        // the getPages observer set in initView, not through this method.
        dataSource.invalidate();
        // The header is closed right away, without waiting for the reloaded list to arrive.
        stopRefreshing();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        AppealListAdapter adapter = this.mAdapter;
        PagedList<AppealInfo> pagedList = adapter.getCurrentList();
        // Both branches only close the footer, whether the adapter has no list, an empty list or
        // items. No further page is requested here.
        if (pagedList != null && pagedList.size() > 0) {
            stopRefreshing();
        } else {
            stopRefreshing();
        }
    }

    /**
     * Created lazily by findCachedView; it maps boxed view ids to the views found for them.
     */
    public HashMap viewCache;

    // 缓存已查找过的 View，避免重复 findViewById
    public View findCachedView(int key) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(key);
        // The stored value is what gets checked, so an id whose lookup returned null is cached as
        // null and looked up again on the next call.
        if (view == null) {
            view = findViewById(key);
            this.viewCache.put(key, view);
        }

        return view;
    }

}
