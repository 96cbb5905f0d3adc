/*
 * Supplies paged appeal lists to the base view model through a page-keyed data source that asks
 * the repository for pages of 10. The first load requests page 1 and sets next key 1, and each
 * later load requests key + 1 and passes that number on as the next key. Errors show a toast and
 * send nothing to the paging callback.
 */
package com.briveto.ft_home.ui.activity.mine.appeal

import androidx.lifecycle.viewModelScope
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import app.util.AppUtil
import app.common.core.util.SpUtil
import app.base.BaseViewModel
import com.briveto.ft_home.model.appeal.list.AppealInfo
import com.briveto.ft_home.model.appeal.list.AppealListRequest
import com.briveto.ft_home.model.login.LoginInfo
import com.briveto.ft_home.ui.toast.BToast
import com.briveto.lib_net.model.NetResult
import kotlinx.coroutines.launch
import java.util.Collections

class MyAppealViewModel(private val myAppealRepository: MyAppealRepository) : BaseViewModel<AppealInfo>() {
    override fun createDataSource(): DataSource<Int, AppealInfo> {
        // Login info and token are read once, when the source is created, and reused for every
        // page; missing login info sends a null student number.
        val loginInfo = SpUtil.getObject("loginInfo", LoginInfo::class.java)
        val token = SpUtil.getString("token")
        return object : PageKeyedDataSource<Int, AppealInfo>() {
            override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, AppealInfo>) {
                getAppealList(
                    AppealListRequest(
                        loginInfo?.stuNumber,
                        (params.key + 1).toString(),
                        10.toString(),
                        token
                    ),
                    params.key + 1,
                    callback)
            }

            // Pages are only loaded forward.
            override fun loadBefore(
                params: LoadParams<Int>,
                callback: LoadCallback<Int, AppealInfo>
            ) {
                // A null previous key tells the paging library there is no earlier page.
                callback.onResult(Collections.emptyList(), null)
            }

            override fun loadInitial(
                params: LoadInitialParams<Int>,
                callback: LoadInitialCallback<Int, AppealInfo>
            ) {
                getAppealList(AppealListRequest(loginInfo?.stuNumber, 1.toString(), 10.toString(), token), callback)
            }
        }
    }

    /**
     * Used for later pages; the LoadCallback type selects this overload over the initial one.
     */
    fun getAppealList(appealListRequest: AppealListRequest, key: Int, callback: PageKeyedDataSource.LoadCallback<Int, AppealInfo>) {
        viewModelScope.launch {
            when (val result = myAppealRepository.getAppealList(appealListRequest)) {
                is NetResult.Success -> {
                    // The next key is the page number just fetched, which loadAfter increments for
                    // the following request.
                    callback.onResult(result.data.recordVos, key)
                }
                is NetResult.Error -> {
                    // The callback receives no result for this page; only the toast is shown.
                    BToast.makeToastWithFlag(
                        AppUtil.instance.context, result.exception.msg, 1000, false).show()
                }
            }
        }
    }

    fun getAppealList(appealListRequest: AppealListRequest, callback: PageKeyedDataSource.LoadInitialCallback<Int, AppealInfo>) {
        viewModelScope.launch {
            when (val result = myAppealRepository.getAppealList(appealListRequest)) {
                is NetResult.Success -> {
                    // No previous key, and next key 1 matches the page 1 requested in loadInitial.
                    callback.onResult(result.data.recordVos, null, 1)
                }
                is NetResult.Error -> {
                    // The callback receives no result; only the toast is shown.
                    BToast.makeToastWithFlag(
                        AppUtil.instance.context, result.exception.msg, 1000, false).show()
                }
            }
        }
    }
}
