/*
 * Supplies a paged list of home rows. The data source only loads forward, and loadBefore does
 * nothing. Each load passes a 0-based page index to request, which asks the server for that page
 * of 20 rows and hands the rows to the paging callback.
 */
package com.briveto.ft_home.ui.home

import androidx.lifecycle.viewModelScope
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import app.base.BaseViewModel
import app.common.core.util.SpUtil
import app.util.AppUtil
import com.briveto.ft_home.model.home.HomeListRequest
import com.briveto.ft_home.ui.toast.BToast
import com.briveto.lib_base.model.DatasBean
import com.briveto.lib_net.model.NetResult
import kotlinx.coroutines.launch

/** Pages the home list, 20 rows a page; page keys count from 0. */
class HomeListViewModel(private val repository: HomeRepository) : BaseViewModel<DatasBean>() {

    override fun createDataSource(): DataSource<Int, DatasBean> = object : PageKeyedDataSource<Int, DatasBean>() {
        // The initial load fetches page 0, with no previous key and 1 as the next key.
        override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, DatasBean>) =
            request(0) { callback.onResult(it, null, 1) }

        // Key k loads page k and names k+1 as the next key. For example, key 1 loads page 1 and
        // names 2 as next.
        override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, DatasBean>) =
            loadHomeList(params.key, params.key + 1, callback)

        override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, DatasBean>) {}
    }

    fun loadHomeList(page: Int, nextPage: Int, callback: PageKeyedDataSource.LoadCallback<Int, DatasBean>) =
        request(page) { callback.onResult(it, nextPage) }

    /**
     * On error the callback is never called, so that page stays unloaded. A null datas list is
     * delivered as an empty page.
     */
    private fun request(page: Int, done: (List<DatasBean>) -> Unit) {
        viewModelScope.launch {
            // The server's pages count from 1, so page index 0 is sent as "1" and key 1 as "2".
            // The token is read from SpUtil on every request.
            when (val result = repository.getHomeList(HomeListRequest("${page + 1}", "20", SpUtil.getString("token")))) {
                is NetResult.Success -> done(result.data.datas ?: emptyList())
                is NetResult.Error -> BToast.makeToast(AppUtil.instance.topActivity(), result.exception.msg, 1000, false).show()
            }
        }
    }
}
