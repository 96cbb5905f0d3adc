/*
 * Drives the morning sign-in screen against the test campus server. Each test starts the server on
 * a seed with one text swapped, logs in, allows location and opens the screen. It then moves the
 * device with simulated fixes and signs in through the QR scan or the face screen. signWith plays
 * the round trip the screen makes.
 */
package com.briveto.ft_home.morning

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.os.SystemClock
import android.util.Base64
import android.view.View
import android.widget.TextView
import campus.server.CampusServer
import com.baidu.idl.face.platform.FaceStatusNewEnum
import com.baidu.idl.face.platform.model.ImageInfo
import com.briveto.ft_home.R
import com.briveto.ft_home.ui.activity.face.FaceLivenessExpSignActivity
import com.briveto.ft_home.ui.activity.morning.MorningSignActivity
import com.briveto.school.TestCampus
import com.huawei.hms.hmsscankit.ScanKitActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MorningSignTest {
    private lateinit var server: CampusServer
    private lateinit var activity: MorningSignActivity

    @After
    fun stop() = TestCampus.stop(server)

    /** Starts the server on the seed with one text replaced, logs in and opens the screen with location allowed. */
    private fun open(seedText: String = "", replacement: String = "") {
        server = TestCampus.start(seedText, replacement)
        TestCampus.login()
        // Location is granted up front so the screen can get fixes without asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        activity = Robolectric.buildActivity(MorningSignActivity::class.java).setup().get()
        // Opening is done once the map holds two markers or a dialog, such as a closed-task
        // notice, has shown.
        TestCampus.await { activity.findViewById<com.amap.api.maps.MapView>(R.id.map_view).map.markers.size == 2 || ShadowDialog.getLatestDialog() != null }
    }

    private fun moveTo(latitude: Double, longitude: Double) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)) // past the screen's 5 s fix interval
        val location = Location(LocationManager.GPS_PROVIDER).apply {
            this.latitude = latitude; this.longitude = longitude; time = System.currentTimeMillis(); elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        // The fix is pushed through the shadow LocationManager, and the looper is then idled so
        // the screen's listeners run.
        shadowOf(activity.getSystemService(LocationManager::class.java)).simulateLocation(location)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun signButton() = activity.findViewById<TextView>(R.id.sign_btn)
    private fun notice() = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.content_text).text.toString()
    /**
     * The app's toast uses a custom view, so its text is read from toast_text.
     */
    private fun toast() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.toast_text).text.toString()

    /** Taps sign, confirms the requirement notice and hands the screen the result of the screen it started. */
    private fun <T : Activity> signWith(screen: Class<T>, extra: String = "", value: String = "", capture: (T) -> Unit = {}) {
        signButton().performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_btn).performClick()
        // The screen must have started its next step for a result, not with a plain start.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(screen.name, started.intent.component!!.className)
        // The started screen is built from that same intent with the test's extra added, such as
        // the scanned text.
        val other = Robolectric.buildActivity(screen, started.intent.putExtra(extra, value)).setup().get()
        capture(other)
        // The started screen's result code and intent are fed back as the sign screen's activity
        // result.
        shadowOf(activity).receiveResult(started.intent, shadowOf(other).resultCode, shadowOf(other).resultIntent)
    }

    @Test
    fun qrSignInChecksRangeAndCode() {
        open()
        // 30.2800 and the later 30.2704 differ by 0.0096° of latitude, about 1.07 km. At this
        // first fix, tapping sign shows a notice instead of signing.
        moveTo(30.2800, 120.1198)
        signButton().performClick()
        assertEquals(activity.getString(R.string.sign_tips_error_three), notice())
        moveTo(30.2704, 120.1198)
        // A scanned code that doesn't match gets the invalid-code toast.
        signWith(ScanKitActivity::class.java, ScanKitActivity.EXTRA_TEXT, "QR-5012-CANTEEN")
        assertEquals(activity.getString(R.string.invalid_qr_code), toast())
        signWith(ScanKitActivity::class.java, ScanKitActivity.EXTRA_TEXT, "QR-5011-TBA")
        // The matching code signs in, and the notice then shows the fourth tip.
        TestCampus.await { signButton().text == activity.getString(R.string.signed_in) }
        assertEquals(activity.getString(R.string.sign_tips_error_four), notice())
    }

    @Test
    fun locationAnswerShowsNoCameraWarning() {
        open()
        val toasts = ShadowToast.shownToastCount()
        // Request code 42 with both location grants must not raise a toast, such as one about the
        // camera.
        activity.onRequestPermissionsResult(42, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
            intArrayOf(PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED))
        assertEquals(toasts, ShadowToast.shownToastCount())
    }

    @Test
    fun dayOutsideTaskDatesClosesSignIn() {
        // The task's start date moves from 60 days ago to tomorrow, which puts today outside its
        // dates.
        open("\"taskId\": \"501\", \"startDate\": \"today-60\"", "\"taskId\": \"501\", \"startDate\": \"today+1\"")
        assertEquals(activity.getString(R.string.closed), signButton().text)
        assertEquals(activity.getString(R.string.sign_tips_error_one), notice())
        signButton().performClick()
        assertEquals(activity.getString(R.string.sign_tips_error_one), toast())
    }

    @Test
    fun faceSignInSubmitsFaceImage() {
        // signType 1 makes the screen sign in through face liveness instead of a QR scan.
        open("\"signType\": \"0\"", "\"signType\": \"1\"")
        moveTo(30.2703, 120.1198)
        val image = hashMapOf("bestImage_0_1.0" to ImageInfo().apply { base64 = Base64.encodeToString(byteArrayOf(1, 2, 3), Base64.NO_WRAP) })
        // The face screen is told that liveness finished OK with that image before its result is
        // read.
        signWith(FaceLivenessExpSignActivity::class.java) { it.onLivenessCompletion(FaceStatusNewEnum.OK, "", image, image, 1) }
        TestCampus.await { signButton().text == activity.getString(R.string.signed_in) }
    }
}
