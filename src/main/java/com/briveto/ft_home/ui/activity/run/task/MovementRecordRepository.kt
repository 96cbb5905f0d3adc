/*
 * Fetches the detail of one run. The public suspend method wraps a private request in
 * BaseRepository's callRequest, and the private method passes the AchievementMorningApi
 * getRunDetail result to handleResponse, giving a NetResult<RunDetailReturn>.
 */
package com.briveto.ft_home.ui.activity.run.task

import com.briveto.ft_home.model.run.detail.RunDetailRequest
import com.briveto.ft_home.model.run.detail.RunDetailReturn
import com.briveto.lib_net.model.NetResult
import com.briveto.lib_net.net.BaseRepository
import com.briveto.lib_net.net.RetrofitClient
import com.briveto.ft_home.api.AchievementMorningApi

class MovementRecordRepository(private val service: RetrofitClient) : BaseRepository() {

    /**
     * MovementRecordViewModel branches on the Success or Error case of the NetResult returned
     * here.
     */
    suspend fun getRunDetail(runDetailRequest: RunDetailRequest): NetResult<RunDetailReturn> = callRequest {
        requestGetRunDetail(runDetailRequest )
    }

    private suspend fun requestGetRunDetail(runDetailRequest: RunDetailRequest): NetResult<RunDetailReturn> = handleResponse(
        service.createService(
            AchievementMorningApi::class.java
        ).getRunDetail(
           runDetailRequest
        )
    )

}
