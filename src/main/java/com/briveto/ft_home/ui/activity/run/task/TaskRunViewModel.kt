/*
 * Starts a run and submits run results through the repository. Each method launches a coroutine in
 * viewModelScope and returns an event holder right away, before the request has finished. A
 * successful result is written into that holder for observers. A failure is shown as a toast for a
 * start, or passed to the activity's onException for a submit. Each kind of request has one holder
 * that all calls share.
 */
package com.briveto.ft_home.ui.activity.run.task

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.event.SingleLiveEvent
import app.util.AppUtil
import com.briveto.ft_home.model.run.start.StartRunRequest
import com.briveto.ft_home.model.run.start.StartRunReturn
import com.briveto.ft_home.model.run.submit.SubmitRunDetailRequest
import com.briveto.ft_home.model.run.submit.SubmitRunDetailReturn
import com.briveto.ft_home.model.run.submit.SubmitRunRequest
import com.briveto.ft_home.model.run.submit.SubmitRunReturn
import com.briveto.ft_home.ui.toast.BToast
import com.briveto.lib_base.base.BaseActivity
import com.briveto.lib_net.model.NetResult
import kotlinx.coroutines.launch

class TaskRunViewModel (private val taskRunRepository: TaskRunRepository) : ViewModel() {
    /**
     * Each holder is created once with the view model, and every call of the matching method
     * returns this same instance.
     */
    private val startRunResult = SingleLiveEvent<StartRunReturn>()
    private val submitRunResult = SingleLiveEvent<SubmitRunReturn>()
    private val submitRunDetailResult = SingleLiveEvent<SubmitRunDetailReturn>()

    /**
     * The caller must observe the returned holder, which only receives a value when the request
     * succeeds.
     */
    fun startRun(startRunRequest: StartRunRequest): SingleLiveEvent<StartRunReturn> {
        viewModelScope.launch {
            val result = taskRunRepository.startRun(startRunRequest)
            when(result){
                is NetResult.Success ->{
                    // viewModelScope runs on the main thread, so setting value directly is allowed
                    // here.
                    startRunResult.value = result.data
                }
                is NetResult.Error ->{
                    // The error message is shown with the application context for 1000, so no
                    // activity is needed; the holder stays unset.
                    BToast.makeToastWithFlag(AppUtil.getInstance().getContext(), result.exception.msg,1000,false).show()
                }
            }
        }
        return startRunResult
    }

    /**
     * The activity is used only for reporting failures.
     */
    fun submitRun(submitRunRequest: SubmitRunRequest, activity: Activity): SingleLiveEvent<SubmitRunReturn> {
        viewModelScope.launch {
            val result = taskRunRepository.submitRun(submitRunRequest)
            when(result){
                is NetResult.Success ->{
                    submitRunResult.value = result.data
                }
                is NetResult.Error ->{
                    // Failures reach the activity only when it is a BaseActivity; with any other
                    // activity the error is dropped silently.
                    if (activity is BaseActivity<*, *>) {
                        activity.onException(result.exception)
                    }
                }
            }
        }
        return submitRunResult
    }

    /**
     * This follows the same pattern as submitRun, with its own holder.
     */
    fun submitRunDetail(submitRunDetailRequest: SubmitRunDetailRequest, activity: Activity): SingleLiveEvent<SubmitRunDetailReturn> {
        viewModelScope.launch {
            val result = taskRunRepository.submitRunDetail(submitRunDetailRequest)
            when(result){
                is NetResult.Success ->{
                    submitRunDetailResult.value = result.data
                }
                is NetResult.Error ->{
                    if (activity is BaseActivity<*, *>) {
                        activity.onException(result.exception)
                    }
                }
            }
        }
        return submitRunDetailResult
    }
}
