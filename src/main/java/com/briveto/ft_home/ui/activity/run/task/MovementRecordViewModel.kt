/*
 * Requests a run's detail through MovementRecordRepository in viewModelScope and exposes it
 * through one SingleLiveEvent. A success posts the data to that event. An error shows a toast with
 * the exception message instead.
 */
package com.briveto.ft_home.ui.activity.run.task

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briveto.ft_home.model.run.detail.RunDetailRequest
import com.briveto.ft_home.model.run.detail.RunDetailReturn
import com.briveto.ft_home.ui.toast.BToast
import com.briveto.lib_net.model.NetResult
import app.event.SingleLiveEvent
import app.util.AppUtil
import kotlinx.coroutines.launch

class MovementRecordViewModel(private val movementRecordRepository: MovementRecordRepository) : ViewModel() {

    /**
     * Created once per ViewModel, so every getRunDetail call posts into this same event.
     */
    private val detailLiveData = SingleLiveEvent<RunDetailReturn>()

    /**
     * Returns before the request finishes, so callers must observe the returned event. Nothing is
     * posted when the request fails.
     */
    fun getRunDetail(runDetailRequest: RunDetailRequest) : SingleLiveEvent<RunDetailReturn> {

        viewModelScope.launch {
            when (val result = movementRecordRepository.getRunDetail(runDetailRequest)) {
                is NetResult.Success -> {
                    detailLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    BToast.makeToastWithFlag(
                        AppUtil.getInstance().context,
                        result.exception.msg,
                        1000,
                        false
                    ).show()
                }
            }
        }
        return detailLiveData
    }
}
