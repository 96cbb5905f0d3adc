/*
 * Fetches the mine page from the server. Each call builds the API service from the shared
 * RetrofitClient and runs the request inside BaseRepository's callRequest, which returns a
 * NetResult.
 */
package com.briveto.ft_home.ui.fragment.mine

import com.briveto.ft_home.api.AchievementMorningApi
import com.briveto.ft_home.model.mine.MineRequest
import com.briveto.ft_home.model.mine.MineReturn
import com.briveto.lib_net.model.NetResult
import com.briveto.lib_net.net.BaseRepository
import com.briveto.lib_net.net.RetrofitClient

/** The mine page (its menu) from the server. */
class MineRepository(private val service: RetrofitClient) : BaseRepository() {
    /**
     * This is a suspend function, so it must be called from a coroutine. createService runs on
     * every call.
     */
    suspend fun getMinePage(request: MineRequest): NetResult<MineReturn> = callRequest {
        service.createService(AchievementMorningApi::class.java).getMinePage(request).handleResponse()
    }
}
