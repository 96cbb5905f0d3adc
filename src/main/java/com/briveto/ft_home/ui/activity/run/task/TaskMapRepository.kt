/*
 * Fetches a run task. getRunTask wraps the private request in callRequest, and the private method
 * hands the AchievementMorningApi getRunTask result to handleResponse.
 */
package com.briveto.ft_home.ui.activity.run.task

import com.briveto.ft_home.model.run.task.RunTaskRequest
import com.briveto.lib_net.net.BaseRepository
import com.briveto.lib_net.net.RetrofitClient
import com.briveto.ft_home.api.AchievementMorningApi

class TaskMapRepository(private val service: RetrofitClient) : BaseRepository() {

    /**
     * The return type is inferred from callRequest, not declared here.
     */
    suspend fun getRunTask(runTaskRequest : RunTaskRequest) = callRequest {
        requestRunTask(runTaskRequest)
    }

    private suspend fun requestRunTask(runTaskRequest: RunTaskRequest)= handleResponse(
        service.createService(
            AchievementMorningApi::class.java
        ).getRunTask(
            runTaskRequest
        )
    )

}
