/*
 * Robolectric tests of the achievement tab and its three child fragments, each hosted on its own
 * through TestCampus.host after logging in against a fresh test server. Expected figures are
 * either fixed values from that server or fetched directly from Koin-registered repositories
 * inside runBlocking. The tests compare them with the text views once TestCampus.await sees data
 * loaded. The run and morning tests also click the month spinner and expect the figures for the
 * newly shown month, which has no records, to drop to zero.
 */
package com.briveto.ft_home.ui.fragment.achievement

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.briveto.ft_home.R
import com.briveto.ft_home.model.sign.submit.SubmitMorningRequest
import com.briveto.ft_home.ui.activity.morning.MorningSignRepository
import com.briveto.ft_home.model.run.score.RunScore
import com.briveto.ft_home.model.run.score.RunScoreRequest
import com.briveto.ft_home.ui.fragment.achievement.morning.AchievementMorningFragment
import com.briveto.ft_home.ui.fragment.achievement.run.AchievementRunFragment
import com.briveto.ft_home.ui.fragment.achievement.run.AchievementRunRepository
import com.briveto.ft_home.ui.fragment.achievement.test.AchievementTestFragment
import com.briveto.lib_net.model.NetResult
import com.briveto.school.TestCampus
import com.google.android.material.tabs.TabLayout
import com.google.gson.Gson
import com.haibin.calendarview.CalendarView
import com.haibin.calendarview.MonthView
import kotlinx.coroutines.runBlocking
import org.angmarch.views.NiceSpinner
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate
import java.time.format.DateTimeFormatter

@RunWith(RobolectricTestRunner::class)
class AchievementFragmentTest {
    private val server = TestCampus.start()

    @After
    fun stop() = TestCampus.stop(server)

    /**
     * requireView throws if the fragment's view has not been created, so this helper is only used
     * after hosting.
     */
    private fun Fragment.text(id: Int) = requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun achievementTabShowsTheCurrentTermAndThreeTabs() {
        TestCampus.login()
        val fragment = TestCampus.host(AchievementFragment())
        TestCampus.await { fragment.text(R.id.term_name).isNotEmpty() }
        assertTrue(fragment.text(R.id.term_name).startsWith("This term ("))
        val tabs = fragment.requireView().findViewById<TabLayout>(R.id.tabLayout)
        // The labels are compared exactly, including the trailing full-width space in the first
        // one.
        assertEquals(listOf("阳光跑　", "早操签到", "体能测试"), (0 until tabs.tabCount).map {
            (tabs.getTabAt(it)!!.customView as TextView).text.toString() })
        // Waiting for AchievementRunFragment checks that the first tab's child fragment gets
        // attached.
        TestCampus.await { fragment.childFragmentManager.fragments.any { it is AchievementRunFragment } }
    }

    @Test
    fun runTabShowsTheMonthsScoresAndOpensARunRecord() {
        // The month is the first seven characters of today's ISO date, for example "2024-05" from
        // "2024-05-07", with type "0".
        val info = TestCampus.login("13800000002", "pass654321")
        val expected = runBlocking {
            GlobalContext.get().get<AchievementRunRepository>().getRunScore(RunScoreRequest(info.stuNumber,
                info.schoolId, info.campusId, null, LocalDate.now().toString().substring(0, 7), "0", info.token))
        } as NetResult.Success
        val fragment = TestCampus.host(AchievementRunFragment())
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.detail_recycleView)
        // childCount counts laid-out rows, so one child means the month's single run has been
        // bound.
        TestCampus.await { list.childCount == 1 }
        assertEquals(expected.data.completedTimes, fragment.text(R.id.completed))
        assertEquals(expected.data.incompleteTimes, fragment.text(R.id.incomplete))
        assertEquals("8", fragment.text(R.id.compliance_requirements))
        assertEquals("00:15:30", fragment.text(R.id.accumulated_time))
        assertEquals("2.35km", list.getChildAt(0).findViewById<TextView>(R.id.mileage).text.toString())
        list.getChildAt(0).performClick()
        val started = shadowOf(fragment.requireActivity()).nextStartedActivity
        assertEquals("com.briveto.ft_home.ui.activity.run.task.MovementRecordActivity", started.component!!.className)
        assertEquals(expected.data.data!![0].scoreId, started.getStringExtra("scoreId"))

