/*
 * Builds the whole view in code: a vertical RecyclerView inside a SmartRefreshLayout, which
 * reports pull-to-refresh and load-more to this fragment as its OnRefreshLoadMoreListener. The
 * class is abstract and does not define the listener methods, so concrete subclasses supply them.
 * onCreate fetches the view model from Koin. onCreateView asks the subclass for the adapter.
 * onViewCreated then feeds the view model's pages into that adapter. finishRefreshOrLoadMore ends
 * the indicators once loading is done.
 */
package com.briveto.lib_base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.koin.androidx.viewmodel.compat.ViewModelCompat;

import java.lang.reflect.ParameterizedType;

import app.base.BaseViewModel;

/**
 * A paged list screen: a RecyclerView in a SmartRefreshLayout, showing the pages of the view model of the
 * subclass's type M (from Koin) through the adapter the subclass creates.
 */
public abstract class AbsListFragment<T, M extends BaseViewModel<T>> extends Fragment implements OnRefreshLoadMoreListener {
    private M viewModel;
    private PagedListAdapter<T, RecyclerView.ViewHolder> adapter;
    private SmartRefreshLayout refreshLayout;

    public abstract PagedListAdapter<T, RecyclerView.ViewHolder> createAdapter();

    public void clearCachedViews() {
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Index 1 is used because T comes first. Only the direct superclass is read, so the
        // concrete class must extend AbsListFragment directly with both type arguments given.
        // Otherwise the cast fails or picks the wrong type.
        Class<M> type = (Class<M>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[1];
        viewModel = ViewModelCompat.getViewModel(this, type);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(requireContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        // A new adapter is created for each view, so getAdapter returns null until onCreateView
        // has run.
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        refreshLayout = new SmartRefreshLayout(requireContext());
        refreshLayout.setRefreshContent(recyclerView);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        return refreshLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observing with the view's lifecycle owner ends the observation when the view is
        // destroyed, so a recreated view does not keep an old observer alive. Each emitted
        // PagedList replaces the adapter's list.
        viewModel.getPages().observe(getViewLifecycleOwner(), adapter::submitList);
        onAfterSetup();
    }

    public void onAfterSetup() {
    }

    public void hideActionBar() {
        // Nothing is hidden when the host is not an AppCompatActivity or has no support action
        // bar.
        ActionBar bar = getActivity() instanceof AppCompatActivity ? ((AppCompatActivity) getActivity()).getSupportActionBar() : null;
        if (bar != null) bar.hide();
    }

    public PagedListAdapter<T, RecyclerView.ViewHolder> getAdapter() {
        return adapter;
    }

    public M getViewModel() {
        return viewModel;
    }

    public void finishRefreshOrLoadMore() {
        // Both finishes are called, so one call ends whichever indicator is running. This needs
        // the view to exist, since refreshLayout is set in onCreateView.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }
}
