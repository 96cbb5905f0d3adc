/*
 * Requests phone server data and performs phone login through Retrofit, returning each outcome as
 * a NetResult. Each public suspend call wraps a private helper. That helper builds the
 * AchievementMorningApi service from the injected client, calls one endpoint, and turns the raw
 * response into a NetResult with handleResponse from BaseRepository. No state is kept between
 * calls.
 */
package com.briveto.ft_home.ui.activity.login

import com.briveto.ft_home.model.login.LoginInfo
import com.briveto.ft_home.model.login.LoginRequest
import com.briveto.ft_home.model.server.PhoneServerRequest
import com.briveto.ft_home.model.server.ServerReturn
import com.briveto.lib_net.model.NetResult
import com.briveto.lib_net.net.BaseRepository
import com.briveto.lib_net.net.RetrofitClient
import com.briveto.ft_home.api.AchievementMorningApi

/**
 * Both public calls pass their request through callRequest as a lambda. The private helpers only
 * build the API and hand its response to handleResponse.
 */
class PhoneLoginRepository(private val service: RetrofitClient) : BaseRepository() {

    suspend fun getPhoneServer(serverRequest: PhoneServerRequest) : NetResult<ServerReturn> {
        return callRequest { requestGetPhoneServer(serverRequest) }
    }

    suspend fun login(loginRequest: LoginRequest) : NetResult<LoginInfo> {
        return callRequest { requestLogin(loginRequest) }
    }

    private suspend fun requestGetPhoneServer(serverRequest: PhoneServerRequest) : NetResult<ServerReturn> {
        // createService is called again on every request, because this class holds no API instance
        // in a field.
        val api = service.createService(AchievementMorningApi::class.java)
        val response = api.requestPhoneServer(serverRequest)
        return handleResponse(response)
    }

    private suspend fun requestLogin(loginRequest: LoginRequest) : NetResult<LoginInfo> {
        val api = service.createService(AchievementMorningApi::class.java)
        val response = api.login(loginRequest)
        return handleResponse(response)
    }
}
