package com.briveto.ft_home.ui.mine

import android.view.View
import android.widget.TextView
import app.common.core.util.SpUtil
import campus.server.CampusServer
import com.briveto.ft_home.R
import com.briveto.ft_home.ui.fragment.mine.MineFragment
import com.briveto.school.TestCampus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MineTabTest {
    private lateinit var server: CampusServer

    @Before
    fun start() {
        server = TestCampus.start()
        TestCampus.login()
    }

    @After
    fun stop() = TestCampus.stop(server)

    @Test
    fun mineTabOpensEachScreen() {
        val fragment = TestCampus.host(MineFragment())
        val host = fragment.requireActivity()
        val view = fragment.requireView()
        assertEquals("Alice Zhang", view.findViewById<TextView>(R.id.stu_name).text.toString())
        // Screen names are relative to com.briveto.ft_home.ui.activity.mine, so entries such as
        // local.LocalRecordListActivity point into its subpackages.
        val screens = mapOf(R.id.edit_profile to "PersonalDataActivity", R.id.movement_record to "MotionRecordActivity",
            R.id.local_record to "local.LocalRecordListActivity", R.id.my_appeal to "appeal.MyAppealActivity",
            R.id.set_up to "SettingActivity", R.id.qr_code to "MyCodeActivity", R.id.about_app to "AboutAppActivity")
        for ((row, screen) in screens) {
            // nextStartedActivity removes the intent it returns, so each click's intent is read
            // once and in order.
            view.findViewById<View>(row).performClick()
            assertEquals("com.briveto.ft_home.ui.activity.mine.$screen",
                shadowOf(host).nextStartedActivity.component!!.className)
        }
        view.findViewById<View>(R.id.instructions).performClick()
        val web = shadowOf(host).nextStartedActivity
        assertEquals("com.briveto.lib_webview.WebViewActivity", web.component!!.className)
        assertEquals("https://help.campus.example/how-to-use", web.getStringExtra("url"))
    }

    @Test
    fun instructionsWithoutAnAddressAreIgnored() {
        // Writing null after login has stored an address makes the click below start no activity.
        SpUtil.putString("useUrl", null)
        val fragment = TestCampus.host(MineFragment())
        fragment.requireView().findViewById<View>(R.id.instructions).performClick()
        assertNull(shadowOf(fragment.requireActivity()).nextStartedActivity)
    }
}
