/*
 * Pages run records stored in the local LitePal database into a list, and sends run data to the
 * server through the repository. createDataSource sets up a page-keyed source whose initial and
 * append loads query the database in coroutines on viewModelScope, while loading earlier pages is
 * turned off. Each of the three network methods launches a repository call. On success it posts
 * the payload to its own single-live-event field, and on error it shows a one-second toast with
 * the error message. Each returns that field at once, so the caller can observe it before the
 * result arrives.
 */
package com.briveto.ft_home.ui.activity.mine.local

import androidx.lifecycle.viewModelScope
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import app.base.BaseViewModel
import app.event.SingleLiveEvent
import app.util.AppUtil
import com.briveto.ft_home.model.run.local.QueryRecordRequest
import com.briveto.ft_home.model.run.local.QueryRecordReturn
import com.briveto.ft_home.model.run.record.local.LocalRecord
import com.briveto.ft_home.model.run.submit.SubmitRunDetailRequest
import com.briveto.ft_home.model.run.submit.SubmitRunDetailReturn
import com.briveto.ft_home.model.run.submit.SubmitRunRequest
import com.briveto.ft_home.model.run.submit.SubmitRunReturn
import com.briveto.ft_home.ui.activity.mine.MotionRecordRepository
import com.briveto.ft_home.ui.toast.BToast
import com.briveto.lib_net.model.NetResult
import kotlinx.coroutines.launch
import org.litepal.LitePal

class LocalRecordViewModel(private val repository: MotionRecordRepository) : BaseViewModel<LocalRecord>(){

    /**
     * One event per view-model instance: every queryRecord call returns this same object, so an
     * observer receives results from all calls, not only its own.
     */
    private val queryRecordResult = SingleLiveEvent<QueryRecordReturn?>()

    /**
     * Shared by all submitRun calls in the same way as queryRecordResult.
     */
    private val submitRunResult = SingleLiveEvent<SubmitRunReturn?>()

    /**
     * Shared by all submitRunDetail calls in the same way as queryRecordResult.
     */
    private val submitRunDetailResult = SingleLiveEvent<SubmitRunDetailReturn?>()

    /**
     * The paging key is a page index, and the returned next key is always the index of the page
     * just loaded.
     */
    override fun createDataSource(): DataSource<Int, LocalRecord> {
        return object : PageKeyedDataSource<Int, LocalRecord>() {
            override fun loadInitial(params: LoadInitialParams<Int>, callback: LoadInitialCallback<Int, LocalRecord>) {
                loadInitialRecords(callback)
            }

            override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, LocalRecord>) {
                // The key is the last loaded page, so adding 1 moves forward: after the initial
                // load with key 0, this loads page 1, which is offset 10.
                loadRecordPage(params.key + 1,callback)
            }

            override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, LocalRecord>) {
                // An empty page with a null key tells the pager there is nothing before the first
                // page.
                callback.onResult(emptyList(), null)
            }

        }
    }

    // Local records are paged 10 at a time, newest first; the page index is the paging key
    fun loadRecordPage(key: Int,callback: PageKeyedDataSource.LoadCallback<Int, LocalRecord>){
        viewModelScope.launch {
            // Rows are ordered by submitDate and then endTime, both descending. Page 2 skips 20
            // rows and returns rows 21 to 30, or fewer near the end.
            val data = LitePal.order("submitDate desc,endTime desc").limit(10).offset(key*10).find<LocalRecord>(LocalRecord::class.java)
            // Passing back the same index lets the next loadAfter add 1 to it.
            callback.onResult(data, key)
        }
    }

    fun loadInitialRecords(callback: PageKeyedDataSource.LoadInitialCallback<Int, LocalRecord>){
        viewModelScope.launch {
            val data = LitePal.order("submitDate desc,endTime desc").limit(10).offset(0).find<LocalRecord>(LocalRecord::class.java)
            // There is no previous key, and a next key of 0 makes the first append request page 1.
            callback.onResult(data, null,0)
        }
    }

    /**
     * queryRecord
     * 查询在线跑步记录列表
     * @param queryRecordRequest
     * @return SingleLiveData，结果放在QueryRecordReturn中
     */
    fun queryRecord(queryRecordRequest: QueryRecordRequest): SingleLiveEvent<QueryRecordReturn?>{
        viewModelScope.launch {
            val result=repository.queryRecord(queryRecordRequest)
            // Only Success and Error are handled, and an Error posts nothing, so observers get no
            // value for that call.
            when(result){
                is NetResult.Success->{
                    queryRecordResult.postValue(result.data)
                }
                is NetResult.Error->{
                    // The toast uses the context from AppUtil rather than a caller's context, and
                    // it shows only the error's message text.
                    BToast.makeToastWithFlag(AppUtil.getInstance().getContext(), result.exception.msg, 1000, false)
                        .show()
                }
            }

        }
        return queryRecordResult
    }

    /**
     * submitRun
     * 上传跑步结果
     * @param submitRunRequest
     * @return SingleLiveData，结果放在SubmitRunReturn中
     */
    fun submitRun(submitRunRequest: SubmitRunRequest):SingleLiveEvent<SubmitRunReturn?>{
        viewModelScope.launch {
            val result=repository.submitRun(submitRunRequest)
            when(result){
                is NetResult.Success->{
                    // postValue is used because the coroutine may not be on the main thread.
                    submitRunResult.postValue(result.data)
                }
                is NetResult.Error->{
                    BToast.makeToastWithFlag(AppUtil.getInstance().getContext(), result.exception.msg, 1000, false)
                        .show()
                }
            }
        }
        return submitRunResult
    }

    /**
     * submitRunDetail
     * 上传跑步详情信息
     * @param submitRunDetailRequest
     * @return SingleLiveData，结果放在SubmitRunDetailReturn中
     */
    fun submitRunDetail(submitRunDetailRequest: SubmitRunDetailRequest):SingleLiveEvent<SubmitRunDetailReturn?>{
        viewModelScope.launch {
            val result=repository.submitRunDetail(submitRunDetailRequest)
            when(result){
                is NetResult.Success->{
                    // The payload is posted as it is, and it may be null, as the nullable event
                    // type allows.
                    submitRunDetailResult.postValue(result.data)
                }
                is NetResult.Error->{
                    BToast.makeToastWithFlag(AppUtil.getInstance().getContext(), result.exception.msg, 1000, false)
                        .show()
                }
            }
        }
        return submitRunDetailResult
    }

}
