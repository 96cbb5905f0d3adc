/*
 * Fetches the morning task and submits the morning entry through the AchievementMorningApi
 * Retrofit interface, giving each result back as a NetResult. Each public suspend method passes a
 * private worker to the inherited callRequest. That worker builds the API from the injected
 * RetrofitClient, makes the call and hands the raw response to the inherited handleResponse.
 */
package com.briveto.ft_home.ui.activity.morning

import com.briveto.ft_home.api.AchievementMorningApi
import com.briveto.ft_home.model.sign.submit.SubmitMorningRequest
import com.briveto.ft_home.model.sign.submit.SubmitMorningReturn
import com.briveto.ft_home.model.sign.task.MorningTaskRequest
import com.briveto.ft_home.model.sign.task.MorningTaskReturn
import com.briveto.lib_net.model.NetResult
import com.briveto.lib_net.net.BaseRepository
import com.briveto.lib_net.net.RetrofitClient

class MorningSignRepository(private val service: RetrofitClient) :BaseRepository() {
    suspend fun getMorningTask(morningTaskRequest: MorningTaskRequest): NetResult<MorningTaskReturn> {
        return callRequest {requestMorningTask(morningTaskRequest)}
    }
    private suspend fun requestMorningTask(morningTaskRequest: MorningTaskRequest): NetResult<MorningTaskReturn> {
        // A fresh service proxy is requested from the client on every call, and nothing is kept
        // between requests.
        val api = service.createService(AchievementMorningApi::class.java)
        val response = api.fetchMorningTask(morningTaskRequest)
        return handleResponse(response)
    }
    suspend fun submitMorning(submitMorningRequest: SubmitMorningRequest):NetResult<SubmitMorningReturn> {
        return callRequest { requestSubmitMorning(submitMorningRequest) }
    }

    private suspend fun requestSubmitMorning(submitMorningRequest: SubmitMorningRequest): NetResult<SubmitMorningReturn> {
        val api = service.createService(AchievementMorningApi::class.java)
        val response = api.submitMorning(submitMorningRequest)
        return handleResponse(response)
    }
}
