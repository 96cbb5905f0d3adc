/*
 * Home-screen view model that sends seven kinds of requests (home page, notice, slogan, version,
 * run record query, run upload, run detail upload) to MainRepository and hands the results to the
 * UI. Every public method follows one pattern: it launches a coroutine in viewModelScope, returns
 * its event object at once, and later posts the repository's data on success. On a NetResult.Error
 * nothing is posted; a toast with the error message is shown instead. Each event object lives as
 * long as the view model, so repeated calls to a method share one event.
 */
package com.briveto.ft_home.ui.fragment.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.event.SingleLiveEvent
import app.util.AppUtil
import com.briveto.ft_home.model.main.MainRequest
import com.briveto.ft_home.model.main.MainReturn
import com.briveto.ft_home.model.main.NoticeRequest
import com.briveto.ft_home.model.main.NoticeReturn
import com.briveto.ft_home.model.main.SloganRequest
import com.briveto.ft_home.model.main.SloganReturn
import com.briveto.ft_home.model.run.local.QueryRecordRequest
import com.briveto.ft_home.model.run.local.QueryRecordReturn
import com.briveto.ft_home.model.run.submit.SubmitRunDetailRequest
import com.briveto.ft_home.model.run.submit.SubmitRunDetailReturn
import com.briveto.ft_home.model.run.submit.SubmitRunRequest
import com.briveto.ft_home.model.run.submit.SubmitRunReturn
import com.briveto.ft_home.model.version.VersionInfo
import com.briveto.ft_home.model.version.VersionRequest
import com.briveto.ft_home.ui.toast.BToast
import com.briveto.lib_net.model.NetResult
import kotlinx.coroutines.launch

/**
 * 首页ViewModel
 *
 */
