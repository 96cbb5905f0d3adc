/*
 * Serves a list of rows already in hand as a one-page PagedList. Callers fill getList() first,
 * then buildPagedList runs the initial load, which hands over the whole list with no page keys, so
 * paging has no key to ask loadBefore or loadAfter for more.
 */
package com.briveto.lib_base.paging;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;

import java.util.ArrayList;
import java.util.List;

/** Makes a PagedList of one page out of the rows already in hand (getList). */
public class DataListBuilder<T> extends PageKeyedDataSource<Integer, T> {
    private final List<T> list = new ArrayList<>();

    public List<T> getList() {
        return list;
    }

    public PagedList<T> buildPagedList(PagedList.Config config) {
        // Both executors run their tasks inline, so the load and its notifications happen on the
        // calling thread.
        return new PagedList.Builder<>(this, config).setNotifyExecutor(Runnable::run).setFetchExecutor(Runnable::run).build();
    }

    @Override
    public void loadInitial(@NonNull LoadInitialParams<Integer> params, @NonNull LoadInitialCallback<Integer, T> callback) {
        callback.onResult(list, null, null);
    }

    @Override
    public void loadBefore(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, T> callback) {
    }

    @Override
    public void loadAfter(@NonNull LoadParams<Integer> params, @NonNull LoadCallback<Integer, T> callback) {
    }
}
