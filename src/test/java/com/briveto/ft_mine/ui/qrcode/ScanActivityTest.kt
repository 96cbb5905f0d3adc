/*
 * Checks that ScanActivity, with camera permission granted, shows decoded QR text in its title. A
 * QR bitmap from QRCodeEncoder is fed to the stub ZBarView's decode as a camera frame. The text
 * reaches the activity through the view's delegate, and the title adds its own prefix.
 */
package com.briveto.ft_mine.ui.qrcode

import android.Manifest
import cn.bingoogolapple.qrcode.zbar.ZBarView
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder
import com.briveto.ft_home.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScanActivityTest {
    @Test
    fun decodedTextIsShown() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(ScanActivity::class.java).setup().get()
        activity.findViewById<ZBarView>(R.id.zbarview).decode(QRCodeEncoder.syncEncodeQRCode("QR-5011-TBA", 300))
        assertEquals("扫描结果为：QR-5011-TBA", activity.title.toString())
    }
}
