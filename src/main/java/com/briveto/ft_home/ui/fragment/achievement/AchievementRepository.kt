/*
 * Fetches term data over the network and returns it as a NetResult: getTerm runs requestGetTerm
 * inside the base class's callRequest, and requestGetTerm calls the term API built from the
 * injected client, then converts the response with handleResponse.
 */
package com.briveto.ft_home.ui.fragment.achievement

import com.briveto.ft_home.api.AchievementMorningApi
import com.briveto.ft_home.model.common.term.TermRequest
import com.briveto.ft_home.model.common.term.TermReturn
import com.briveto.lib_net.model.NetResult
import com.briveto.lib_net.net.BaseRepository
import com.briveto.lib_net.net.RetrofitClient

class AchievementRepository(val service: RetrofitClient) : BaseRepository() {

    suspend fun getTerm(request: TermRequest): NetResult<TermReturn> {
        return callRequest{
            requestGetTerm(request)
        }
    }

    suspend fun requestGetTerm(termRequest: TermRequest): NetResult<TermReturn> {
        val model = service.createService(AchievementMorningApi::class.java).getTerm(termRequest)
        return handleResponse(model)
    }
}
