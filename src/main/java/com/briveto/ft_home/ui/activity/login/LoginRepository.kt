/*
 * Fetches ad, server, login and register-link data through one HTTP API interface. Each public
 * suspend function hands a private worker to the inherited callRequest. The worker asks the
 * injected RetrofitClient for the AchievementMorningApi service, awaits one call, and turns the
 * raw response into a typed NetResult with handleResponse. The client is the only state, and no
 * call changes it.
 */
package com.briveto.ft_home.ui.activity.login

import com.briveto.ft_home.api.AchievementMorningApi
import com.briveto.ft_home.model.ad.AdRequest
import com.briveto.ft_home.model.ad.AdReturn
import com.briveto.ft_home.model.login.LoginInfo
import com.briveto.ft_home.model.login.LoginRequest
import com.briveto.ft_home.model.register.RegisterReturn
import com.briveto.ft_home.model.server.ServerRequest
import com.briveto.ft_home.model.server.ServerReturn
import com.briveto.lib_net.model.NetResult
import com.briveto.lib_net.net.BaseRepository
import com.briveto.lib_net.net.RetrofitClient

class LoginRepository(private val retrofitClient: RetrofitClient) : BaseRepository() {

    /**
     * The return type is inferred from what callRequest builds around the NetResult<AdReturn> that
     * the worker produces.
     */
    suspend fun getAd(request: AdRequest) = callRequest { requestGetAd(request) }
    private suspend fun requestGetAd(request: AdRequest): NetResult<AdReturn> {
        // The service is requested on every call rather than kept in a field, so each request goes
        // through createService again.
        val api = retrofitClient.createService(AchievementMorningApi::class.java)
        val response = api.getAd(request)
        return handleResponse(response)
    }

    suspend fun getServer(request: ServerRequest) = callRequest { requestGetServer(request) }
    private suspend fun requestGetServer(request: ServerRequest): NetResult<ServerReturn> {
        val api = retrofitClient.createService(AchievementMorningApi::class.java)
        val response = api.getServer(request)
        return handleResponse(response)
    }

    suspend fun login(request: LoginRequest) = callRequest { requestLogin(request) }
    private suspend fun requestLogin(request: LoginRequest): NetResult<LoginInfo> {
        val api = retrofitClient.createService(AchievementMorningApi::class.java)
        val response = api.login(request)
        return handleResponse(response)
    }

    suspend fun getRegisterUrl() = callRequest { requestGetRegisterUrl() }
    /**
     * This is the only worker that takes no request argument.
     */
    private suspend fun requestGetRegisterUrl(): NetResult<RegisterReturn> {
        val api = retrofitClient.createService(AchievementMorningApi::class.java)
        val response = api.getRegisterUrl()
        return handleResponse(response)
    }
}
