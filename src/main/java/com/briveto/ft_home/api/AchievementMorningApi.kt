/*
 * Declares the server's endpoints as a Retrofit interface. Each suspend function posts its request
 * body to its path, resolved against the client's base URL, and returns the decoded reply. Callers
 * must therefore run inside a coroutine. A non-2xx status or an IO failure is thrown from the call
 * instead of being returned. Replies such as HomeListReturn, SloganReturn and QueryRecordReturn
 * extend CommonBaseModel.
 */
package com.briveto.ft_home.api

import com.briveto.ft_home.model.home.HomeListRequest
import com.briveto.ft_home.model.home.HomeListReturn
import com.briveto.ft_home.model.ad.AdRequest
import com.briveto.ft_home.model.ad.AdReturn
import com.briveto.ft_home.model.appeal.list.AppealInfo
import com.briveto.ft_home.model.appeal.list.AppealInfoRequest
import com.briveto.ft_home.model.appeal.list.AppealListRequest
import com.briveto.ft_home.model.appeal.list.AppealListReturn
import com.briveto.ft_home.model.common.month.MonthRequest
import com.briveto.ft_home.model.common.month.MonthReturn
import com.briveto.ft_home.model.common.term.TermRequest
import com.briveto.ft_home.model.common.term.TermReturn
import com.briveto.ft_home.model.login.LoginInfo
import com.briveto.ft_home.model.login.LoginRequest
import com.briveto.ft_home.model.main.MainRequest
import com.briveto.ft_home.model.main.MainReturn
import com.briveto.ft_home.model.main.NoticeRequest
import com.briveto.ft_home.model.main.NoticeReturn
import com.briveto.ft_home.model.main.SloganRequest
import com.briveto.ft_home.model.main.SloganReturn
import com.briveto.ft_home.model.mine.MineRequest
import com.briveto.ft_home.model.mine.MineReturn
import com.briveto.ft_home.model.register.RegisterReturn
import com.briveto.ft_home.model.run.detail.RunDetailRequest
import com.briveto.ft_home.model.run.detail.RunDetailReturn
import com.briveto.ft_home.model.run.free.FreeTaskRequest
import com.briveto.ft_home.model.run.free.FreeTaskReturn
import com.briveto.ft_home.model.run.local.QueryRecordRequest
import com.briveto.ft_home.model.run.local.QueryRecordReturn
import com.briveto.ft_home.model.run.record.RunRecordRequest
import com.briveto.ft_home.model.run.record.RunRecordReturn
import com.briveto.ft_home.model.run.score.RunScoreRequest
import com.briveto.ft_home.model.run.score.RunScoreReturn
import com.briveto.ft_home.model.run.start.StartRunRequest
import com.briveto.ft_home.model.run.start.StartRunReturn
import com.briveto.ft_home.model.run.submit.SubmitRunDetailRequest
import com.briveto.ft_home.model.run.submit.SubmitRunDetailReturn
import com.briveto.ft_home.model.run.submit.SubmitRunRequest
import com.briveto.ft_home.model.run.submit.SubmitRunReturn
import com.briveto.ft_home.model.run.task.RunTaskRequest
import com.briveto.ft_home.model.run.task.RunTaskReturn
import com.briveto.ft_home.model.server.PhoneServerRequest
import com.briveto.ft_home.model.server.ServerRequest
import com.briveto.ft_home.model.server.ServerReturn
import com.briveto.ft_home.model.sign.score.MorningScoreRequest
import com.briveto.ft_home.model.sign.score.MorningScoreReturn
import com.briveto.ft_home.model.sign.submit.SubmitMorningRequest
import com.briveto.ft_home.model.sign.submit.SubmitMorningReturn
import com.briveto.ft_home.model.sign.task.MorningTaskRequest
import com.briveto.ft_home.model.sign.task.MorningTaskReturn
import com.briveto.ft_home.model.test.score.TestScoreRequest
import com.briveto.ft_home.model.test.score.TestScoreReturn
import com.briveto.ft_home.model.version.VersionInfo
import com.briveto.ft_home.model.version.VersionRequest
import retrofit2.http.Body
import retrofit2.http.POST

