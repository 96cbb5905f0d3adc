/*
 * Hosts a ZBar QR-code scanning screen with a close button and a transparent status bar. The
 * camera preview and scanning follow the activity lifecycle: they start in onStart, stop in onStop
 * and are released in onDestroy. On Android 6.0 and later, the scan delegate is attached only
 * after RxPermissions reports that the camera permission was granted. Each decoded result is
 * logged, shown as the title, and followed by a short vibration, and then scanning resumes. Every
 * view lookup goes through a lazily built id-to-view cache.
 */
package com.briveto.ft_mine.ui.qrcode

import android.Manifest
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Vibrator
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.util.StatusBarHelper
import cn.bingoogolapple.qrcode.core.QRCodeView
import cn.bingoogolapple.qrcode.zbar.ZBarView
import com.briveto.ft_home.R
import com.tbruyelle.rxpermissions2.RxPermissions
import java.util.HashMap

class ScanActivity : AppCompatActivity(), QRCodeView.Delegate {
    /**
     * Created on the first findCachedView call and filled one id at a time as views are looked up.
     */
    private var viewCache:HashMap<Int?,View?>? = null
    override fun onCreate(savedInstanceState:Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scan)
        StatusBarHelper.makeStatusBarTransparent(this)
        (findCachedView(R.id.close_btn) as ImageView).setOnClickListener { finish() }
        // On API 23 and later, the camera permission is granted at runtime, so the delegate is
        // attached in the permission callback; on older versions it is attached here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) requestCameraPermission() else (findCachedView(R.id.zbarview) as ZBarView).setDelegate(this)
    }

    override fun onStart() {
        super.onStart()
        (findCachedView(R.id.zbarview) as ZBarView?)?.startCamera()
        (findCachedView(R.id.zbarview) as ZBarView?)?.startSpotAndShowRect()
    }

    override fun onStop() {
        (findCachedView(R.id.zbarview) as ZBarView?)?.stopCamera()
        super.onStop()
    }

    override fun onDestroy() {
        (findCachedView(R.id.zbarview) as ZBarView?)?.onDestroy()
        super.onDestroy()
    }

    override fun onActivityResult(requestCode:Int, resultCode:Int, data:Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        (findCachedView(R.id.zbarview) as ZBarView?)?.showScanRect()
    }

    override fun onScanQRCodeSuccess(result:String) {
        Log.e(TAG, "result:$result")
        title = "扫描结果为：$result"
        vibrate()
        (findCachedView(R.id.zbarview) as ZBarView?)?.startSpot()
    }

    /**
     * Adds the low-light hint to the tip text at most once, and removes it when the light returns.
     * Example: "Scan" becomes "Scan" plus the hint, then "Scan" again. Removal cuts the text at
     * the hint's position, so any text after the hint is dropped too.
     */
    override fun onCameraAmbientBrightnessChanged(isDark:Boolean) {
        val message = (findCachedView(R.id.zbarview) as ZBarView?)!!.scanBoxView.tipText
        if (isDark) {
            if (!message.contains("\n环境过暗，请打开闪光灯")) (findCachedView(R.id.zbarview) as ZBarView?)?.scanBoxView!!.tipText = message + "\n环境过暗，请打开闪光灯"
        } else {
            if (message.contains("\n环境过暗，请打开闪光灯")) {
                val tipText = message.substring(0, message.indexOf("\n环境过暗，请打开闪光灯"))
                (findCachedView(R.id.zbarview) as ZBarView?)?.scanBoxView!!.tipText = tipText
            }
        }
    }

    override fun onScanQRCodeOpenCameraError() {
        Log.e(TAG, "打开相机出错")
    }

    /**
     * If findViewById returns null, that null is stored, and get keeps missing, so the lookup is
     * repeated on later calls.
     */
    fun findCachedView(id:Int):View? {
        if (viewCache == null) {
            viewCache = HashMap<Int?,View?>()
        }
        var view = viewCache?.get(id)
        if (null == view) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    fun requestCameraPermission() {
        // requestEach emits one Permission result for each requested name; here that is only the
        // camera.
        RxPermissions(this).requestEach(Manifest.permission.CAMERA).subscribe { permission ->
            if (permission.granted) {
                (findCachedView(R.id.zbarview) as ZBarView).setDelegate(this)
                (findCachedView(R.id.zbarview) as ZBarView).startCamera()
                (findCachedView(R.id.zbarview) as ZBarView).startSpotAndShowRect()
            } else Toast.makeText(baseContext, "扫码二维码需要授予相机权限", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onRequestPermissionsResult(requestCode:Int, permissions:Array<String>, grantResults:IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_CAMERA_PERM -> {
                shouldShowRequestPermissionRationale(PERMISSIONS_CAMERA[0])
            }
        }
    }

    fun vibrate() {
        val vibrator = (getSystemService(Context.VIBRATOR_SERVICE)) as Vibrator
        // The duration is in milliseconds.
        vibrator.vibrate(200)
    }

    companion object {
        val TAG = ScanActivity::class.java.simpleName
        private val PERMISSIONS_CAMERA = arrayOf(Manifest.permission.CAMERA)
        private val REQUEST_CAMERA_PERM = 1024
    }
}
