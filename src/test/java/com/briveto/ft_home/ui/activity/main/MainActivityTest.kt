/*
 * Robolectric tests of the main screen after TestCampus.login, covering the home tab's figures and
 * tiles, bottom-navigation tab switching, resubmission of failed local runs, and the update
 * prompt. The server is started in a field initializer, so JUnit's fresh instance per test gets a
 * fresh server, and the After method stops it. Expected figures are fetched directly through the
 * MainRepository registered in Koin with the call helper. The activity's views are then compared
 * against them once TestCampus.await sees the views filled in.
 */
package com.briveto.ft_home.ui.activity.main

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.appcompat.app.AlertDialog
import app.common.core.util.SpUtil
import com.briveto.ft_home.R
import com.briveto.ft_home.model.main.MainRequest
import com.briveto.ft_home.model.main.MainReturn
import com.briveto.ft_home.model.run.local.QueryRecordRequest
import com.briveto.ft_home.model.run.local.QueryRecordReturn
import com.briveto.ft_home.model.run.record.local.LocalPoint
import com.briveto.ft_home.model.run.record.local.LocalRecord
import com.briveto.ft_home.ui.fragment.main.MainRepository
import com.briveto.lib_net.model.NetResult
import com.briveto.school.TestCampus
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val server = TestCampus.start()

    @After
    fun stop() = TestCampus.stop(server)

    private fun open() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Runs a suspend repository call to completion on the test thread and casts the result to
     * Success; any other result makes the cast throw, which fails the test.
     */
    private fun <T : Any> call(block: suspend MainRepository.() -> NetResult<T>) =
        (runBlocking { GlobalContext.get().get<MainRepository>().block() } as NetResult.Success<T>).data

    @Test
    fun homeTabShowsTheServersFiguresSloganNoticesAndTiles() {
        val info = TestCampus.login()
        val figures = call { getHomePage(MainRequest(info.stuNumber, info.schoolId, info.campusId, SpUtil.getString("token"))) }
        val activity = open()
        val notices = activity.findViewById<ViewFlipper>(R.id.vf_msg)
        // Both the three notices and the day's kilometres are awaited because the home data loads
        // asynchronously after setup.
        TestCampus.await { notices.childCount == 3 && activity.text(R.id.total_km).isNotEmpty() }
        assertEquals(info.stuName, activity.text(R.id.stu_name))
        assertEquals(figures.todayTotalKm, activity.text(R.id.total_km))
        assertEquals(figures.sunRunInfoVo!!.totalMileage, activity.text(R.id.accumulated_mileage))
        assertEquals("Run every day, stay healthy!", activity.text(R.id.slogan))
        assertEquals("Sun run", notices.getChildAt(0).findViewById<TextView>(R.id.notice).text)
        notices.getChildAt(0).performClick()
        assertEquals("https://img.campus.example/notice-run.png", shadowOf(activity).nextStartedActivity.getStringExtra("url"))
        // Each tile maps to an activity suffix under com.briveto.ft_home.ui.activity; for example,
        // task_run_layout must start run.task.TaskMapActivity there.
        for ((tile, screen) in mapOf(R.id.task_run_layout to "run.task.TaskMapActivity",
                R.id.free_run_layout to "run.free.FreeMapActivity", R.id.morning_sign_layout to "morning.MorningSignActivity")) {
            activity.findViewById<View>(tile).performClick()
            assertEquals("com.briveto.ft_home.ui.activity.$screen", shadowOf(activity).nextStartedActivity.component!!.className)
        }
        activity.findViewById<View>(R.id.ai_sport_layout).performClick()
        // The AI sport tile opens a web page whose URL carries the student's number as snCode.
        assertTrue(shadowOf(activity).nextStartedActivity.getStringExtra("url")!!.contains("snCode=${info.stuNumber}"))
        // On the main tab, back finishes the activity, whereas in
        // tabsSwitchAndBackReturnsToTheMainTab back from another tab returns to main instead.
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun tabsSwitchAndBackReturnsToTheMainTab() {
        TestCampus.login()
        val activity = open()
        val bar = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        for (tab in listOf(R.id.navigation_achievement, R.id.navigation_mine)) {
            bar.selectedItemId = tab
            assertEquals(tab, activity.navController.currentDestination!!.id)
        }
        // The main fragment is tagged with its destination id; switching tabs hides it instead of
        // removing it, and back must show it again without finishing.
        val main = activity.supportFragmentManager.findFragmentByTag(R.id.navigation_main.toString())!!
        assertTrue(main.isHidden)
        activity.onBackPressed()
        assertEquals(R.id.navigation_main, activity.navController.currentDestination!!.id)
        assertFalse(main.isHidden || activity.isFinishing)
    }

    @Test
    fun aFailedLocalRunIsResubmittedAndItsFlagCleared() {
        val info = TestCampus.login()
        val token = SpUtil.getString("token")!!
        val day = LocalDate.now().toString()
        // A run saved with the isFailed argument true, the current token and one LocalPoint under
        // the same uuid is what opening the main screen picks up; the test waits until its stored
        // flag turns false, then queries the server for that day's 06:30 run and expects status
        // "1".
        LocalRecord("home-1", day, "150", info.stuNumber!!, info.schoolId!!, info.phoneNumber!!, "", "", null, "301", "3011",
            "1", "80", "$day 06:30:00", "$day 06:50:00", "1200", "2.5", "7.5", "3000", "0", "", "phone", "1.0.0", "",
            "0", "8", true, token, "").save()
        LocalPoint("home-1", "120.1185", "30.2712").save()
        open()
        TestCampus.await { !LitePal.where("uuid = ?", "home-1").find(LocalRecord::class.java)[0].isFailed }
        val query = call<QueryRecordReturn> { queryRecord(QueryRecordRequest(day, "0", "$day 06:30:00", info.stuNumber!!, token)) }
        assertEquals("1", query.status)
    }

    @Test
    fun twoFailedLocalRunsAreBothResubmitted() {
        val info = TestCampus.login()
        val token = SpUtil.getString("token")!!
        val day = LocalDate.now().toString()
        // Two runs on the same day, an hour apart and under distinct uuids, check that every
        // failed row is resubmitted, not only the first, by waiting until no row has isFailed = 1.
        for ((uuid, start) in listOf("home-1" to "06:30", "home-2" to "07:30")) {
            LocalRecord(uuid, day, "150", info.stuNumber!!, info.schoolId!!, info.phoneNumber!!, "", "", null, "301", "3011",
                "1", "80", "$day $start:00", "$day $start:50", "1200", "2.5", "7.5", "3000", "0", "", "phone", "1.0.0", "",
                "0", "8", true, token, "").save()
            LocalPoint(uuid, "120.1185", "30.2712").save()
        }
        open()
        TestCampus.await { LitePal.where("isFailed = ?", "1").find(LocalRecord::class.java).isEmpty() }
    }

    @Test
    fun anOfferedUpdateDownloadsItsFile() {
        TestCampus.login()
        // an older installed version than the server's
        val app = RuntimeEnvironment.getApplication()
        // Once the update dialog is accepted, the download lands as school.apk in the external
        // cache directory, or in the internal cache directory when external storage is null, and
        // its text must equal the body the test server serves.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "0.9.5"
        val activity = open()
        TestCampus.await { ShadowDialog.getLatestDialog() != null }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val apk = File(activity.externalCacheDir ?: activity.cacheDir, "school.apk")
        TestCampus.await { apk.exists() }
        assertEquals("campus app update school.apk", apk.readText())
    }
}
