/*
 * Fetches the free-run task. getFreeTask passes requestFreeTask to BaseRepository's callRequest,
 * and requestFreeTask posts the request through the AchievementMorningApi service and hands the
 * response to handleNewResponse, which yields the NetResult returned to the caller.
 */
package com.briveto.ft_home.ui.activity.run.free

import com.briveto.ft_home.api.AchievementMorningApi
import com.briveto.ft_home.model.run.free.FreeTaskRequest
import com.briveto.ft_home.model.run.free.FreeTaskReturn
import com.briveto.lib_net.model.NetResult
import com.briveto.lib_net.net.BaseRepository
import com.briveto.lib_net.net.RetrofitClient

class FreeMapRepository(val retrofitClient: RetrofitClient) : BaseRepository() {

    //使用协程suspend,自定义网络请求
    //请求结果使用NetResult封装
    suspend fun getFreeTask(
        freeTaskRequest: FreeTaskRequest

    ): NetResult<FreeTaskReturn> {
        return callRequest { requestFreeTask(freeTaskRequest) }
    }

    private suspend fun requestFreeTask(
        freeTaskRequest: FreeTaskRequest
    ): NetResult<FreeTaskReturn> {
        val response = retrofitClient.createService(AchievementMorningApi::class.java)
            .postFreeTask(freeTaskRequest)
        return handleNewResponse(response)
    }
}
