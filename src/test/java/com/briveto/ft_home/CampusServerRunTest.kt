package com.briveto.ft_home

import app.common.core.util.LibraryInit
import app.common.core.util.SpUtil
import campus.server.CampusServer
import com.briveto.ft_home.model.login.LoginRequest
import com.briveto.ft_home.model.run.record.RunRecordRequest
import com.briveto.ft_home.model.run.score.RunScoreRequest
import com.briveto.ft_home.model.run.submit.SubmitRunDetailRequest
import com.briveto.ft_home.model.run.submit.SubmitRunRequest
import com.briveto.ft_home.model.run.task.RunPoint
import com.briveto.ft_home.model.server.PhoneServerRequest
import com.briveto.ft_home.ui.activity.login.PhoneLoginRepository
import com.briveto.ft_home.ui.activity.mine.MotionRecordRepository
import com.briveto.ft_home.ui.fragment.achievement.run.AchievementRunRepository
import com.briveto.ft_home.ui.fragment.main.MainRepository
import com.briveto.lib_net.model.NetResult
import com.briveto.lib_net.net.RetrofitClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class CampusServerRunTest {
    private val server = CampusServer.start(0)

    @After
    fun stop() {
        server.stop()
        System.clearProperty("campus.server.url")
    }

    @Test
    fun submittedRunShowsInRecordsAndScores() = runBlocking<Unit> {
        System.setProperty("campus.server.url", server.url())
        LibraryInit.get().init(RuntimeEnvironment.getApplication())
        val client = RetrofitClient(RuntimeEnvironment.getApplication())
        val login = PhoneLoginRepository(client)
        val wrong = login.getPhoneServer(PhoneServerRequest("13800000001", "wrong")) as NetResult.Error
        assertEquals("wrong phone number or password", wrong.exception.msg)
        val lookup = (login.getPhoneServer(PhoneServerRequest("13800000001", "run123456")) as NetResult.Success).data
        SpUtil.putString("path", lookup.path)
        val info = (login.login(LoginRequest("1", "13800000001", "run123456", "", "null", "null", lookup.token))
                as NetResult.Success).data
        val token = info.token
        val day = LocalDate.now().toString()
        val points = listOf(RunPoint("120.100", "30.200"), RunPoint("120.110", "30.210"))
        val home = MainRepository(client)
        val scoreId = (home.submitRun(SubmitRunRequest("uuid-1", day, "150", info.stuNumber, info.schoolId,
            info.phoneNumber, "", "", null, "", "", "1", "70", "$day 07:00:00", "$day 07:15:00", "00:15:00", "2.50",
            "10", "3000", "0", "", "phone", "1.0.0", "", "1", points, token, day, "0", "")) as NetResult.Success).data.scantronId
        assertTrue(home.submitRunDetail(SubmitRunDetailRequest(scoreId, info.stuNumber, "", points, token)) is NetResult.Success)
        val records = MotionRecordRepository(client).getRunRecord(RunRecordRequest(info.stuNumber, "1", null, "1", "10", token))
        assertTrue((records as NetResult.Success).data.runList.any { it.scoreId == scoreId })
        val scores = AchievementRunRepository(client).getRunScore(
            RunScoreRequest(info.stuNumber, info.schoolId, info.campusId, null, null, "1", token))
        assertTrue((scores as NetResult.Success).data.data.any { it.scoreId == scoreId && it.status == "1" })
        val refused = MotionRecordRepository(client).getRunRecord(RunRecordRequest(info.stuNumber, "1")) as NetResult.Error
        assertEquals("please log in again", refused.exception.msg)
    }
}
