/*
 * Shows the free-run map screen. It sets up an AMap view with a location dot fed by an
 * AMapLocationClient, asks for location permissions, shows the stored student's name and avatar,
 * and loads the free-run task through FreeMapViewModel. The activity is both the client's location
 * listener and the map's LocationSource: the map hands its listener to activate, and
 * onLocationChanged forwards filtered fixes to it. The loaded task is kept in freeTaskReturn, and
 * the run button's dialog starts FreeRunActivity only when a task had loaded.
 */
package com.briveto.ft_home.ui.activity.run.free

import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.model.CustomMapStyleOptions
import com.amap.api.maps.model.MyLocationStyle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.briveto.common.util.LocationUtil
import app.common.core.util.SpUtil
import app.util.StatusBarHelper
import app.util.TimeFormat
import com.briveto.ft_home.R
import app.databinding.MovementDetailsBinding
import com.briveto.ft_home.model.login.LoginInfo
import com.briveto.ft_home.model.run.free.FreeTaskRequest
import com.briveto.ft_home.model.run.free.FreeTaskReturn
import com.briveto.ft_home.ui.activity.run.task.MovementDetailsActivity
import app.dialog.OneButtonDialog
import com.briveto.lib_base.base.BaseActivity
import io.reactivex.functions.Consumer
import android.widget.ImageView
import android.widget.TextView
import com.amap.api.maps.MapView
import java.io.Serializable

