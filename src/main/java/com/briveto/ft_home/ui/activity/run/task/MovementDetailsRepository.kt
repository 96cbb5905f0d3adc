/*
 * Fetches term, month and run-score data through AchievementMorningApi. Each public suspend method
 * runs its matching private request inside BaseRepository's callRequest. Each private request
 * builds the API from the injected RetrofitClient and passes the raw call result to handleResponse
 * to produce a NetResult.
 */
package com.briveto.ft_home.ui.activity.run.task

import com.briveto.ft_home.model.common.month.MonthRequest
import com.briveto.ft_home.model.common.month.MonthReturn
import com.briveto.ft_home.model.common.term.TermRequest
import com.briveto.ft_home.model.common.term.TermReturn
import com.briveto.ft_home.model.run.score.RunScoreRequest
import com.briveto.ft_home.model.run.score.RunScoreReturn
import com.briveto.lib_net.model.NetResult
import com.briveto.lib_net.net.BaseRepository
import com.briveto.lib_net.net.RetrofitClient
import com.briveto.ft_home.api.AchievementMorningApi

class MovementDetailsRepository(private val service: RetrofitClient,) : BaseRepository() {


    private suspend fun requestGetTerm(data: TermRequest): NetResult<TermReturn> {
        // The API is obtained from the client anew on every request; no instance is kept in a
        // field.
        val api = service.createService(AchievementMorningApi::class.java)
        return handleResponse(api.getTerm(data))
    }

    /**
     * The return type is inferred from callRequest, and callers must be in a coroutine because
     * this suspends.
     */
    suspend fun getTerm(data: TermRequest)= callRequest {
        requestGetTerm(data)
    }

    private suspend fun requestGetMonth(data: MonthRequest): NetResult<MonthReturn> {
        val api = service.createService(AchievementMorningApi::class.java)
        return handleResponse(api.getMonth(data))
    }

    suspend fun getMonth(data: MonthRequest)= callRequest {
        requestGetMonth(data)
    }

    private suspend fun requestGetRunScore(data: RunScoreRequest): NetResult<RunScoreReturn> {
        val api = service.createService(AchievementMorningApi::class.java)
        return handleResponse(api.getRunScore(data))
    }

    suspend fun getRunScore(data: RunScoreRequest)= callRequest {
        requestGetRunScore(data)
    }
}
