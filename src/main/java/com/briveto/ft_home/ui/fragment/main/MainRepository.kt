/*
 * Exposes seven suspend calls, one for each AchievementMorningApi endpoint used here: version
 * info, home page, run submission, run detail submission, slogan, notice and record query. Each
 * public method passes callRequest, inherited from BaseRepository, a lambda that calls its private
 * request counterpart, and returns the NetResult that yields. Each private counterpart asks the
 * injected RetrofitClient for an AchievementMorningApi service, calls one endpoint with the
 * request unchanged, and converts the response with handleNewResponse. The class keeps no fields
 * of its own besides the client.
 */
package com.briveto.ft_home.ui.fragment.main

import com.briveto.ft_home.api.AchievementMorningApi
import com.briveto.ft_home.model.main.MainRequest
import com.briveto.ft_home.model.main.MainReturn
import com.briveto.ft_home.model.main.NoticeRequest
import com.briveto.ft_home.model.main.NoticeReturn
import com.briveto.ft_home.model.main.SloganRequest
import com.briveto.ft_home.model.main.SloganReturn
import com.briveto.ft_home.model.run.local.QueryRecordRequest
import com.briveto.ft_home.model.run.local.QueryRecordReturn
import com.briveto.ft_home.model.run.submit.SubmitRunDetailRequest
import com.briveto.ft_home.model.run.submit.SubmitRunDetailReturn
import com.briveto.ft_home.model.run.submit.SubmitRunRequest
import com.briveto.ft_home.model.run.submit.SubmitRunReturn
import com.briveto.ft_home.model.version.VersionInfo
import com.briveto.ft_home.model.version.VersionRequest
import com.briveto.lib_net.model.NetResult
import com.briveto.lib_net.net.BaseRepository
import com.briveto.lib_net.net.RetrofitClient

/**
 * The caller supplies the client, and every request method below uses this one instance.
 */
class MainRepository(private val service: RetrofitClient) : BaseRepository() {

    /**
     * Must be called from a coroutine, and the request object reaches the versionInfo endpoint as
     * given.
     */
    suspend fun getVersionInfo(request: VersionRequest): NetResult<VersionInfo> {
        return callRequest { requestVersionInfo(request) }
    }

    suspend fun getHomePage(request: MainRequest): NetResult<MainReturn> {
        return callRequest { requestHomePage(request) }
    }

    /**
     * Sends only the SubmitRunRequest; run detail goes through its own submitRunDetail call.
     */
    suspend fun submitRun(request: SubmitRunRequest): NetResult<SubmitRunReturn> {
        return callRequest { requestSubmitRun(request) }
    }

    suspend fun submitRunDetail(request: SubmitRunDetailRequest): NetResult<SubmitRunDetailReturn> {
        return callRequest { requestSubmitRunDetail(request) }
    }

    suspend fun getSlogan(request: SloganRequest): NetResult<SloganReturn> {
        return callRequest { requestSlogan(request) }
    }

    suspend fun getNotice(request: NoticeRequest): NetResult<NoticeReturn> {
        return callRequest { requestNotice(request) }
    }

    suspend fun queryRecord(request: QueryRecordRequest): NetResult<QueryRecordReturn> {
        return callRequest { requestQueryRecord(request) }
    }

    /**
     * The client is asked for a service on every call instead of once into a field, so each
     * endpoint method repeats the createService step.
     */
    private suspend fun requestVersionInfo(request: VersionRequest): NetResult<VersionInfo> {
        val response =
            service.createService(AchievementMorningApi::class.java).versionInfo(request)
        // The NetResult built from the raw endpoint result here is what callRequest receives
        // inside getVersionInfo.
        return response.handleNewResponse()
    }

    private suspend fun requestHomePage(request: MainRequest): NetResult<MainReturn> {
        val response =
            service.createService(AchievementMorningApi::class.java).homePage(request)
        return response.handleNewResponse()
    }

    private suspend fun requestSubmitRun(request: SubmitRunRequest): NetResult<SubmitRunReturn> {
        val response =
            service.createService(AchievementMorningApi::class.java).submitRun(request)
        return response.handleNewResponse()
    }

    private suspend fun requestSubmitRunDetail(request: SubmitRunDetailRequest): NetResult<SubmitRunDetailReturn> {
        val response =
            service.createService(AchievementMorningApi::class.java).submitRunDetail(request)
        return response.handleNewResponse()
    }

    private suspend fun requestSlogan(request: SloganRequest): NetResult<SloganReturn> {
        val response =
            service.createService(AchievementMorningApi::class.java).slogan(request)
        return response.handleNewResponse()
    }

    private suspend fun requestNotice(request: NoticeRequest): NetResult<NoticeReturn> {
        val response =
            service.createService(AchievementMorningApi::class.java).notice(request)
        return response.handleNewResponse()
    }

    /**
     * Follows the same pattern as the other request methods; only the endpoint and the request and
     * result types differ.
     */
    private suspend fun requestQueryRecord(request: QueryRecordRequest): NetResult<QueryRecordReturn> {
        val response =
            service.createService(AchievementMorningApi::class.java).queryRecord(request)
        return response.handleNewResponse()
    }

}
