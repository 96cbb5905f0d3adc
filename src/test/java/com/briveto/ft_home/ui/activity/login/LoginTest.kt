/*
 * Robolectric tests drive the login screens against a test campus server that TestCampus.start
 * creates before each test and TestCampus.stop closes after it. The WeChat path is simulated end
 * to end: a package with WeChat's package name is installed, the WeChat button is tapped, the auth
 * request the screen launched is read back, and a SendAuth response carrying that request's state
 * is handed to WXEntryActivity. The phone path fills the two fields and taps the login button.
 * Outcomes are read from the next started activity, saved SpUtil values, push tags, dialogs, the
 * latest BToast text and the server's call counter.
 */
package com.briveto.ft_home.ui.activity.login

import android.Manifest
import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageInfo
import android.location.LocationManager
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import app.common.core.util.SpUtil
import campus.server.CampusServer
import cn.jpush.android.api.JPushInterface
import com.briveto.ft_home.R
import com.briveto.ft_home.ui.activity.main.MainActivity
import com.briveto.ft_home.ui.toast.BToast
import com.briveto.lib_webview.WebViewActivity
import com.briveto.school.TestCampus
import com.briveto.school.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * Lateinit because it is reassigned in loginGoesOnWhenTheNoticeIsClosed, so stop closes
     * whichever server the test ended with.
     */
    private lateinit var server: CampusServer

    @Before
    fun start() {
        server = TestCampus.start()
    }

    @After
    fun stop() = TestCampus.stop(server)

    private fun mainStartedBy(activity: android.app.Activity): Boolean {
        // Peeks instead of consuming the intent, so it can be polled inside await without removing
        // the intent that later checks, such as the flags assertion in phoneLoginEndsOnMain, read
        // with nextStartedActivity.
        val next = shadowOf(activity).peekNextStartedActivity()
        return next?.component?.className == MainActivity::class.java.name
    }

    @Test
    fun launcherShowsBothLoginButtonsAndRegister() {
        val app = RuntimeEnvironment.getApplication()
        // The app's launcher intent must resolve to LoginActivity; the non-null assertions fail
        // the test if the package has no launcher entry or component.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        assertEquals(LoginActivity::class.java.name, launch.component!!.className)
        val activity = Robolectric.buildActivity(LoginActivity::class.java, launch).setup().get()
        for (id in intArrayOf(R.id.wechat_login, R.id.phone_login, R.id.register_btn)) {
            assertTrue(activity.findViewById<TextView>(id).isShown)
        }
    }

    @Test
    fun registerDialogOpensTheFetchedUrl() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val reply = activity.viewModel.getRegisterUrl()
        // The register URL is awaited before the tap, so the dialog's confirm button starts
        // WebViewActivity with the fetched value in the "url" extra.
        TestCampus.await { reply.value != null }
        activity.findViewById<TextView>(R.id.register_btn).performClick()
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.confirm_btn).performClick()
        val page = shadowOf(activity).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, page.component!!.className)
        assertEquals("https://register.campus.example/signup", page.getStringExtra("url"))
    }

    /** Taps WeChat login and hands the screen WeChat's answer: the seed code and the request's state. */
    private fun wechatLogin(): LoginActivity {
        // Registers a package under WeChat's package name in the shadow package manager before the
        // login screen is built.
        shadowOf(RuntimeEnvironment.getApplication().packageManager)
            .installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
        login.get().findViewById<TextView>(R.id.wechat_login).performClick()
        val request = shadowOf(login.get()).nextStartedActivity
        // Pausing before the reply and resuming after it has the login screen go to the background
        // while WeChat handles the request, then come back.
        login.pause()
        val reply = SendAuth.Resp().apply {
            code = "wx-code-alice"
            // The state is read from the bundle of the request the screen launched, so the reply
            // matches that request.
            state = SendAuth.Req().apply { fromBundle(request.extras) }.state
        }
        Robolectric.buildActivity(WXEntryActivity::class.java).setup().get().onResp(reply)
        login.resume()
        return login.get()
    }

    @Test
    fun wechatLoginEndsOnMainWithTagsSet() {
        val login = wechatLogin()
        TestCampus.await { mainStartedBy(login) }
        assertNotNull(SpUtil.getString("token"))
        assertNotNull(SpUtil.getString("loginInfo"))
        // After login the stored "code" is an empty string rather than null, which is exactly what
        // this equality checks.
        assertEquals("", SpUtil.getString("code"))
        assertTrue(JPushInterface.tags.contains("13800000001"))
    }

    @Test
    fun loginGoesOnWhenTheNoticeIsClosed() {
        TestCampus.stop(server)
        // Restarts the server with these two text arguments; under them the WeChat login raises an
        // AlertDialog whose positive button must be pressed before the main screen starts.
        server = TestCampus.start("\"needShow\": \"0\"", "\"needShow\": \"1\"")
        val login = wechatLogin()
        TestCampus.await { ShadowDialog.getLatestDialog() is AlertDialog }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestCampus.await { mainStartedBy(login) }
    }

    @Test
    fun closingBeforeAFixStopsTheLocationUpdates() {
        // Both location permissions are granted before setup, so the screen registers one location
        // listener on create; destroying it before any fix must bring the count back to zero.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val locations = shadowOf(login.get().getSystemService(LocationManager::class.java))
        assertEquals(1, locations.locationUpdateListeners.size)
        login.destroy()
        assertEquals(0, locations.locationUpdateListeners.size)
    }

    private fun phoneLogin(phone: String, password: String): PhoneLoginActivity {
        val activity = Robolectric.buildActivity(PhoneLoginActivity::class.java).setup().get()
        activity.findViewById<EditText>(R.id.phone_number).setText(phone)
        activity.findViewById<EditText>(R.id.password).setText(password)
        activity.findViewById<TextView>(R.id.login_btn).performClick()
        return activity
    }

    @Test
    fun phoneLoginEndsOnMain() {
        val activity = phoneLogin("13800000001", "run123456")
        TestCampus.await { mainStartedBy(activity) }
        // The main screen is started with NEW_TASK and CLEAR_TASK together, so the flags must
        // equal exactly their OR.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK,
            shadowOf(activity).nextStartedActivity.flags)
        assertNotNull(SpUtil.getString("token"))
        assertNotNull(SpUtil.getString("loginInfo"))
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        phoneLogin("13800000001", "wrong")
        TestCampus.await { BToast.textView?.text == "wrong phone number or password" }
    }

    @Test
    fun eachEmptyOrShortInputHasItsOwnToastAndSendsNothing() {
        val app = RuntimeEnvironment.getApplication()
        // Each triple is a phone, a password and the string resource the toast must show: an empty
        // phone, a ten-digit phone, and an empty password.
        for ((phone, password, message) in listOf(
            Triple("", "run123456", R.string.please_input_phone),
            Triple("1380000000", "run123456", R.string.phone_tips_one),
            Triple("13800000001", "", R.string.please_input_password))) {
            phoneLogin(phone, password)
            // Running pending main-looper work sets the toast text before it is read.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(app.getString(message), BToast.textView.text.toString())
        }
        // The 200 ms pause gives any stray request time to reach the server before the check that
        // none of the three cases made a call.
        Thread.sleep(200)
        assertEquals(0, server.calls.get())
    }
}
