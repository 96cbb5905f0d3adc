/*
 * Paged home list built on AbsListFragment with a HomeListAdapter and the action bar hidden.
 * Load-more works out how many 20-item pages are already shown, asks the view model for the next
 * page, and then submits a new PagedList made of the old items plus the new ones, using the
 * current list's config. Pull-to-refresh invalidates the view model's data source. Both paths call
 * finishRefreshOrLoadMore without waiting for data to arrive.
 */
package com.briveto.ft_home.ui.home;

import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.briveto.ft_home.adapter.home.HomeListAdapter;
import com.briveto.lib_base.base.AbsListFragment;
import com.briveto.lib_base.model.DatasBean;
import com.briveto.lib_base.paging.DataListBuilder;

import androidx.paging.DataSource;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedListAdapter;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;

/**
 * 首页列表Fragment
 */
public final class HomeListFragment extends AbsListFragment<DatasBean, HomeListViewModel> {
    public HashMap viewCache;

    @Override
    public void clearCachedViews() {
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public PagedListAdapter<DatasBean, RecyclerView.ViewHolder> createAdapter() {
        // The cast goes through the raw PagedListAdapter type so that HomeListAdapter can be
        // returned under the ViewHolder-typed signature.
        return (PagedListAdapter<DatasBean, RecyclerView.ViewHolder>) (PagedListAdapter) new HomeListAdapter(requireContext());
    }

    @Override
    public void onAfterSetup() {
        super.onAfterSetup();
        // super.onAfterSetup() runs first, then the action bar is hidden.
        hideActionBar();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        PagedList<DatasBean> adapterList = getAdapter().getCurrentList();
        // With no list or an empty one, nothing is requested.
        if (adapterList != null && adapterList.size() > 0) {
            // 每页20条数据
            // Rounded up: 45 loaded items give 3, so loadHomeList gets 3 and 4.
            int loadedPages = (adapterList.size() + 19) / 20;
            getViewModel()
                    .loadHomeList(loadedPages, loadedPages + 1, new PageKeyedDataSource.LoadCallback<Integer, DatasBean>() {
                        @Override
                        public void onResult(List<DatasBean> list, Integer num) {
                            DataListBuilder datas = new DataListBuilder();
                            // adapterList is the list captured when the request was made, so the
                            // new page is appended after those items rather than after whatever
                            // the adapter holds now.
                            datas.getList().addAll(adapterList);
                            datas.getList().addAll(list);
                            PagedList currentList = getAdapter().getCurrentList();
                            if (currentList != null) {
                                PagedList.Config config = currentList.getConfig();
                                // The new PagedList reuses the current list's config, so the
                                // paging settings do not change between loads.
                                PagedList dataList = datas.buildPagedList(config);
                                getAdapter().submitList(dataList);
                                return;
                            }
                            // This is reached only when the adapter has no current list by the
                            // time the page arrives.
                            throw new NullPointerException();
                        }
                    });
        }
        // Called right after the request is issued, or at once when none is, not from the callback.
        finishRefreshOrLoadMore();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        DataSource<Integer, DatasBean> dataSource = getViewModel().getDataSource();

        if (dataSource != null) {
            // Invalidating the data source marks it stale, which makes the paging library build a
            // fresh source and list. A null source throws instead.
            dataSource.invalidate();
            finishRefreshOrLoadMore();
        } else {
            throw new NullPointerException();
        }
    }
}
