/*
 * Supplies a paged list of run records for one student, filtered by a run type and month held in
 * the runType and monthId events, plus term and month lists. createDataSource returns a page-keyed
 * source whose loads call the two getRunRecord overloads, which fetch from the repository in
 * viewModelScope and feed the paging callback. Pages are numbered from 1 with 10 records each and
 * are only appended forward. Every network call reports an error by toast only. getMonth and
 * getTerm return their shared event at once and post into it when the result arrives.
 */
package com.briveto.ft_home.ui.activity.mine

import androidx.lifecycle.viewModelScope
import androidx.paging.DataSource
import androidx.paging.PageKeyedDataSource
import app.base.BaseViewModel
import app.event.SingleLiveEvent
import app.util.AppUtil
import app.common.core.util.SpUtil
import com.briveto.ft_home.model.common.month.MonthRequest
import com.briveto.ft_home.model.common.month.MonthReturn
import com.briveto.ft_home.model.common.term.TermRequest
import com.briveto.ft_home.model.common.term.TermReturn
import com.briveto.ft_home.model.login.LoginInfo
import com.briveto.ft_home.model.run.record.RunRecord
import com.briveto.ft_home.model.run.record.RunRecordRequest
import com.briveto.ft_home.ui.toast.BToast
import com.briveto.lib_net.model.NetResult
import kotlinx.coroutines.launch

/**
 * <h1>运动记录页面viewmodel</h1>
 */
class MotionRecordViewModel(private val motionRecordRepository: MotionRecordRepository) :
    BaseViewModel<RunRecord>() {
    // 运动类型
    private val runType = SingleLiveEvent<String>()

    // 月份
    private val monthId = SingleLiveEvent<String>()

    // 学期列表
    private val termData = SingleLiveEvent<TermReturn>()

    // 月份列表
    private val monthData = SingleLiveEvent<MonthReturn>()


    fun setRunType(runType: String) {
        this.runType.value = runType
    }

    /**
     * 设置月份
     */
    fun setMonthId(monthId: String) {
        this.monthId.value = monthId
    }

    /**
     * Each call returns the same monthData instance, so observers see the result of the latest
     * successful request. On error nothing is posted.
     */
    fun getMonth(monthRequest: MonthRequest): SingleLiveEvent<MonthReturn> {
        viewModelScope.launch {
            when (val monthResult = motionRecordRepository.getMonth(monthRequest)) {
                is NetResult.Success -> monthData.postValue(monthResult.data)
                is NetResult.Error -> BToast.makeToastWithFlag(AppUtil.instance.context,monthResult.exception.msg,1000, false).show()

            }
        }
        return monthData
    }

    override fun createDataSource(): DataSource<Int, RunRecord> {
        // Login info and token are read once when the source is built and captured by every load,
        // so a changed token only takes effect in a new source.
        val loginInfo: LoginInfo? =
            SpUtil.getObject("loginInfo", LoginInfo::class.java)
        val token = SpUtil.getString("token")

        return object : PageKeyedDataSource<Int, RunRecord>() {
            override fun loadInitial(
                params: LoadInitialParams<Int>,
                callback: LoadInitialCallback<Int, RunRecord>
            ) {
                // The filters are read at load time. If setRunType or setMonthId was never called,
                // toString sends the text null.
                getRunRecord(
                    RunRecordRequest(
                        loginInfo?.stuNumber,
                        runType.value.toString(),
                        monthId.value.toString(),
                        1.toString(),
                        10.toString(),
                        token
                    ), callback
                )
            }

            override fun loadBefore(
                params: LoadParams<Int>,
                callback: LoadCallback<Int, RunRecord>
            ) {
                // Loading starts at page 1, so there is nothing before it, and a null key stops
                // backward loading.
                callback.onResult(emptyList(), null)
            }

            override fun loadAfter(
                params: LoadParams<Int>,
                callback: LoadCallback<Int, RunRecord>
            ) {
                // params.key is the last page loaded. The initial load hands over key 1, so this
                // asks for page 2 and passes 2 on, then page 3, and so on.
                getRunRecord(
                    RunRecordRequest(
                        loginInfo?.stuNumber,
                        runType.value.toString(),
                        monthId.value.toString(),
                        (params.key + 1).toString(),
                        10.toString(),
                        token
                    ), params.key + 1, callback
                )
            }

        }
    }

    /**
     * On success the records are delivered with key as the next page key. On error only a toast is
     * shown and the callback is not invoked.
     */
    fun getRunRecord(
        runRecordRequest: RunRecordRequest,
        key: Int,
        callback: PageKeyedDataSource.LoadCallback<Int, RunRecord>
    ) {
        viewModelScope.launch {
            when (val runRecordResult = motionRecordRepository.getRunRecord(runRecordRequest)) {
                is NetResult.Success -> callback.onResult((runRecordResult.data).runList, key)
                is NetResult.Error -> BToast.makeToastWithFlag(
                    AppUtil.instance.context,
                    runRecordResult.exception.msg,
                    1000,
                    false
                ).show()
            }
        }
    }


    fun getRunRecord(
        runRecordRequest: RunRecordRequest,
        callback: PageKeyedDataSource.LoadInitialCallback<Int, RunRecord>
    ) {
        // The initial result has no previous key and next key 1, matching the page 1 request from
        // loadInitial.
        viewModelScope.launch {
            when (val runRecordInitial = motionRecordRepository.getRunRecord(runRecordRequest)) {
                is NetResult.Success -> callback.onResult(
                    (runRecordInitial.data).runList,
                    null,
                    1
                )
                is NetResult.Error -> BToast.makeToastWithFlag(
                    AppUtil.instance.context,
                    runRecordInitial.exception.msg,
                    1000,
                    false
                ).show()
            }
        }
    }

    fun getTerm(termRequest: TermRequest): SingleLiveEvent<TermReturn> {
        viewModelScope.launch {
            when (val termResult = motionRecordRepository.getTerm(termRequest)) {
                is NetResult.Success -> termData.postValue(termResult.data)
                is NetResult.Error -> BToast.makeToastWithFlag(
                    AppUtil.instance.context,
                    termResult.exception.msg,
                    1000,
                    false
                ).show()
            }
        }
        return termData
    }

}
