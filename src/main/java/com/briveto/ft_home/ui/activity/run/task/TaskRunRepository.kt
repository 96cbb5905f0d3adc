/*
 * Sends the run start, run submit and run detail submit requests to the server through an API
 * interface that the injected RetrofitClient builds. Each public suspend method passes a private
 * request function to the inherited callRequest. Each private function builds the API and wraps
 * the call's response with the inherited handleResponse, so every result is typed as a NetResult.
 */
package com.briveto.ft_home.ui.activity.run.task

import com.briveto.ft_home.model.run.start.StartRunRequest
import com.briveto.ft_home.model.run.start.StartRunReturn
import com.briveto.ft_home.model.run.submit.SubmitRunDetailRequest
import com.briveto.ft_home.model.run.submit.SubmitRunDetailReturn
import com.briveto.ft_home.model.run.submit.SubmitRunRequest
import com.briveto.ft_home.model.run.submit.SubmitRunReturn
import com.briveto.lib_net.model.NetResult
import com.briveto.lib_net.net.BaseRepository
import com.briveto.lib_net.net.RetrofitClient
import com.briveto.ft_home.api.AchievementMorningApi

/**
 * Only the client is kept as a field, because the API interface is requested inside each call.
 */
class TaskRunRepository(private val service: RetrofitClient) : BaseRepository() {

    /**
     * Returns whatever callRequest yields for the wrapped start request.
     */
    suspend fun startRun(startRunRequest: StartRunRequest): NetResult<StartRunReturn> =
        callRequest { requestStartRun(startRunRequest) }

    suspend fun submitRun(submitRunRequest: SubmitRunRequest): NetResult<SubmitRunReturn> =
        callRequest { requestSubmitRun(submitRunRequest) }

    suspend fun submitRunDetail(submitRunDetailRequest: SubmitRunDetailRequest): NetResult<SubmitRunDetailReturn> =
        callRequest { requestSubmitRunDetail(submitRunDetailRequest) }

    private suspend fun requestStartRun(startRunRequest: StartRunRequest): NetResult<StartRunReturn> {
        // createService is called again on every request rather than stored.
        val api = service.createService(AchievementMorningApi::class.java)
        return handleResponse(api.postStartRun(startRunRequest))
    }

    private suspend fun requestSubmitRun(submitRunRequest: SubmitRunRequest): NetResult<SubmitRunReturn> {
        val api = service.createService(AchievementMorningApi::class.java)
        return handleResponse(api.submitRun(submitRunRequest))
    }

    /**
     * Follows the same steps as the other two requests, with only the API method and result type
     * changed.
     */
    private suspend fun requestSubmitRunDetail(
        submitRunDetailRequest: SubmitRunDetailRequest
    ): NetResult<SubmitRunDetailReturn> {
        val api = service.createService(AchievementMorningApi::class.java)
        return handleResponse(api.submitRunDetail(submitRunDetailRequest))
    }
}