class MainViewModel(
    private val homeRepository: MainRepository,
) : ViewModel() {


    /**
     * One event per request kind, created once with the view model; every call of the matching
     * method returns this same instance, so observing it once is enough to see each later
     * successful result.
     */
    private val sloganLiveData = SingleLiveEvent<SloganReturn>()
    private val noticeLiveData = SingleLiveEvent<NoticeReturn>()
    private val mainLiveData = SingleLiveEvent<MainReturn>()
    private val versionLiveData = SingleLiveEvent<VersionInfo>()
    private val queryRecordLiveData = SingleLiveEvent<QueryRecordReturn>()
    private val submitRunLiveData = SingleLiveEvent<SubmitRunReturn>()
    private val submitRunDetailLiveData = SingleLiveEvent<SubmitRunDetailReturn>()


    /**
     * 获取主页数据
     *
     */
    fun getMainInfo(mainRequest: MainRequest): SingleLiveEvent<MainReturn> {
        // The coroutine only starts here and the method does not wait for it, so the request runs
        // after the return; viewModelScope cancels it if the view model is cleared before it
        // finishes.
        viewModelScope.launch {
            // Binding the result in the when subject lets each branch read data or exception
            // through a smart cast without a separate variable.
            when (val result = homeRepository.getHomePage(mainRequest)) {
                is NetResult.Success -> {
                    // 请求成功
                    mainLiveData.value = result.data
                }
                is NetResult.Error -> {

                    // The toast takes its context from AppUtil because the view model holds no
                    // view. The event is left untouched, so observers cannot tell a failure from a
                    // request still in progress.
                    BToast.makeToastWithFlag(
                        AppUtil.getInstance().getContext(),
                        result.exception.msg,
                        1000,
                        false
                    ).show()
                }
            }
        }
        // Returned before the request completes, so callers must observe the event; reading its
        // value right away gives the previous result or nothing.
        return mainLiveData
    }


    /**
     * 查询公告
     *
     */
    fun getNotice(noticeRequest: NoticeRequest): SingleLiveEvent<NoticeReturn> {
        viewModelScope.launch {
            // Same flow as getMainInfo, with the notice request passed through unchanged.
            when (val result = homeRepository.getNotice(noticeRequest)) {
                is NetResult.Success -> {
                    // 请求成功
                    noticeLiveData.value = result.data
                }
                is NetResult.Error -> {

                    BToast.makeToastWithFlag(
                        AppUtil.getInstance().getContext(),
                        result.exception.msg,
                        1000,
                        false
                    ).show()
                }
            }
        }
        // Repeated calls return the same event, so one observer sees every successful notice load.
        return noticeLiveData
    }


    /**
     * 查询标语
     *
     */
    fun getSlogan(sloganRequest: SloganRequest): SingleLiveEvent<SloganReturn> {
        viewModelScope.launch {
            // A failed slogan load only shows the toast; any slogan posted earlier stays as the
            // event's value.
            when (val result = homeRepository.getSlogan(sloganRequest)) {
                is NetResult.Success -> {
                    // 请求成功
                    sloganLiveData.value = result.data
                }
                is NetResult.Error -> {

                    BToast.makeToastWithFlag(
                        AppUtil.getInstance().getContext(),
                        result.exception.msg,
                        1000,
                        false
                    ).show()
                }
            }
        }
        return sloganLiveData
    }


    /**
     * 查询最新的版本
     *
     */
    fun getVersionInfo(versionRequest: VersionRequest): SingleLiveEvent<VersionInfo>{
        viewModelScope.launch {
            // Success posts the VersionInfo as returned by the repository; this method does no
            // comparison with the installed version.
            when (val result = homeRepository.getVersionInfo(versionRequest)) {
                is NetResult.Success -> {
                    // 请求成功
                    versionLiveData.value = result.data
                }
                is NetResult.Error -> {

                    BToast.makeToastWithFlag(
                        AppUtil.getInstance().getContext(),
                        result.exception.msg,
                        1000,
                        false
                    ).show()
                }
            }
        }
        // Shared event, so a second version check reuses the observer from the first.
        return versionLiveData
    }


    /**
     * 查询历史跑步记录
     *
     */
    fun queryRecord(queryRecordRequest: QueryRecordRequest): SingleLiveEvent<QueryRecordReturn>{
        viewModelScope.launch {
            // Success posts the record list in one value; a later query replaces it.
            when (val result = homeRepository.queryRecord(queryRecordRequest)) {
                is NetResult.Success -> {
                    // 请求成功
                    queryRecordLiveData.value = result.data
                }
                is NetResult.Error -> {

                    BToast.makeToastWithFlag(
                        AppUtil.getInstance().getContext(),
                        result.exception.msg,
                        1000,
                        false
                    ).show()
                }
            }
        }
        return queryRecordLiveData
    }


    /**
     * 上传跑步记录
     *
     */
    fun submitRun(submitRunRequest: SubmitRunRequest): SingleLiveEvent<SubmitRunReturn>{
        viewModelScope.launch {
            // Each call starts a new upload, and nothing here blocks a second call while one is in
            // flight; both successes post to this same event.
            when (val result = homeRepository.submitRun(submitRunRequest)) {
                is NetResult.Success -> {
                    // 请求成功
                    submitRunLiveData.value = result.data
                }
                is NetResult.Error -> {

                    BToast.makeToastWithFlag(
                        AppUtil.getInstance().getContext(),
                        result.exception.msg,
                        1000,
                        false
                    ).show()
                }
            }
        }
        // Returned before the upload finishes, so the caller learns of success only through the
        // observer.
        return submitRunLiveData
    }


    /**
     * 上传跑步记录详细信息
     *
     */
    fun submitRunDetail(submitRunDetailRequest: SubmitRunDetailRequest): SingleLiveEvent<SubmitRunDetailReturn>{
        viewModelScope.launch {
            // The detail upload runs on its own, with no ordering against submitRun, so a caller
            // needing one before the other must wait for the first event.
            when (val result = homeRepository.submitRunDetail(submitRunDetailRequest)) {
                is NetResult.Success -> {
                    // 请求成功
                    submitRunDetailLiveData.value = result.data
                }
                is NetResult.Error -> {

                    BToast.makeToastWithFlag(
                        AppUtil.getInstance().getContext(),
                        result.exception.msg,
                        1000,
                        false
                    ).show()
                }
            }
        }
        // A failed detail upload only shows the toast and posts nothing to this event.
        return submitRunDetailLiveData
    }
}
