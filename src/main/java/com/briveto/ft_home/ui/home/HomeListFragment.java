package com.briveto.ft_home.ui.home;

import android.content.Context;

import androidx.paging.PagedList;
import androidx.recyclerview.widget.RecyclerView;

import com.briveto.ft_home.adapter.home.HomeListAdapter;
import com.briveto.lib_base.base.AbsListFragment;
import com.briveto.lib_base.model.DatasBean;
import com.briveto.lib_base.paging.DataListBuilder;

import e.t.d_2;
import e.t.f_2;
import e.t.h_2;

import g.k.a.a.e.j_2;

import java.util.HashMap;
import java.util.List;

/**
 * 首页列表Fragment
 */
public final class HomeListFragment extends AbsListFragment<DatasBean, HomeListViewModel> {
    public HashMap viewCache;

    @Override
    public void clearCachedViews() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public h_2<DatasBean, RecyclerView.b0> createAdapter() {
        Context requireContext = requireContext();
        // The adapter is cast to the generic type that createAdapter must return.
        return (h_2<DatasBean, RecyclerView.b0>) (h_2) new HomeListAdapter(requireContext);
    }

    @Override
    public void onAfterSetup() {
        super.onAfterSetup();
        hideActionBar();
    }

    @Override
    public void n(j_2 refreshLayout) {
        PagedList<DatasBean> adapterList = getAdapter().a();
        // With no list or an empty one, nothing is requested and finishRefreshOrLoadMore is not
        // called.
        if (adapterList != null && adapterList.size() > 0) {
            // 每页20条数据
            final PagedList currentList = adapterList;
            // Integer division: 45 loaded items give 2, so loadHomeList gets 2 and 3.
            int size = currentList.size() / 20;
            ((HomeListViewModel) getViewModel())
                    .loadHomeList(size, size + 1, new f_2.a<Integer, DatasBean>() {
                        @Override
                        public void a(List<DatasBean> list, Integer num) {
                            DataListBuilder datas = new DataListBuilder();
                            // Appends the new items to the list captured before the request, then
                            // rebuilds it with the config of the adapter's current list.
                            datas.getList().addAll(currentList);
                            datas.getList().addAll(list);
                            PagedList currentList = getAdapter().a();
                            if (currentList != null) {
                                PagedList.h_2 config = currentList.x();
                                PagedList dataList = datas.buildPagedList(config);
                                getAdapter().f(dataList);
                                return;
                            }
                            // Throws when the adapter holds no list by the time the items arrive.
                            throw new NullPointerException();
                        }
                    });
            // Called right after the request is issued, not from the callback.
            finishRefreshOrLoadMore();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }

    @Override
    public void y(j_2 refreshLayout) {

        d_2<Integer, DatasBean> dataSource = ((HomeListViewModel) getViewModel()).getDataSource();

        if (dataSource != null) {
            dataSource.b();
            finishRefreshOrLoadMore();
        } else {
            // Throws when the view model has no data source.
            throw new NullPointerException();
        }
    }
}
