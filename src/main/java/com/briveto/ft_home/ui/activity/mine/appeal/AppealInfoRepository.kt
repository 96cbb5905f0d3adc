/*
 * Fetches one appeal's details over the network. getAppealInfo runs requestAppealInfo inside
 * BaseRepository's callRequest. requestAppealInfo creates the AchievementMorningApi service from
 * the injected RetrofitClient and passes the API call's result through handleResponse.
 */
package com.briveto.ft_home.ui.activity.mine.appeal

import com.briveto.ft_home.model.appeal.list.AppealInfo
import com.briveto.ft_home.model.appeal.list.AppealInfoRequest
import com.briveto.ft_home.api.AchievementMorningApi
import com.briveto.lib_net.model.NetResult
import com.briveto.lib_net.net.BaseRepository
import com.briveto.lib_net.net.RetrofitClient

class AppealInfoRepository constructor(private val retrofitClient: RetrofitClient) : BaseRepository() {
    suspend fun getAppealInfo(
        request: AppealInfoRequest
    ): NetResult<AppealInfo> {
        return callRequest { requestAppealInfo(request) }
    }

    suspend fun requestAppealInfo(
        request: AppealInfoRequest): NetResult<AppealInfo> {
        // A new service instance is created on every call rather than kept in a field.
        val service = retrofitClient.createService(
            AchievementMorningApi::class.java)

        return handleResponse(service.getAppealInfo(request))
    }

}