class FreeMapActivity : BaseActivity<FreeMapViewModel, MovementDetailsBinding>(), AMapLocationListener,
    LocationSource {
    /**
     * Set in initMap from the MapView and null until then, so the safe calls made before that do
     * nothing.
     */
    private var aMap: AMap? = null
    /**
     * Created lazily by startLocation and released in deactivate or onDestroy; a later
     * startLocation then builds a new one.
     */
    private var locationClient: AMapLocationClient? = null
    /**
     * Supplied by the map through activate once this activity is its LocationSource; it is the
     * only path by which fixes reach the location dot.
     */
    private var locationChangedListener: LocationSource.OnLocationChangedListener? = null

    /**
     * Uses !!, so it requires a client that startLocation created and that has not yet been
     * released.
     */
    private fun unregisterLocationListener() {
        locationClient!!.unRegisterLocationListener(this)
    }

    /**
     * Filled by the observer in loadFreeTask when the request succeeds; it stays null until then,
     * or for good if the request fails.
     */
    private var freeTaskReturn: FreeTaskReturn? = null
    /**
     * Written by the run button just before the dialog opens, and read by the dialog's confirm
     * button.
     */
    private var canStartRun = false

    /**
     * Observed with this activity as lifecycle owner, so results are delivered only while it is
     * active and the observer is removed at destruction.
     */
    private fun loadFreeTask(freeTaskRequest: FreeTaskRequest) {
        getViewModel().getFreeTask(freeTaskRequest).observe(this, Observer { ftr -> freeTaskReturn = ftr })
    }

    private val backgroundPermission: String = "android.permission.ACCESS_BACKGROUND_LOCATION"

    /**
     * Reassigned by getRequiredPermissions, so after that call it may hold three names.
     */
    private var permissions = arrayOf(
        "android.permission.ACCESS_COARSE_LOCATION",
        "android.permission.ACCESS_FINE_LOCATION"
    )

    /**
     * The background permission is added only when the device runs above Android 9 and the app
     * also targets above it. Example: device API 30 with target 30 gives coarse, fine and
     * background, while device API 28 keeps the two foreground names.
     */
    private fun getRequiredPermissions(): Array<String> {
        val targetSdkVersion: Int
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            targetSdkVersion = applicationContext.applicationInfo.targetSdkVersion
            if (targetSdkVersion > Build.VERSION_CODES.P) {
                permissions = arrayOf("android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION", backgroundPermission)
            }
        }
        return permissions
    }


    private fun initMap() {
        aMap = map_view.map
        // Fixes the zoom at 17 before any location fix arrives.
        aMap?.moveCamera(CameraUpdateFactory.zoomTo(17f));
        aMap?.uiSettings?.isZoomControlsEnabled = false

        // After this the map calls activate with the listener that onLocationChanged feeds.
        aMap?.setLocationSource(this)
        val customStyleOptions = CustomMapStyleOptions()
            .setEnable(true)
            .setStyleId("YOUR_CUSTOM_MAP_STYLE_ID")
        aMap?.setCustomMapStyle(customStyleOptions)
        // Location starts here at once; requestLocationPermission later calls startLocation again
        // for each permission that is granted.
        startLocation()
    }

    private fun requestLocationPermission() {

        val requester = RxPermissions(this)
        // requestEach emits one Permission per name. With three names, startLocation may run up to
        // three times and the toast may show more than once.
        requester.requestEach(*getRequiredPermissions())
            .subscribe(Consumer<Permission> { permission ->
                if (permission.granted) {
                    startLocation()
                } else {
                    Toast.makeText(getBaseContext(), "地图需要授予定位权限", Toast.LENGTH_SHORT).show()
                }
            })
    }

    private fun showDialog(title: String, content: String, okName: String, img: Int) {
        val dialog: AlertDialog = OneButtonDialog(this, R.style.dialog_exit, title, content, okName, img,
            object : OneButtonDialog.OneButtonListener {
                override fun onButtonClick(btnTag: String?) {
                    // Only the confirm button with a loaded task opens FreeRunActivity. When
                    // canStartRun is false the dialog simply closes.
                    if ("confirm_btn" == btnTag && canStartRun) {
                        val intent = Intent(baseContext, FreeRunActivity::class.java)
                        // canStartRun is set true only in the run_btn branch where freeTaskReturn
                        // was non-null.
                        intent.putExtra("ftReturn", freeTaskReturn as Serializable)
                        startActivity(intent)
                    }

                }

            })
        // Centres the window by writing back its own attributes, then lets the dialog close with
        // back or an outside tap.
        val window = dialog.window
        val params = window?.attributes
        window?.setGravity(Gravity.CENTER)
        window?.attributes = params
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
    }


    /**
     * 开始定位
     */
    private fun startLocation() { //初始化定位
        // Reuses an existing client, so repeated calls from initMap and the permission callback
        // register the listener only once.
        if (locationClient == null) {
            locationClient = AMapLocationClient(applicationContext)
            locationClient!!.setLocationListener(this)
        }
        val myLocationStyle: MyLocationStyle
        myLocationStyle = MyLocationStyle() //初始化定位蓝点样式类
        // A fresh option set is built on every call and replaces the client's previous one before
        // startLocation.
        val mOption = AMapLocationClientOption()
        //设置高精度定位模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy)
        //设置运动场景
        mOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Sport)
        //设置定位间隔
        mOption.setInterval(5000)
        // The dot style gets the same 5000 ms interval as the client.
        myLocationStyle.interval(5000)
        aMap?.setMyLocationStyle(myLocationStyle) //设置定位蓝点的Style
        aMap?.isMyLocationEnabled = true // 设置为true表示启动显示定位蓝点
        //设置返回地址信息
        mOption.setNeedAddress(true)
        //不允许模拟定位
        mOption.setMockEnable(false)


        //给定位客户端对象设置定位参数
        locationClient?.setLocationOption(mOption)
        //启动定位
        locationClient?.startLocation()

    }

    /**
     * Called by the map; the stored listener is the target of every accepted fix.
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener?) {
        locationChangedListener = listener
    }

    /**
     * Stops and frees the client and clears the field, so a later startLocation creates a new
     * client.
     */
    override fun deactivate() {
        if (locationClient != null) {
            locationClient!!.stopLocation()
            locationClient!!.onDestroy()
        }
        locationClient = null
    }

    /**
     * Frees the client the same way as deactivate, then the map view, then the base class.
     */
    override fun onDestroy() {
        if (locationClient != null) {
            locationClient!!.stopLocation()
            locationClient!!.onDestroy()
            locationClient = null
        }
        map_view.onDestroy()
        super.onDestroy()
    }

    /**
     * A fix is forwarded only when it is non-null, has error code 0, is not exactly at (0.0, 0.0),
     * and LocationUtil does not report mock location. Every other fix is dropped silently.
     */
    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        if (aMapLocation != null) {
            if (aMapLocation.errorCode == 0
            ) {
                // Both coordinates must be zero for the fix to be dropped, so (0.0, 113.2) still
                // passes.
                if (aMapLocation.latitude == 0.0 && aMapLocation.longitude == 0.0
                ) {
                    return
                }
                if (LocationUtil.isMockLocation(getBaseContext())) {
                    return
                }

                locationChangedListener?.onLocationChanged(aMapLocation)
            }
        }
    }

    /**
     * Forwarded so the MapView pauses and resumes together with the activity.
     */
    override fun onPause() {
        super.onPause()
        map_view.onPause()
    }

    override fun onResume() {
        super.onResume()
        map_view.onResume()
    }

    override fun initView() {
        // Unregisters this activity from the client before finishing, so no further fixes arrive
        // while it closes.
        back.setOnClickListener {
            unregisterLocationListener()
            finish()
        }

        movement_details.setOnClickListener {
            var intent: Intent = Intent(baseContext, MovementDetailsActivity::class.java)
            // runType is sent as the String "1", so the receiver must read it as a String extra.
            intent.putExtra("runType", "1")
            startActivity(intent)
        }

        //点击跑步按钮
        run_btn.setOnClickListener {
            // Both branches show the same title, button and icon; only the content text and
            // canStartRun differ. Before the task request succeeds, confirm just closes the
            // dialog.
            if (freeTaskReturn == null) {
                canStartRun = false
                var title = getString(R.string.inform)
                var content = getString(R.string.free_run_error_content)
                var okName = getString(R.string.i_know)
                showDialog(title, content, okName, R.drawable.dialog_notice_icon)
            } else {
                canStartRun = true
                var title = getString(R.string.inform)
                var content = getString(R.string.free_run_warning_content)
                var okName = getString(R.string.i_know)
                showDialog(title, content, okName, R.drawable.dialog_notice_icon)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_free_map
    }

    override fun initData(savedInstanceState: Bundle?) {
        //将状态栏设置透明
        StatusBarHelper.makeStatusBarTransparent(this)
        // The MapView gets its saved state before initMap reads its map.
        map_view.onCreate(savedInstanceState)
        initMap()
        requestLocationPermission()

        date.text = TimeFormat.formatCurrentTime("yyyy-MM-dd")
        // Login info and token come from stored preferences, and either may be null.
        var infoBean: LoginInfo? =
            SpUtil.getObject("loginInfo", LoginInfo::class.java)
        var token: String? = SpUtil.getString("token")
        stu_name.text = infoBean?.stuName.toString() + "-" + infoBean?.stuNumber.toString()
        if (infoBean?.headPortrait != null) {
            Glide.with(this)
                .load(infoBean?.headPortrait)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(head_image)
        }
        // The task request is built only when login info exists; the token is passed even when it
        // is null.
        infoBean?.let {
            FreeTaskRequest(
                it.stuNumber,
                it.schoolId,
                it.campusId,
                token

            )
        }?.let { loadFreeTask(it) }
        menu_btn.visibility = View.GONE
    }
}

/**
 * Each property calls findViewById on every access, with nothing cached, so it works only once the
 * content view is set.
 */
private val FreeMapActivity.map_view get() = findViewById<MapView>(R.id.map_view)
private val FreeMapActivity.back get() = findViewById<View>(R.id.back)
private val FreeMapActivity.movement_details get() = findViewById<ImageView>(R.id.movement_details)
private val FreeMapActivity.run_btn get() = findViewById<TextView>(R.id.run_btn)
private val FreeMapActivity.date get() = findViewById<TextView>(R.id.date)
private val FreeMapActivity.stu_name get() = findViewById<TextView>(R.id.stu_name)
private val FreeMapActivity.head_image get() = findViewById<ImageView>(R.id.head_image)
private val FreeMapActivity.menu_btn get() = findViewById<ImageView>(R.id.menu_btn)