        fragment.requireView().findViewById<NiceSpinner>(R.id.month_spinner).performClick()
        TestCampus.await { list.adapter!!.itemCount == 0 }
        assertEquals("0", fragment.text(R.id.completed))
    }

    @Test
    fun aRunScoreWithoutAStatusIsListed() {
        val fragment = TestCampus.host(AchievementRunFragment())
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.detail_recycleView)
        // The JSON has no status field; binding it directly checks that such a score still yields
        // a row.
        fragment.movementAdapter!!.setData(listOf(Gson().fromJson(
            """{"scoreId":"9","mileage":"1.20","usedTime":"00:08:00","runTime":"2024-05-07","calorie":"60"}""",
            RunScore::class.java)))
        TestCampus.await { list.childCount == 1 }
        assertEquals("1.20km", list.getChildAt(0).findViewById<TextView>(R.id.mileage).text.toString())
    }

    @Test
    fun morningTabCountsTodaysSignInAndMarksItOnTheCalendar() {
        val info = TestCampus.login()
        // One sign-in is submitted for today before the tab opens, so completed is 1 and
        // incomplete 11 against a requirement of 12; after the month switch they become 0 and 12.
        val signed = runBlocking {
            GlobalContext.get().get<MorningSignRepository>().submitMorning(SubmitMorningRequest(info.stuNumber,
                qrCode = "QR-5011-TBA", longitude = "120.1198", latitude = "30.2703", taskId = "501", pointId = "5011",
                token = info.token))
        }
        assertTrue(signed is NetResult.Success)
        val fragment = TestCampus.host(AchievementMorningFragment())
        TestCampus.await { fragment.text(R.id.completed) == "1" }
        assertEquals("11", fragment.text(R.id.incomplete))
        assertEquals("12", fragment.text(R.id.compliance_requirements))
        assertEquals("今日已签到", fragment.text(R.id.sign_status))
        val today = LocalDate.now()
        assertEquals(today.format(DateTimeFormatter.ofPattern("yyyy.MM")), fragment.text(R.id.month_spinner))
        val month = fragment.requireView().findViewById<CalendarView>(R.id.calendarView).getChildAt(0) as MonthView
        // Calendar marks are keyed by basic ISO date, for example "20240507", and only today's key
        // may be present.
        assertEquals(setOf(today.format(DateTimeFormatter.BASIC_ISO_DATE)), month.schemes.keys)

        fragment.requireView().findViewById<NiceSpinner>(R.id.month_spinner).performClick()
        TestCampus.await { fragment.text(R.id.completed) == "0" }
        assertEquals("12", fragment.text(R.id.incomplete))
        // After the spinner click, the calendar's current-month cells belong to the month after
        // today's.
        assertEquals(today.plusMonths(1).monthValue, month.items.first { it.isCurrentMonth }.month)
    }

    @Test
    fun testTabShowsCountsAndTestItems() {
        TestCampus.login()
        val fragment = TestCampus.host(AchievementTestFragment())
        // The test tab is awaited on the tested count; the server's figures then give 3 tested, 3
        // to be tested, 2 qualified and three grid items, the first being the sprint.
        TestCampus.await { fragment.text(R.id.tested) == "3" }
        assertEquals("3", fragment.text(R.id.to_be_tested))
        assertEquals("2", fragment.text(R.id.qualified))
        val grid = fragment.requireView().findViewById<RecyclerView>(R.id.fitness_recycleView)
        assertEquals(3, grid.adapter!!.itemCount)
        assertEquals("50 m sprint", grid.getChildAt(0).findViewById<TextView>(R.id.project_name).text.toString())
    }
}
