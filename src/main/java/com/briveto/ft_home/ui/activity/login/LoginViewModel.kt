/*
 * Runs login, server lookup, ad and register-URL requests through LoginRepository in
 * viewModelScope, and publishes each successful result to its own SingleLiveEvent. A failure shows
 * a toast with the exception message instead. Every request method starts its coroutine and
 * immediately returns its event, so callers observe it and the value arrives later.
 */
package com.briveto.ft_home.ui.activity.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.event.SingleLiveEvent
import app.util.AppUtil
import com.briveto.ft_home.model.ad.AdRequest
import com.briveto.ft_home.model.ad.AdReturn
import com.briveto.ft_home.model.login.LoginInfo
import com.briveto.ft_home.model.login.LoginRequest
import com.briveto.ft_home.model.register.RegisterReturn
import com.briveto.ft_home.model.server.ServerRequest
import com.briveto.ft_home.model.server.ServerReturn
import com.briveto.ft_home.ui.toast.BToast
import com.briveto.lib_net.model.NetResult
import kotlinx.coroutines.launch

class LoginViewModel(private val loginRepository: LoginRepository) : ViewModel() {


    /**
     * Each request type has one event held for the ViewModel's lifetime, so repeated calls return
     * the same object.
     */
    private val loginResult= SingleLiveEvent<LoginInfo>()

    private val serverResult= SingleLiveEvent<ServerReturn>()

    private val adResult= SingleLiveEvent<AdReturn>()

    private val registerResult= SingleLiveEvent<RegisterReturn>()


    fun login(
        loginRequest :LoginRequest
    ): SingleLiveEvent<LoginInfo> {
        // viewModelScope uses the main dispatcher, so setValue can be called directly. Clearing
        // the ViewModel cancels the request.
        viewModelScope.launch {
            when (val result = loginRepository.login(loginRequest)) {
                is NetResult.Success -> loginResult.setValue(result.data)
                is NetResult.Error -> {
                    // On failure loginResult gets no value and observers are not notified; the
                    // toast is the only feedback.
                    BToast.makeText(AppUtil.getInstance().context, result.exception.msg, 1000, false).show()
                }
            }

        }
            // Returned before the request finishes, so the observer must be attached to receive
            // the result.
            return loginResult

    }


    fun getServer(
        serverRequest :ServerRequest
    ): SingleLiveEvent<ServerReturn> {
        viewModelScope.launch {
            // Same flow as login, but successes go to serverResult.
            when (val result = loginRepository.getServer(serverRequest)) {
                is NetResult.Success -> serverResult.setValue(result.data)
                is NetResult.Error -> {
                    BToast.makeText(AppUtil.getInstance().context, result.exception.msg, 1000, false).show()
                }
            }

        }
        return serverResult

    }


    fun getAd(
        adRequest :AdRequest
    ): SingleLiveEvent<AdReturn> {
        viewModelScope.launch {
            // Same flow, with successes published to adResult.
            when (val result = loginRepository.getAd(adRequest)) {
                is NetResult.Success -> adResult.setValue(result.data)
                is NetResult.Error -> {
                    BToast.makeText(AppUtil.getInstance().context, result.exception.msg, 1000, false).show()
                }
            }

        }
        return adResult
    }


    fun getRegisterUrl(): SingleLiveEvent<RegisterReturn> {
        viewModelScope.launch {
            // Takes no request argument; successes go to registerResult.
            when (val result = loginRepository.getRegisterUrl()) {
                is NetResult.Success -> registerResult.setValue(result.data)
                is NetResult.Error -> {
                    BToast.makeText(AppUtil.getInstance().context, result.exception.msg, 1000, false).show()
                }
            }

        }
        return registerResult
    }

}
