/*
 * Shows one locally saved run on a detail screen, with its stats in text views and its route drawn
 * as a line on an AMap map. The record arrives serialized in the launching intent, and its track
 * points are read from the LitePal database by the record's uuid. initData runs the setup in a
 * fixed order: it creates and configures the map view, requests location permissions, loads the
 * record, then binds its fields and draws the track. The student's name, number and avatar come
 * from the login object stored through SpUtil, and the MapView receives the activity's resume,
 * pause and destroy callbacks.
 */
package com.briveto.ft_home.ui.activity.mine.local

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.common.core.util.SpUtil
import app.util.StatusBarHelper
import app.util.TimeFormat
import com.briveto.ft_home.R
import app.databinding.ActivityMovementRecordBinding
import android.widget.ImageView
import android.widget.TextView
import com.amap.api.maps.AMap
import com.amap.api.maps.MapView
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.CustomMapStyleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.PolylineOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.briveto.ft_home.model.login.LoginInfo
import com.briveto.ft_home.model.run.record.local.LocalPoint
import com.briveto.ft_home.model.run.record.local.LocalRecord
import com.briveto.ft_home.ui.activity.run.task.MovementRecordViewModel
import com.briveto.lib_base.base.BaseActivity
import com.tbruyelle.rxpermissions2.RxPermissions
import hollowsoft.slidingdrawer.SlidingDrawer
import org.litepal.LitePal

