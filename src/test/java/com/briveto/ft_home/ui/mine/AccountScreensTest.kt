package com.briveto.ft_home.ui.mine

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import campus.server.CampusServer
import com.briveto.ft_home.R
import com.briveto.ft_home.ui.activity.mine.AboutAppActivity
import com.briveto.ft_home.ui.activity.mine.ChangePasswordActivity
import com.briveto.ft_home.ui.activity.mine.ChangePhoneActivity
import com.briveto.ft_home.ui.activity.mine.MyCodeActivity
import com.briveto.ft_home.ui.activity.mine.SettingActivity
import com.briveto.ft_home.ui.toast.BToast
import com.briveto.school.TestCampus
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    private var server: CampusServer? = null

    @After
    fun stop() {
        server?.let { TestCampus.stop(it) }
    }

    private fun login() {
        server = TestCampus.start()
        TestCampus.login()
    }

    @Test
    fun myCodeShowsQrOfStudentId() {
        login()
        val activity = Robolectric.buildActivity(MyCodeActivity::class.java).setup().get()
        val image = activity.findViewById<ImageView>(R.id.my_code)
        // await idles the main looper until the ImageView holds a BitmapDrawable, since its bitmap
        // is read below.
        TestCampus.await { image.drawable is BitmapDrawable }
        val bitmap = (image.drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        // The pixels are read as ARGB ints and decoded with ZXing, as a scanner would. The code
        // must carry 9001, which is not the student number 2023010101 shown beside it.
        assertEquals("9001", MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source))).text)
        assertEquals("Alice Zhang", activity.findViewById<TextView>(R.id.stu_name).text.toString())
        assertEquals("2023010101", activity.findViewById<TextView>(R.id.stu_no).text.toString())
    }

    @Test
    fun aboutCheckSaysLatestOrOffersUpdate() {
        login()
        val latest = Robolectric.buildActivity(AboutAppActivity::class.java).setup().get()
        assertEquals("v1.0.0", latest.findViewById<TextView>(R.id.app_version).text.toString())
        latest.findViewById<TextView>(R.id.check_version).performClick()
        // The installed v1.0.0 gets a toast with setting_tips_error_two, not a dialog. await waits
        // for BToast's last text to match it.
        TestCampus.await { BToast.textView?.text == latest.getString(R.string.setting_tips_error_two) }
        // an older installed version than the server's
        val app = RuntimeEnvironment.getApplication()
        // The shadow package manager's mutable PackageInfo changes versionName only for what reads
        // it afterwards, so a new AboutAppActivity is built to see 0.9.5.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).versionName = "0.9.5"
        val older = Robolectric.buildActivity(AboutAppActivity::class.java).setup().get()
        older.findViewById<TextView>(R.id.check_version).performClick()
        TestCampus.await { ShadowDialog.getLatestDialog() is AlertDialog }
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun settingsLogoutReturnsToLogin() {
        login()
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        // The login phone 13800000001 shows as 138****0001, with its middle four digits starred.
        assertEquals("138****0001", settings.findViewById<TextView>(R.id.phone_number).text.toString())
        settings.findViewById<View>(R.id.change_pwd_layout).performClick()
        // Tapping change password shows a dialog whose content_text is setting_tips_error_one,
        // instead of opening the screen.
        assertEquals(settings.getString(R.string.setting_tips_error_one),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.content_text).text.toString())
        settings.findViewById<View>(R.id.log_out_layout).performClick()
        // Confirming the logout dialog must start LoginActivity and finish settings.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.confirm_btn).performClick()
        assertEquals("com.briveto.ft_home.ui.activity.login.LoginActivity",
            shadowOf(settings).nextStartedActivity.component!!.className)
        assertTrue(settings.isFinishing)
    }

    @Test
    fun changeScreensNameEachEmptyField() {
        val password = Robolectric.buildActivity(ChangePasswordActivity::class.java).setup().get()
        val submit = password.findViewById<TextView>(R.id.submit_btn)
        // Each pass clicks submit while the next field is still empty, expects that field's hint
        // as the toast, then fills the field. The fields go old, then new, then confirm.
        for ((field, message) in listOf(R.id.old_pwd to R.string.old_pwd_hint, R.id.new_pwd to R.string.new_pwd_hint,
                R.id.confirm_new_pwd to R.string.confirm_new_pwd_hint)) {
            submit.performClick()
            assertEquals(password.getString(message), BToast.textView.text.toString())
            password.findViewById<TextView>(field).text = "secret1"
        }
        val phone = Robolectric.buildActivity(ChangePhoneActivity::class.java).setup().get()
        phone.findViewById<TextView>(R.id.submit_btn).performClick()
        // Submitted blank, the phone form names the old phone field first.
        assertEquals(phone.getString(R.string.old_phone_hint), BToast.textView.text.toString())
    }
}
