/*
 * Fetches a test score as a NetResult by getting the AchievementMorningApi service from the
 * RetrofitClient and running the call through the inherited callRequest.
 */
package com.briveto.ft_home.ui.fragment.achievement.test

import com.briveto.ft_home.api.AchievementMorningApi
import com.briveto.ft_home.model.test.score.TestScoreRequest
import com.briveto.ft_home.model.test.score.TestScoreReturn
import com.briveto.lib_net.model.NetResult
import com.briveto.lib_net.net.BaseRepository
import com.briveto.lib_net.net.RetrofitClient

class AchievementTestRepository(val service: RetrofitClient) : BaseRepository() {

    suspend fun getTestScore(request: TestScoreRequest): NetResult<TestScoreReturn> {
        return callRequest { requestGetTestScore(request) }
    }

    private suspend fun requestGetTestScore(request: TestScoreRequest): NetResult<TestScoreReturn> {
        // The service is requested from the client on every call, and handleNewResponse turns the
        // API response into the NetResult returned here.
        return service.createService(AchievementMorningApi::class.java)
            .getTestScore(request)
            .handleNewResponse()
    }

}