class LocalRecordActivity : BaseActivity<MovementRecordViewModel, ActivityMovementRecordBinding>() {
    /**
     * Each of these getters looks the view up again on every access instead of caching it.
     */
    private val map_view get() = findViewById<MapView>(R.id.map_view)
    private val status_image get() = findViewById<View>(R.id.status_image)
    private val date get() = findViewById<TextView>(R.id.date)
    private val stu_name get() = findViewById<TextView>(R.id.stu_name)
    private val run_label get() = findViewById<TextView>(R.id.run_label)
    private val mile get() = findViewById<TextView>(R.id.mile)
    private val average_time_speed get() = findViewById<TextView>(R.id.average_time_speed)
    private val accumulated_time get() = findViewById<TextView>(R.id.accumulated_time)
    private val cumulative_consumption get() = findViewById<TextView>(R.id.cumulative_consumption)
    private val average_speed get() = findViewById<TextView>(R.id.average_speed)
    private val back get() = findViewById<View>(R.id.back)
    private val head_image get() = findViewById<ImageView>(R.id.head_image)
    private val drawer get() = findViewById<SlidingDrawer>(R.id.drawer)
    val backgroundLocationPermission: String =
        Manifest.permission.ACCESS_BACKGROUND_LOCATION
    var locationPermissions: Array<String> = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    // Background location is added only when both the device and the target SDK are above Android 9.
    fun resolveLocationPermissions(): Array<String> {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            if (applicationContext.applicationInfo
                    .targetSdkVersion > Build.VERSION_CODES.P
            ) {
                // The field itself is replaced, so after this call locationPermissions keeps all
                // three entries.
                locationPermissions = arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    backgroundLocationPermission
                )
            }
        }
        return locationPermissions
    }

    var localRecord: LocalRecord? = null

    fun loadLocalRecord() {
        // The intent must carry a LocalRecord under the key localRecord; the cast is non-nullable,
        // so a missing extra throws here.
        localRecord = intent.getSerializableExtra("localRecord") as LocalRecord
    }

    var aMap: AMap? = null
    /**
     * Must run after map_view.onCreate, because it reads map_view.map; the zoom of 17 set here
     * stays in effect when drawTrack later only moves the center.
     */
    fun initMap() {
        aMap = map_view.map
        aMap?.moveCamera(CameraUpdateFactory.zoomTo(17f))
        aMap?.uiSettings?.isZoomControlsEnabled = false
        val mapStyleOptions =
            CustomMapStyleOptions().setEnable(true)
                .setStyleId("YOUR_MAP_STYLE_ID")
        aMap?.setCustomMapStyle(mapStyleOptions)
    }

    fun requestLocationPermission() {
        // requestEach emits one result per permission, so a short toast appears once for each
        // permission that is denied, while granted ones do nothing.
        RxPermissions(this)
            .requestEach(*resolveLocationPermissions())
            .subscribe { permissionResult ->
                if (!permissionResult.granted) {
                    Toast.makeText(baseContext, "地图需要授予定位权限", Toast.LENGTH_SHORT).show()
                }
            }
    }

    fun bindRecordInfo() {
        status_image.visibility = View.INVISIBLE
        // Shows today's date, not the record's date; the record's submit date appears in run_label
        // instead.
        date.text =
            TimeFormat.formatCurrentTime("yyyy-MM-dd")
        val loginInfo = SpUtil.getObject(
            "loginInfo",
            LoginInfo::class.java
        )
        // Kotlin string concatenation turns a null login object into the text null-null.
        stu_name.text = loginInfo?.stuName + "-" + loginInfo?.stuNumber
        if (localRecord != null) {
            // A runType of 0 labels a task run and 1 a free run; any other value leaves the mode
            // part of the label empty, so the label starts with the separator.
            val runMode: String = when (localRecord!!.runType) {
                "0" -> getString(R.string.task_run)
                "1" -> getString(R.string.free_run)
                else -> ""
            }
            run_label.text = runMode + " ▪ " + localRecord?.submitDate + " " + localRecord?.startTime
            mile.text = localRecord?.km
            average_time_speed.text = localRecord?.avgSpeed
            accumulated_time.text = localRecord?.usedTime
            cumulative_consumption.text = localRecord?.consume
            average_speed.text = localRecord?.runPace
            // Track points are linked to the record only by uuid; the line is drawn only when at
            // least one point matches.
            val localPointList = LitePal.where(
                " uuid = ? ", localRecord?.uuid
            ).find(LocalPoint::class.java)
            if (localPointList != null && localPointList.size > 0) {
                drawTrack(localPointList)
            }
        }
    }

    override fun onDestroy() {
        // MapView needs the activity lifecycle forwarded to it, and here it is destroyed before
        // the superclass call.
        map_view.onDestroy()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        map_view.onPause()
    }

    override fun onResume() {
        super.onResume()
        map_view.onResume()
    }

    override fun initView() {
        back.setOnClickListener { finish() }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_movement_record
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarHelper.makeStatusBarTransparent(this)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // The order matters: onCreate must come before initMap, and loadLocalRecord must come
        // before bindRecordInfo, which reads localRecord.
        map_view.onCreate(savedInstanceState)
        initMap()
        requestLocationPermission()
        loadLocalRecord()
        bindRecordInfo()
        val loginInfo = SpUtil.getObject(
            "loginInfo",
            LoginInfo::class.java
        )
        // The avatar is loaded only when headPortrait is present, and it is cropped to a circle
        // into head_image.
        if (loginInfo?.headPortrait != null) {
            Glide.with(this)
                .load(loginInfo.headPortrait)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(head_image)
        }
        // Opens the sliding drawer as soon as the screen is set up.
        drawer.open()
    }

    /**
     * Builds one LatLng per stored point in query order and adds them all as a single polyline, 18
     * pixels wide, in common_blue. The camera animates only to the first point: for points A, B
     * and C, the view centers on A and one line A-B-C is drawn.
     */
    fun drawTrack(localPointList: List<LocalPoint>) {
        val mapList: MutableList<LatLng> = ArrayList()
        var isFirst = true
        for (localPoint in localPointList) {
            val lat = localPoint.latitude
            val lng = localPoint.longitude
            val mapLatLng = LatLng(lat.toDouble(), lng.toDouble())
            mapList.add(mapLatLng)
            if (isFirst) {
                aMap?.animateCamera(CameraUpdateFactory.changeLatLng(mapLatLng))
                isFirst = false
            }
        }
        aMap?.addPolyline(
            PolylineOptions().addAll(mapList).width(18f).color(
                ContextCompat.getColor(
                    baseContext,
                    R.color.common_blue
                )
            )
        )
    }
}
