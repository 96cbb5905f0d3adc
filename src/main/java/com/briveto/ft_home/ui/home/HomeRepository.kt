/*
 * Fetches one page of the home list through the shared RetrofitClient, with callRequest wrapping
 * the call into a result.
 */
package com.briveto.ft_home.ui.home

import com.briveto.ft_home.api.AchievementMorningApi
import com.briveto.ft_home.model.home.HomeListRequest
import com.briveto.lib_net.net.BaseRepository
import com.briveto.lib_net.net.RetrofitClient

/** The home list's pages from the server. */
class HomeRepository(private val service: RetrofitClient) : BaseRepository() {
    /**
     * The return type is inferred from callRequest, and HomeListViewModel matches it as NetResult
     * Success or Error.
     */
    suspend fun getHomeList(request: HomeListRequest) = callRequest {
        handleResponse(service.createService(AchievementMorningApi::class.java).getHomeList(request))
    }
}
