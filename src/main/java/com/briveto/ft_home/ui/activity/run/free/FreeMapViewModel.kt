/*
 * Runs the free-task request in viewModelScope and publishes a successful result to one shared
 * SingleLiveEvent; an error only shows a toast with the exception message.
 */
package com.briveto.ft_home.ui.activity.run.free

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.AppUtil
import app.event.SingleLiveEvent
import com.briveto.ft_home.model.run.free.FreeTaskRequest
import com.briveto.ft_home.model.run.free.FreeTaskReturn
import com.briveto.ft_home.ui.toast.BToast
import com.briveto.lib_net.model.NetResult
import kotlinx.coroutines.launch

class FreeMapViewModel(
    private val repository: FreeMapRepository
) : ViewModel() {
    //需要监听的数据
    private val resultLiveData = SingleLiveEvent<FreeTaskReturn>()

    fun getFreeTask(
        freeTaskRequest: FreeTaskRequest
    ): SingleLiveEvent<FreeTaskReturn> {
        // Returns at once; the value arrives later on the main thread, and the launch is cancelled
        // when the ViewModel is cleared.
        viewModelScope.launch {
            val result = repository.getFreeTask(freeTaskRequest)
            when (result) {
                is NetResult.Success -> {
                    resultLiveData.value = (result.data)
                }
                is NetResult.Error -> {
                    // On error the event is not updated, so observers keep what they had, which in
                    // the activity leaves freeTaskReturn null.
                    BToast.makeToastWithFlag(
                        AppUtil.instance.context,
                        result.exception.msg,
                        1000,
                        false
                    ).show()
                }

            }

        }
        return resultLiveData
    }


}
