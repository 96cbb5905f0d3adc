/*
 * Loads a run task through TaskMapRepository in viewModelScope and delivers it on one
 * SingleLiveEvent that all calls share. Errors appear only as a toast built from the exception
 * message.
 */
package com.briveto.ft_home.ui.activity.run.task

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briveto.ft_home.model.run.task.RunTaskRequest
import com.briveto.ft_home.model.run.task.RunTaskReturn
import com.briveto.ft_home.ui.toast.BToast
import com.briveto.lib_net.model.NetResult
import app.event.SingleLiveEvent
import app.util.AppUtil
import kotlinx.coroutines.launch

class TaskMapViewModel(private val taskMapRepository: TaskMapRepository) : ViewModel() {

    private val taskLiveData = SingleLiveEvent<RunTaskReturn>()

    fun getRunTask(runTaskRequest: RunTaskRequest): SingleLiveEvent<RunTaskReturn> {
        // launch returns at once, so the caller gets taskLiveData before any value arrives and
        // must observe it.
        viewModelScope.launch {
            when (val result = taskMapRepository.getRunTask(runTaskRequest)) {
                is NetResult.Success -> {
                    taskLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    // On error no value is posted, so observers of taskLiveData receive nothing
                    // for this request.
                    BToast.makeToastWithFlag(
                        AppUtil.getInstance().context,
                        result.exception.msg,
                        1000,
                        false
                    ).show()
                }
            }
        }
        return taskLiveData
    }


}
