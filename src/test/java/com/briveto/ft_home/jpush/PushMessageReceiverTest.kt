/*
 * Checks that opening a delivered push notification starts MainActivity and passes the
 * notification's alert text along as an extra.
 */
package com.briveto.ft_home.jpush

import android.os.Looper
import cn.jpush.android.api.JPushInterface
import cn.jpush.android.api.NotificationMessage
import com.briveto.ft_home.ui.activity.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PushMessageReceiverTest {
    @Test
    fun openedNotificationStartsMainActivity() {
        val app = RuntimeEnvironment.getApplication()
        JPushInterface.deliver(app, NotificationMessage.EXTRA_OPENED, NotificationMessage("Notice", "Run today"))
        // Running the main looper's queued work lets the delivery finish before the started
        // activity is read.
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        // The alert text arrives under JPush's ALERT extra key.
        assertEquals("Run today", started.getStringExtra("cn.jpush.android.ALERT"))
    }
}
