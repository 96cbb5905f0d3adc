/*
 * Fetches one appeal's details through the repository on the view model's coroutine scope and
 * posts a success to a shared event, while a failure only shows a toast with the error message.
 */
package com.briveto.ft_home.ui.activity.mine.appeal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.AppUtil
import app.event.SingleLiveEvent
import com.briveto.ft_home.model.appeal.list.AppealInfo
import com.briveto.ft_home.model.appeal.list.AppealInfoRequest
import com.briveto.ft_home.ui.toast.BToast
import com.briveto.lib_net.model.NetResult
import kotlinx.coroutines.launch

class AppealInfoViewModel(private val appealInfoRepository: AppealInfoRepository) : ViewModel() {

    /**
     * A single instance is returned by every call, so all requests post into the same event
     * object.
     */
    private val appealInfoLiveData = SingleLiveEvent<AppealInfo>()

    fun getAppealInfo(appealInfoRequest:AppealInfoRequest) : SingleLiveEvent<AppealInfo> {
        viewModelScope.launch {
            when (val result = appealInfoRepository.getAppealInfo(appealInfoRequest)) {
                is NetResult.Success -> {
                    appealInfoLiveData.postValue(result.data)
                }
                is NetResult.Error -> {
                    BToast.makeToastWithFlag(
                        AppUtil.instance.context, result.exception.msg, 1000, false).show()
                }
            }
        }
        // Returns at once, before the launched request finishes, so the value arrives later
        // through the returned event.
        return appealInfoLiveData
    }

}
