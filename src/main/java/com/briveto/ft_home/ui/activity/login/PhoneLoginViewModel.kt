/*
 * Runs the phone server and login requests in viewModelScope and publishes successful results
 * through two SingleLiveEvent fields. Each method launches a coroutine and returns its event at
 * once. The value is set later, and only on NetResult.Success. On NetResult.Error a toast shows
 * the exception message and the event is left unchanged. Every call returns the same field, so
 * observers see each later result.
 */
package com.briveto.ft_home.ui.activity.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.briveto.ft_home.model.login.LoginInfo
import com.briveto.ft_home.model.login.LoginRequest
import com.briveto.ft_home.model.server.PhoneServerRequest
import com.briveto.ft_home.model.server.ServerReturn
import com.briveto.ft_home.ui.toast.BToast
import com.briveto.lib_net.model.NetResult
import app.event.SingleLiveEvent
import app.util.AppUtil
import kotlinx.coroutines.launch

class PhoneLoginViewModel (private val phoneLoginRepository: PhoneLoginRepository) :
    ViewModel() {

    val loginResult = SingleLiveEvent<LoginInfo>()
    val serverResult = SingleLiveEvent<ServerReturn>()
    fun getPhoneServer(serverRequest: PhoneServerRequest) : SingleLiveEvent<ServerReturn> {
        viewModelScope.launch {
            val result = phoneLoginRepository.getPhoneServer(serverRequest)
            // Only Success and Error are handled here, so any other result sets nothing and shows
            // nothing.
            if(result is NetResult.Success) {
                serverResult.value = result.data
            } else if(result is NetResult.Error) {
                BToast.makeToastWithFlag(AppUtil.getInstance().getContext(), result.exception.msg, 1000, false).show()
            }
        }
        // This returns before the launched request completes, so callers must observe the event
        // rather than read its value right away.
        return serverResult
    }

    fun login(loginRequest: LoginRequest) : SingleLiveEvent<LoginInfo> {
        viewModelScope.launch {
            val result = phoneLoginRepository.login(loginRequest)
            if(result is NetResult.Success) {
                loginResult.value = result.data
            } else if(result is NetResult.Error) {
                BToast.makeToastWithFlag(AppUtil.getInstance().getContext(), result.exception.msg, 1000, false).show()
            }
        }
        return loginResult
    }
}
