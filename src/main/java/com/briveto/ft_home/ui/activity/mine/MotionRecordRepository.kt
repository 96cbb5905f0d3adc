/*
 * Fetches and submits running-record data over the network. Each of the six public suspend
 * functions passes a lambda to the inherited callRequest, and that lambda calls a matching private
 * request helper. Each helper asks the shared RetrofitClient for an AchievementMorningApi service,
 * calls the endpoint with the caller's request object, and converts the reply into a NetResult
 * with handleResponse. The class holds no state besides the injected client, and nothing in it
 * requires calls to happen in a particular order.
 */
package com.briveto.ft_home.ui.activity.mine

import com.briveto.ft_home.api.AchievementMorningApi
import com.briveto.ft_home.model.common.month.MonthRequest
import com.briveto.ft_home.model.common.month.MonthReturn
import com.briveto.ft_home.model.common.term.TermRequest
import com.briveto.ft_home.model.common.term.TermReturn
import com.briveto.ft_home.model.run.local.QueryRecordRequest
import com.briveto.ft_home.model.run.local.QueryRecordReturn
import com.briveto.ft_home.model.run.record.RunRecordRequest
import com.briveto.ft_home.model.run.record.RunRecordReturn
import com.briveto.ft_home.model.run.submit.SubmitRunDetailRequest
import com.briveto.ft_home.model.run.submit.SubmitRunDetailReturn
import com.briveto.ft_home.model.run.submit.SubmitRunRequest
import com.briveto.ft_home.model.run.submit.SubmitRunReturn
import com.briveto.lib_net.model.NetResult
import com.briveto.lib_net.net.BaseRepository
import com.briveto.lib_net.net.RetrofitClient

/**
 * The RetrofitClient is the only dependency. Every helper gets its API object from it when called,
 * and none is stored in a field.
 */
class MotionRecordRepository constructor(private val service: RetrofitClient) : BaseRepository() {

    /**
     * The month, record, term and query lookups all work the same way. The request object goes
     * unchanged to the helper, and callRequest decides which NetResult the caller receives.
     */
    suspend fun getMonth(
        monthRequest: MonthRequest
    ): NetResult<MonthReturn> = callRequest {
        requestGetMonth(monthRequest)
    }

    suspend fun getRunRecord(
        runRecordRequest: RunRecordRequest
    ): NetResult<RunRecordReturn> = callRequest {
        requestGetRunRecord(runRecordRequest)
    }

    suspend fun getTerm(
        termRequest: TermRequest
    ): NetResult<TermReturn> = callRequest {
        requestGetTerm(termRequest)
    }

    suspend fun queryRecord(
        queryRecordRequest: QueryRecordRequest
    ): NetResult<QueryRecordReturn> = callRequest {
        requestQueryRecord(queryRecordRequest)
    }

    /**
     * The helpers are private, so these endpoint calls are reached only through the callRequest
     * blocks above. createService runs on every call.
     */
    private suspend fun requestGetMonth(
        monthRequest: MonthRequest
    ): NetResult<MonthReturn> {
        return service.createService(AchievementMorningApi::class.java)
            .getMonth(monthRequest).handleResponse()
    }

    private suspend fun requestGetRunRecord(
        runRecordRequest: RunRecordRequest
    ): NetResult<RunRecordReturn> {
        return service.createService(AchievementMorningApi::class.java)
            .getRunRecord(runRecordRequest).handleResponse()
    }

    private suspend fun requestGetTerm(
        termRequest: TermRequest
    ): NetResult<TermReturn> {
        return service.createService(AchievementMorningApi::class.java)
            .getTerm(termRequest).handleResponse()
    }

    private suspend fun requestQueryRecord(
        queryRecordRequest: QueryRecordRequest
    ): NetResult<QueryRecordReturn> {
        return service.createService(AchievementMorningApi::class.java)
            .queryRecord(queryRecordRequest).handleResponse()
    }

    /**
     * Submissions follow the same path as the lookups. submitRun and submitRunDetail are
     * independent calls, and nothing here ties a detail submission to an earlier run submission.
     */
    suspend fun submitRun(
        submitRunRequest: SubmitRunRequest
    ): NetResult<SubmitRunReturn> = callRequest {
        requestSubmitRun(submitRunRequest)
    }

    suspend fun submitRunDetail(
        submitRunDetailRequest: SubmitRunDetailRequest
    ): NetResult<SubmitRunDetailReturn> = callRequest {
        requestSubmitRunDetail(submitRunDetailRequest)
    }

    private suspend fun requestSubmitRun(submitRunRequest: SubmitRunRequest): NetResult<SubmitRunReturn> {
        return service.createService(AchievementMorningApi::class.java)
            .submitRun(submitRunRequest).handleResponse()
    }

    private suspend fun requestSubmitRunDetail(submitRunDetailRequest: SubmitRunDetailRequest): NetResult<SubmitRunDetailReturn> {
        return service.createService(AchievementMorningApi::class.java)
            .submitRunDetail(submitRunDetailRequest).handleResponse()
    }

}
