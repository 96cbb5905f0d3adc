/*
 * Fetches month, run score and term data from AchievementMorningApi. Each public suspend method
 * passes a private worker to BaseRepository's callRequest, and the worker gets the API proxy from
 * the injected RetrofitClient, calls one endpoint and turns the response into a NetResult with
 * handleResponse.
 */
package com.briveto.ft_home.ui.fragment.achievement.run

import com.briveto.ft_home.api.AchievementMorningApi
import com.briveto.ft_home.model.common.month.MonthRequest
import com.briveto.ft_home.model.common.month.MonthReturn
import com.briveto.ft_home.model.common.term.TermRequest
import com.briveto.ft_home.model.common.term.TermReturn
import com.briveto.ft_home.model.run.score.RunScoreRequest
import com.briveto.ft_home.model.run.score.RunScoreReturn
import com.briveto.lib_net.model.NetResult
import com.briveto.lib_net.net.BaseRepository
import com.briveto.lib_net.net.RetrofitClient

/**
 * The class keeps no state besides the client, so the three requests need no call order.
 */
class AchievementRunRepository(private val service: RetrofitClient) : BaseRepository() {

    suspend fun getMonth(monthRequest: MonthRequest): NetResult<MonthReturn> {
        // The NetResult from callRequest is returned to the caller as is.
        return callRequest { requestGetMonth(monthRequest) }
    }

    private suspend fun requestGetMonth(monthRequest: MonthRequest): NetResult<MonthReturn> {
        // The proxy is requested from the client on every call, not kept in a field, and the other
        // two workers do the same.
        val achievementMorningApi = service.createService(AchievementMorningApi::class.java)
        val response = achievementMorningApi.getMonth(monthRequest)
        return handleResponse(response)
    }

    suspend fun getRunScore(runScoreRequest: RunScoreRequest): NetResult<RunScoreReturn> {
        return callRequest { requestGetRunScore(runScoreRequest) }
    }

    private suspend fun requestGetRunScore(runScoreRequest: RunScoreRequest): NetResult<RunScoreReturn> {
        val achievementMorningApi = service.createService(AchievementMorningApi::class.java)
        val response = achievementMorningApi.getRunScore(runScoreRequest)
        return handleResponse(response)
    }

    suspend fun getTerm(termRequest: TermRequest): NetResult<TermReturn> {
        return callRequest { requestGetTerm(termRequest) }
    }

    private suspend fun requestGetTerm(termRequest: TermRequest): NetResult<TermReturn> {
        val achievementMorningApi = service.createService(AchievementMorningApi::class.java)
        val response = achievementMorningApi.getTerm(termRequest)
        return handleResponse(response)
    }
}
