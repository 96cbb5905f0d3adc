/*
 * Loads one page of the appeal list: the public method wraps the private request in the base
 * class's callRequest, and the request builds the API service and turns its response into a
 * NetResult with handleResponse.
 */
package com.briveto.ft_home.ui.activity.mine.appeal

import com.briveto.ft_home.api.AchievementMorningApi
import com.briveto.ft_home.model.appeal.list.AppealListRequest
import com.briveto.ft_home.model.appeal.list.AppealListReturn
import com.briveto.lib_net.model.NetResult
import com.briveto.lib_net.net.BaseRepository
import com.briveto.lib_net.net.RetrofitClient

class MyAppealRepository(val service: RetrofitClient) : BaseRepository() {

    suspend fun getAppealList(appealListRequest: AppealListRequest): NetResult<AppealListReturn> {
        return callRequest {
            requestGetAppealList(appealListRequest)
        }
    }

    private suspend fun requestGetAppealList(appealListRequest: AppealListRequest): NetResult<AppealListReturn> {
        // The service is obtained from the client on every call.
        val model = service.createService(AchievementMorningApi::class.java).getAppealList(appealListRequest)
        return handleResponse(model)
    }
}
