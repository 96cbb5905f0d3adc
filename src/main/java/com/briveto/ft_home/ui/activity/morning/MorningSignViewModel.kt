/*
 * Connects the morning repository to the UI by launching each request in viewModelScope. A
 * successful NetResult is posted to that operation's SingleLiveEvent, and an error is shown as a
 * toast with its message instead. Both methods return their event at once, before the network call
 * finishes, so callers observe it for the later result.
 */
package com.briveto.ft_home.ui.activity.morning

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.event.SingleLiveEvent
import app.util.AppUtil
import com.briveto.ft_home.model.sign.submit.SubmitMorningRequest
import com.briveto.ft_home.model.sign.submit.SubmitMorningReturn
import com.briveto.ft_home.model.sign.task.MorningTaskRequest
import com.briveto.ft_home.model.sign.task.MorningTaskReturn
import com.briveto.ft_home.ui.toast.BToast
import com.briveto.lib_net.model.NetResult
import kotlinx.coroutines.launch

class MorningSignViewModel(private val morningSignRepository: MorningSignRepository) : ViewModel() {
    private val taskResult = SingleLiveEvent<MorningTaskReturn>()
    private val submitResult = SingleLiveEvent<SubmitMorningReturn>()

    fun getMorningTask(morningTaskRequest: MorningTaskRequest): SingleLiveEvent<MorningTaskReturn> {
        viewModelScope.launch {
            val result = morningSignRepository.getMorningTask(morningTaskRequest)
            if (result is NetResult.Success) {
                taskResult.value = result.data
            } else if (result is NetResult.Error) {
                // An error sets no value on taskResult, and only the toast reports it, using the
                // application context from AppUtil.
                BToast.makeToastWithFlag(AppUtil.instance.context, result.exception.msg, 1000, false).show()
            }
        }
        return taskResult
    }

    fun submitMorning(submitMorningRequest: SubmitMorningRequest): SingleLiveEvent<SubmitMorningReturn> {
        viewModelScope.launch {
            val result = morningSignRepository.submitMorning(submitMorningRequest)
            if (result is NetResult.Success) {
                submitResult.value = result.data
            } else if (result is NetResult.Error) {
                BToast.makeToastWithFlag(AppUtil.instance.context, result.exception.msg, 1000, false).show()
            }
        }
        // The same submitResult instance is returned on every call, so results of repeated
        // submissions arrive on one observable.
        return submitResult
    }
}
