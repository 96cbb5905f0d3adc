/*
 * Robolectric tests of task and free runs that feed simulated fixes through the shadow
 * LocationManager and advance the main-looper clock instead of waiting in real time. Each test
 * starts a server, logs in and grants fine, coarse and background location before any screen is
 * built. startOnTaskMap and run chain together: the map must show its markers and receive a fix
 * before a marker is tapped, and run waits out the countdown and the running flag before walking
 * the route. Results are checked on the server through MotionRecordRepository and locally in
 * LitePal's LocalRecord and LocalPoint tables.
 */
package com.briveto.ft_home.ui.activity.run

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import app.common.core.util.SpUtil
import app.util.GeoMath
import campus.server.CampusServer
import com.briveto.ft_home.R
import com.briveto.ft_home.model.login.LoginInfo
import com.briveto.ft_home.model.run.free.FreeTaskReturn
import com.briveto.ft_home.model.run.record.RunRecordRequest
import com.briveto.ft_home.model.run.record.local.LocalPoint
import com.briveto.ft_home.model.run.record.local.LocalRecord
import com.briveto.ft_home.model.run.task.RunPoint
import com.briveto.ft_home.model.run.task.RunTask
import com.briveto.ft_home.model.run.task.RunTaskReturn
import com.briveto.ft_home.ui.activity.face.FaceLivenessExpActivity
import com.briveto.ft_home.ui.activity.mine.MotionRecordRepository
import com.briveto.ft_home.ui.activity.run.free.FreeMapActivity
import com.briveto.ft_home.ui.activity.run.free.FreeRunActivity
import com.briveto.ft_home.ui.activity.run.task.RunActivity
import com.briveto.ft_home.ui.activity.run.task.TaskMapActivity
import com.briveto.ft_home.ui.activity.run.task.TaskRunActivity
import com.briveto.ft_home.ui.toast.BToast
import com.briveto.ft_home.ui.view.RingLoadButton
import com.briveto.lib_net.model.NetResult
import com.briveto.school.TestCampus
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RunTest {
    private lateinit var server: CampusServer
    private lateinit var info: LoginInfo
    /**
     * Pairs are latitude first, unlike the GeoMath rows in the last test, which put longitude
     * first; the three legs measure about 185 m, 170 m and 190 m, about 0.545 km in all.
     */
    private val route = listOf(30.2712 to 120.1185, 30.2718 to 120.1203, 30.2706 to 120.1214, 30.2699 to 120.1196)

    @Before
    fun start() {
        server = TestCampus.start()
        info = TestCampus.login()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION)
    }

    @After
    fun stop() = TestCampus.stop(server)

    private fun at(lat: Double, lng: Double, mock: Boolean = false) {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The fix gets the current wall-clock time and elapsed-realtime stamp, and the looper is
        // idled so listeners receive it before at returns.
        shadowOf(manager).simulateLocation(Location("gps").apply { latitude = lat; longitude = lng; time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos(); isMock = mock })
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The task map with its markers, a position, the first point's run sheet and a tap on its start button. */
    private fun startOnTaskMap(lat: Double, lng: Double): TaskMapActivity {
        val map = Robolectric.buildActivity(TaskMapActivity::class.java).setup().get()
        // The fix is given only after the three markers exist; tapping marker 0 must then draw a
        // polyline of five points and open the run sheet.
        TestCampus.await { map.aMap!!.markers.size == 3 }
        at(lat, lng)
        map.aMap!!.performMarkerClick(map.aMap!!.markers[0])
        assertEquals(5, map.aMap!!.polylines[0].points.size)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.start_btn).performClick()
        return map
    }

    /** Counts down, starts, runs along the route two minutes a stretch (a mock fix 550 m off it counts for nothing), then ends with the ring button. */
    private fun run(run: RunActivity<*>, token: String? = null, finish: Boolean = true) {
        // Four seconds of looper time pass the countdown before the test waits for the activity's
        // running flag.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        TestCampus.await { run.running }
        for ((lat, lng) in route) {
            // Two minutes of looper time pass before each of the four fixes, then two more before
            // the final mock fix.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
            at(lat, lng)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2))
        at(30.2750, 120.1240, mock = true)
        // Overwriting the token just before the finish tap lets a caller make the submission fail;
        // failedSubmitIsKeptAsFailedLocalRecord passes an empty token.
        if (token != null) SpUtil.putString("token", token)
        // Calls the ring button's finish listener directly instead of simulating the press that
        // would fill the ring.
        run.findViewById<RingLoadButton>(R.id.run_btn).progressListener.onFinish()
        if (finish) TestCampus.await { run.isFinishing }
    }

    /**
     * Builds TaskRunActivity's start intent without going through the map; faceFlag is passed
     * through so tests can choose whether a face check is required.
     */
    private fun taskRun(faceFlag: String) = Intent(RuntimeEnvironment.getApplication(), TaskRunActivity::class.java)
        .putExtra("rtReturn", RunTaskReturn().apply { fitDegree = "80"; this.faceFlag = faceFlag })
        .putExtra("selectedRunTask", RunTask("301", "3011", "North gate loop", "120.1185", "30.2712", listOf(RunPoint("120.1185", "30.2712"))))

    /**
     * Reads the student's runs of the given type from the server; a result other than Success
     * fails the test through the cast.
     */
    private fun serverRuns(runType: String) = runBlocking {
        val repository = GlobalContext.get().get<MotionRecordRepository>()
        (repository.getRunRecord(RunRecordRequest(info.stuNumber, runType, null, "1", "10", info.token)) as NetResult.Success).data.runList
    }

    @Test
    fun taskRunAlongItsRouteIsSubmitted() {
        val map = startOnTaskMap(30.2712, 120.1185)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_btn).performClick()
        val intent = shadowOf(map).nextStartedActivity
        assertEquals(TaskRunActivity::class.java.name, intent.component!!.className)
        val run = Robolectric.buildActivity(TaskRunActivity::class.java, intent).setup().get()
        run(run)
        val km = run.findViewById<TextView>(R.id.km_value).text.toString()
        // The shown distance must be near the route's 0.545 km, so the mock fix at the end adds
        // nothing to it.
        assertEquals(0.55, km.toDouble(), 0.05)
        assertTrue(serverRuns("0").any { it.mileage == km })
        // The shown km text is used to find the one matching LocalRecord, which must have been
        // stored with isFailed false after a successful submit.
        assertEquals(false, LitePal.where("km = ?", km).find(LocalRecord::class.java).single().isFailed)
    }

    @Test
    fun failedSubmitIsKeptAsFailedLocalRecord() {
        run(Robolectric.buildActivity(TaskRunActivity::class.java, taskRun("0")).setup().get(), token = "")
        val record = LitePal.where("isFailed = ?", "1").find(LocalRecord::class.java).single()
        // The failed record keeps one LocalPoint per route fix, four in all, and the server holds
        // no run with its mileage.
        assertEquals(route.size, LitePal.where("uuid = ?", record.uuid).find(LocalPoint::class.java).size)
        assertTrue(serverRuns("0").none { it.mileage == record.km })
    }

    @Test
    fun failedFaceCheckSubmitsNothingAndRunGoesOn() {
        val run = Robolectric.buildActivity(TaskRunActivity::class.java, taskRun("1")).setup().get()
        run(run, finish = false)
        // With faceFlag "1", finishing starts the face screen for a result instead of submitting;
        // its result is fed back, after which the toast asks for the liveness test, the run
        // continues, and nothing is stored for task 301.
        val face = shadowOf(run).nextStartedActivityForResult
        val screen = Robolectric.buildActivity(FaceLivenessExpActivity::class.java, face.intent).setup().get()
        screen.onReturn()
        shadowOf(run).receiveResult(face.intent, shadowOf(screen).resultCode, shadowOf(screen).resultIntent)
        assertEquals(run.getString(R.string.please_have_live_test), BToast.textView.text.toString())
        assertTrue(run.running && !run.isFinishing)
        assertTrue(LitePal.where("taskId = ?", "301").find(LocalRecord::class.java).isEmpty())
    }

    @Test
    fun startOutOfRangeIsRefused() {
        // This position is roughly 1.5 km from the first route point, so the start is refused with
        // a warning toast and no run screen is started.
        val map = startOnTaskMap(30.2800, 120.1300)
        assertEquals(map.getString(R.string.run_warning_content_two), BToast.textView.text.toString())
        assertNull(shadowOf(map).nextStartedActivity)
        map.findViewById<View>(R.id.movement_details).performClick()
        val details = shadowOf(map).nextStartedActivity
        assertEquals("com.briveto.ft_home.ui.activity.run.task.MovementDetailsActivity", details.component!!.className)
        // The details shortcut on the task map passes runType "0", the same type serverRuns("0")
        // reads for task runs.
        assertEquals("0", details.getStringExtra("runType"))
    }

    @Test
    fun freeRunSubmitsAsRunTypeOne() {
        val map = Robolectric.buildActivity(FreeMapActivity::class.java).setup().get()
        var intent: Intent? = null
        // The tap and confirm are repeated inside await until they produce a started activity, so
        // the test does not depend on when the screen becomes ready.
        TestCampus.await {
            map.findViewById<TextView>(R.id.run_btn).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_btn).performClick()
            intent = shadowOf(map).nextStartedActivity
            intent != null
        }
        assertEquals("401", (intent!!.getSerializableExtra("ftReturn") as FreeTaskReturn).taskId)
        run(Robolectric.buildActivity(FreeRunActivity::class.java, intent).setup().get())
        // Free runs appear on the server under runType "1", with mileage above 0.5 km.
        assertTrue(serverRuns("1").any { it.runType == "1" && it.mileage.toDouble() > 0.5 })
    }

    @Test
    fun trackFarNorthOfTheRouteDoesNotMatchIt() {
        // Rows are {longitude, latitude}; the track keeps 78 m north of the route, past 10 m + 50 m.
        val route = arrayOf(doubleArrayOf(120.1185, 30.2712), doubleArrayOf(120.1203, 30.2712))
        val track = arrayOf(doubleArrayOf(120.1185, 30.2719), doubleArrayOf(120.1203, 30.2719))
        // An exact zero is required, so any partial match between the offset track and the route
        // fails the test.
        assertEquals(0.0, GeoMath.pathMatchRatio(route, track, 10.0, 10.0), 0.0)
    }
}
