/*
 * Fetches term, month and morning-score data through AchievementMorningApi and returns each as a
 * NetResult. Each public suspend function passes a private request function to the inherited
 * callRequest. The private function gets an API proxy from the injected RetrofitClient, awaits the
 * endpoint, and hands the response to the inherited handleResponse.
 */
package com.briveto.ft_home.ui.fragment.achievement.morning

import com.briveto.ft_home.api.AchievementMorningApi
import com.briveto.ft_home.model.common.month.MonthRequest
import com.briveto.ft_home.model.common.month.MonthReturn
import com.briveto.ft_home.model.common.term.TermRequest
import com.briveto.ft_home.model.common.term.TermReturn
import com.briveto.ft_home.model.sign.score.MorningScoreRequest
import com.briveto.ft_home.model.sign.score.MorningScoreReturn
import com.briveto.lib_net.model.NetResult
import com.briveto.lib_net.net.BaseRepository
import com.briveto.lib_net.net.RetrofitClient

/**
 * The injected RetrofitClient is the only state this class holds; no result is kept between calls.
 */
class AchievementMorningRepository(
    private val service: RetrofitClient,
) : BaseRepository() {

    /**
     * These return types are inferred from callRequest, so changing what it wraps changes the
     * public signatures.
     */
    suspend fun getTerm(termRequest: TermRequest) = callRequest { requestGetTerm(termRequest) }
    suspend fun getMonth(monthRequest: MonthRequest) = callRequest { requestGetMonth(monthRequest) }
    suspend fun getMorningScore(morningScoreRequest: MorningScoreRequest) = callRequest { requestGetMorningScore(morningScoreRequest) }


    private suspend fun requestGetTerm(termRequest: TermRequest): NetResult<TermReturn> {
        // The service proxy is requested from createService on every call instead of being kept in
        // a field.
        val body = service
            .createService(AchievementMorningApi::class.java)
            .getTerm(termRequest)

        return handleResponse(body)
    }

    private suspend fun requestGetMonth(monthRequest: MonthRequest): NetResult<MonthReturn> {
        val body = service
            .createService(AchievementMorningApi::class.java)
            .getMonth(monthRequest)

        return handleResponse(body)
    }

    private suspend fun requestGetMorningScore(morningScoreRequest: MorningScoreRequest): NetResult<MorningScoreReturn> {
        val body = service
            .createService(AchievementMorningApi::class.java)
            .getMorningScore(morningScoreRequest)

        return handleResponse(body)
    }

}