/** The campus server's calls: each a POST of its request as JSON, answered by a flat reply. */
interface AchievementMorningApi {
    /** The tenant-server lookup; RetrofitClient keeps it on the fixed host. */
    @POST("getLesseeServer") suspend fun getServer(@Body request: ServerRequest): ServerReturn
    /**
     * Replies with the same ServerReturn type as getServer, so one handler can read either lookup.
     */
    @POST("requestPhoneServer") suspend fun requestPhoneServer(@Body request: PhoneServerRequest): ServerReturn
    @POST("getAd") suspend fun getAd(@Body request: AdRequest): AdReturn
    /**
     * The reply is decoded straight into LoginInfo rather than into a separate Return type.
     */
    @POST("login") suspend fun login(@Body request: LoginRequest): LoginInfo
    /**
     * Declares no body, so Retrofit sends the POST with an empty body.
     */
    @POST("getRegisterUrl") suspend fun getRegisterUrl(): RegisterReturn
    @POST("versionInfo") suspend fun versionInfo(@Body request: VersionRequest): VersionInfo
    @POST("homePage") suspend fun homePage(@Body request: MainRequest): MainReturn
    @POST("slogan") suspend fun slogan(@Body request: SloganRequest): SloganReturn
    /**
     * The reply type NoticeReturn differs from the slogan's, even though both calls feed the home
     * page.
     */
    @POST("notice") suspend fun notice(@Body request: NoticeRequest): NoticeReturn
    @POST("getMinePage") suspend fun getMinePage(@Body request: MineRequest): MineReturn
    /**
     * Takes the QueryRecordRequest that LocalRecordAdapter builds from a stored run and the saved
     * token. The reply's status tells whether that run is already on the server.
     */
    @POST("queryRecord") suspend fun queryRecord(@Body request: QueryRecordRequest): QueryRecordReturn
    @POST("postStartRun") suspend fun postStartRun(@Body request: StartRunRequest): StartRunReturn
    /**
     * Sends the run summary; the face image and track go separately through submitRunDetail.
     */
    @POST("submitRun") suspend fun submitRun(@Body request: SubmitRunRequest): SubmitRunReturn
    /** The one call sent unencrypted (CommonInterceptor): it carries the face image and the whole track. */
    @POST("sunRunExercisesDetail") suspend fun submitRunDetail(@Body request: SubmitRunDetailRequest): SubmitRunDetailReturn
    @POST("getRunTask") suspend fun getRunTask(@Body request: RunTaskRequest): RunTaskReturn
    @POST("postFreeTask") suspend fun postFreeTask(@Body request: FreeTaskRequest): FreeTaskReturn
    @POST("getRunDetail") suspend fun getRunDetail(@Body request: RunDetailRequest): RunDetailReturn
    @POST("getRunRecord") suspend fun getRunRecord(@Body request: RunRecordRequest): RunRecordReturn
    /**
     * TermRequest needs only schoolId and token. The reply lists terms, each marked current or
     * not.
     */
    @POST("getTerm") suspend fun getTerm(@Body request: TermRequest): TermReturn
    /**
     * MonthRequest carries a termId, the same field that TermInfo holds, so a term from getTerm
     * can select its months.
     */
    @POST("getMonth") suspend fun getMonth(@Body request: MonthRequest): MonthReturn
    @POST("getRunScore") suspend fun getRunScore(@Body request: RunScoreRequest): RunScoreReturn
    @POST("getMorningScore") suspend fun getMorningScore(@Body request: MorningScoreRequest): MorningScoreReturn
    @POST("fetchMorningTask") suspend fun fetchMorningTask(@Body request: MorningTaskRequest): MorningTaskReturn
    /**
     * This upload goes with the morning sign-in, which is where DeviceUtil's device facts are
     * used.
     */
    @POST("submitMorning") suspend fun submitMorning(@Body request: SubmitMorningRequest): SubmitMorningReturn
    @POST("getTestScore") suspend fun getTestScore(@Body request: TestScoreRequest): TestScoreReturn
    @POST("getAppealList") suspend fun getAppealList(@Body request: AppealListRequest): AppealListReturn
    /**
     * Like login, the reply is decoded directly into the info model.
     */
    @POST("getAppealInfo") suspend fun getAppealInfo(@Body request: AppealInfoRequest): AppealInfo
    /**
     * Page numbers start at 1 and are sent as strings, together with the row count per page.
     */
    @POST("getHomeList") suspend fun getHomeList(@Body request: HomeListRequest): HomeListReturn
}
