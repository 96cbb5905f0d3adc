/*
 * Runs a check-in screen on an AMap map: it loads the day's task for the logged-in user, checks
 * the date, time window and count of check-ins done, and draws the task's sign points as markers.
 * Location fixes come in through onLocationChanged into currentLocation. The sign button then
 * checks range against the nearest point and opens a notice dialog, whose confirm button starts
 * either a QR scan or a face-liveness activity. Their results come back in onActivityResult, which
 * builds a SubmitMorningRequest and posts it through submitSign. A successful post reloads the
 * task, which sets the flags and button state again.
 */
package com.briveto.ft_home.ui.activity.morning

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.amap.api.location.AMapLocationListener
import com.amap.api.location.DPoint
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.LocationSource
import com.amap.api.maps.MapView
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.CustomMapStyleOptions
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.baidu.idl.face.platform.FaceConfig
import com.baidu.idl.face.platform.FaceSDKManager
import com.baidu.idl.face.platform.listener.IInitCallback
import com.baidu.idl.face.platform.LivenessTypeEnum
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import app.util.AppUtil
import com.briveto.common.util.DateUtil
import com.briveto.common.util.DeviceUtil
import app.util.GeoMath
import com.briveto.common.util.ImageUtil
import com.briveto.common.util.LocationUtil
import com.briveto.common.util.NetUtil
import app.common.core.util.SpUtil
import app.util.StatusBarHelper
import app.util.TimeFormat
import com.briveto.ft_home.R
import com.briveto.ft_home.config.LivenessConfig
import app.databinding.MapBaseBinding
import com.briveto.ft_home.manager.FaceParamManager
import com.briveto.ft_home.model.login.LoginInfo
import com.briveto.ft_home.model.map.GeoFenceEntity
import com.briveto.ft_home.model.sign.submit.SubmitMorningRequest
import com.briveto.ft_home.model.sign.task.MorningTask
import com.briveto.ft_home.model.sign.task.MorningTaskRequest
import com.briveto.ft_home.model.sign.task.MorningTaskReturn
import com.briveto.ft_home.ui.activity.face.FaceLivenessExpSignActivity
import com.briveto.ft_home.ui.toast.BToast
import app.dialog.OneButtonDialog
import com.briveto.lib_base.base.BaseActivity
import androidx.core.app.ActivityCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.functions.Consumer
import java.util.ArrayList

/**
 * 晨午检签到
 */
class MorningSignActivity : BaseActivity<MorningSignViewModel, MapBaseBinding>(), LocationSource,
    AMapLocationListener {

    /**
     * Set in initMap and null until then, so every map call goes through a safe call.
     */
    private var aMap: AMap? = null
    private var mLocationClient: AMapLocationClient? = null
    /**
     * Handed over by the map in activate; onLocationChanged passes each accepted fix to it so the
     * map draws the location dot.
     */
    private var mListener: LocationSource.OnLocationChangedListener? = null//定位监听器

    /**
     * The last fix that passed the filters in onLocationChanged; it stays null until one arrives.
     * The submit requests build their coordinates with string templates, so a null here is sent as
     * the text "null".
     */
    private var currentLocation: DPoint? = null//当前位置信息
    /**
     * The nearest sign point picked by isWithinSignRange. Its qrCode is checked against scans, and
     * its taskId, pointId and pointName go into requests and dialog text.
     */
    private var signTask: MorningTask? = null//签到对象
    /**
     * The latest task from loadMorningTask. It is replaced each time the task loads, including the
     * reload after every successful submit.
     */
    private var taskReturn: MorningTaskReturn? = null//签到任务

    /**
     * Set to true only when loadMorningTask finds the date, time and count checks all passed. It
     * gates the sign button and the dialog's confirm path.
     */
    private var canSign: Boolean = false
    /**
     * This and the next two flags are set by loadMorningTask when a check fails. While canSign is
     * false, the sign button reads them to pick which toast to show.
     */
    private var dateOutOfRange: Boolean = false
    private var timedOut: Boolean = false
    private var alreadySigned: Boolean = false

    /**
     * The request codes are 1 for scan, 2 for face and 1000 for camera permissions. They differ so
     * onActivityResult and onRequestPermissionsResult can route each answer.
     */
    private val faceRequestCode: Int = 2 //请求码

    //后台定位权限
    private val backgroundLocationPermission = "android.permission.ACCESS_BACKGROUND_LOCATION"
    /**
     * Declared as a var because getLocationPermissions may replace it with a three-entry array.
     */
    private var locationPermissions =
        arrayOf(
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
        )

    private val cameraRequestCode = 1000

    private val scanRequestCode = 1
    /**
     * Rebuilds the shared liveness action list with four actions. Clearing it first keeps repeated
     * runs from adding duplicates. It must run before initFaceConfig, which passes this list to
     * FaceConfig; initData keeps that order.
     */
    private fun addLivenessTypes() {
        //删除全部
        LivenessConfig.livenessTypes.clear()
        LivenessConfig.livenessTypes.add(LivenessTypeEnum.Eye)
        LivenessConfig.livenessTypes.add(LivenessTypeEnum.Mouth)
        LivenessConfig.livenessTypes.add(LivenessTypeEnum.HeadRight)
        LivenessConfig.livenessTypes.add(LivenessTypeEnum.HeadLeft)
    }

    /**
     * 是否在签到范围内
     */
    private fun isWithinSignRange(): Boolean {
        // With no task or no sign points the user counts as out of range, and signTask is left as
        // it was.
        if (taskReturn == null || taskReturn!!.signPointList == null || taskReturn!!.signPointList!!.size == 0) {
            return false
        }


        // Keeps whichever point lies closest to currentLocation. For example, if signTask is 120
        // away and this point is 80 away, this point replaces it. signTask is not cleared first,
        // so a point kept from an earlier call is the starting candidate. currentLocation must be
        // non-null here; the sign button checks for null before calling this.
        taskReturn!!.signPointList!!.forEach {
            //有多个签到点时选最近的
            if (signTask == null) {
                signTask = it
            } else {
                val distanceTemp = GeoMath.lineDistance(
                    DPoint(
                        currentLocation!!.latitude,
                        currentLocation!!.longitude
                    ), DPoint(it.latitude.toDouble(), it.longitude.toDouble())
                )

                val distanceSignTask = GeoMath.lineDistance(
                    DPoint(
                        currentLocation!!.latitude,
                        currentLocation!!.longitude
                    ), DPoint(signTask!!.latitude!!.toDouble(), signTask!!.longitude!!.toDouble())
                )


                if (distanceTemp < distanceSignTask) {
                    signTask = it
                }

            }

        }

        // The distance to the chosen point is compared with the task's offsetRange, in whatever
        // unit lineDistance returns. For example, with offsetRange "100", a distance of 80 is in
        // range and 130 is not.
        val distanceSign = GeoMath.lineDistance(
            DPoint(
                currentLocation!!.latitude,
                currentLocation!!.longitude
            ), DPoint(signTask!!.latitude!!.toDouble(), signTask!!.longitude!!.toDouble())
        )

        return (distanceSign <= taskReturn!!.offsetRange!!.toDouble())
    }

    /**
     * 注销定位监听
     * */
    private fun unregisterLocationListener() {
        // Uses !!, so this needs the client to still exist; deactivate and onDestroy set it to
        // null.
        mLocationClient!!.unRegisterLocationListener(this)
    }


    /**
     * 填充地图围栏点
     */
    private fun fillGeoFenceMarkers(mtr: MorningTaskReturn) {
        // Sign points hold their coordinates as strings; each one is turned into a GeoFenceEntity
        // with double coordinates before markers are drawn.
        val locations = ArrayList<GeoFenceEntity>()
        mtr.signPointList!!.forEach {
            val entity = GeoFenceEntity()
            entity.latitude = it.latitude.toDouble()
            entity.longitude = it.longitude.toDouble()
            entity.name = it.pointName
            entity.id = it.pointId
            locations.add(entity)
        }
        addMarkersToMap(aMap, locations)
    }

    private fun createRoutePointView(id: String, name: String): View {
        // The inflated view is used only as the source for the marker's bitmap icon, showing the
        // point name.
        val view = View.inflate(baseContext, R.layout.marker_route_point, null)
        view.findViewById<TextView>(R.id.route_point_name).text = name
        return view
    }

    private fun getLocationPermissions(): Array<String> {
        // Background location is added only when the device runs above API 28 and the app also
        // targets above 28; otherwise the two-entry array is returned.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            if (applicationContext.applicationInfo.targetSdkVersion > Build.VERSION_CODES.P) {
                //API level 大于 28 时添加后台定位权限
                locationPermissions = arrayOf(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    backgroundLocationPermission
                )
            }
        }
        return locationPermissions
    }


    private fun initFaceSdk() {

        // If no face parameters are available, the SDK is not initialized at all.
        if (!initFaceConfig()) {
            return
        }
        // Starts the face SDK with a license id and the license file name. The init callbacks only
        // hop to the UI thread.
        FaceSDKManager.getInstance()
            .initialize(
                applicationContext,
                "YOUR_FACE_LICENSE_ID",
                "idl-license.face-android",
                object : IInitCallback {
                    override fun initFailure(code: Int, msg: String) {
                        runOnUiThread {
                        }
                    }

                    override fun initSuccess() {
                        runOnUiThread {
                        }
                    }
                })

    }

    private fun initMap() {
        val mapView = findViewById<MapView>(R.id.map_view)
        aMap = mapView.map
        // Sets zoom level 17 and hides the zoom buttons. It registers this activity as the
        // LocationSource, so the map calls activate and deactivate, then starts location updates
        // before any permission answer has come back.
        aMap?.moveCamera(CameraUpdateFactory.zoomTo(17f))
        aMap?.uiSettings?.isZoomControlsEnabled = false
        aMap?.setLocationSource(this)
        aMap?.setCustomMapStyle(
            CustomMapStyleOptions()
                .setEnable(true)
                .setStyleId("YOUR_MAP_STYLE_ID")
        )
        startLocationUpdates()
    }

    /**
     * 激活定位
     */
    override fun activate(onLocationChangedListener: LocationSource.OnLocationChangedListener) {
        // Keeps the map's listener so later fixes can be passed to the map.
        mListener = onLocationChangedListener
    }


    private fun loadMorningTask(request: MorningTaskRequest) {
        // Observes the result with this activity as lifecycle owner, so the block runs only while
        // the activity is active.
        viewModel.getMorningTask(request).observe(this) { mtr ->
            taskReturn = mtr

            // If the task has no sign points, nothing else changes: canSign, the flags and the
            // button keep their old state.
            if (mtr.signPointList != null && mtr.signPointList!!.size > 0) {

                val currentDateFormatted = DateUtil.getCurrentDate("yyyy/MM/dd")

                // Dashes become slashes so the task dates match the current date's "yyyy/MM/dd"
                // form. Both dates use !!, so a task with points but no dates throws here.
                val startDate = mtr.startDate!!.replace("-", "/")
                val endDate = mtr.endDate!!.replace("-", "/")

                // The checks run in order, and only the first failure is shown: date range, then
                // daily time window, then the count of check-ins done.
                if (!DateUtil.isDateInRange(currentDateFormatted, startDate, endDate)) {
                    canSign = false
                    val title = getString(R.string.hint)
                    val content = getString(R.string.sign_tips_error_one)
                    val okContent = getString(R.string.i_know)
                    showNoticeDialog(title, content, okContent, R.mipmap.dialog_notice_icon)
                    findViewById<TextView>(R.id.sign_btn).run {
                        setBackgroundResource(R.drawable.shape_round_gray)
                        text = getString(R.string.closed)
                    }
                    dateOutOfRange = true
                } else if (!DateUtil.isTimeInRange(mtr.startTime, mtr.endTime)) {
                    canSign = false
                    val title = getString(R.string.hint)
                    val content = getString(R.string.sign_tips_error_two)
                    val okContent = getString(R.string.i_know)
                    showNoticeDialog(title, content, okContent, R.mipmap.dialog_notice_icon)
                    findViewById<TextView>(R.id.sign_btn).run {
                        setBackgroundResource(R.drawable.shape_round_gray)
                        text = getString(R.string.timed_out)
                    }
                    timedOut = true
                } else if (mtr.dayNeedSignCount!!.toInt() <= mtr.dayCompSignCount!!.toInt()) {
                    canSign = false
                    val title = getString(R.string.hint)
                    val content = getString(R.string.sign_tips_error_four)
                    val okContent = getString(R.string.i_know)
                    showNoticeDialog(title, content, okContent, R.mipmap.dialog_notice_icon)
                    findViewById<TextView>(R.id.sign_btn).run {
                        setBackgroundResource(R.drawable.shape_round_gray)
                        text = getString(R.string.signed_in)
                    }
                    alreadySigned = true
                } else {
                    // Only this branch draws the sign-point markers, so markers appear only when
                    // signing is allowed.
                    canSign = true
                    fillGeoFenceMarkers(mtr)
                }
            }
        }
    }

    private fun requestCameraPermissions() {
        // Asks for camera and storage access under cameraRequestCode; onRequestPermissionsResult
        // handles the answer.
        ActivityCompat.requestPermissions(
            this, arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ), cameraRequestCode
        )
    }

    /**
     * Called by the map when its location layer turns off. It stops and destroys the client and
     * drops the reference, so the next startLocationUpdates builds a new one.
     */
    override fun deactivate() {
        mLocationClient?.apply {
            stopLocation()
            onDestroy()
        }
        mLocationClient = null
    }

    //初始化人脸SDK配置
    private fun initFaceConfig(): Boolean {
        // Copies the thresholds from FaceParamManager into the SDK's FaceConfig, adds fixed
        // capture settings, and writes the config back. It returns false when no parameters are
        // available.
        val sdkManager = FaceSDKManager.getInstance()
        val config: FaceConfig = sdkManager.faceConfig
        val paramMgr = FaceParamManager.getInstance()
        paramMgr.init(applicationContext, 0)
        // A null parameter set stops here, before any config field is touched.
        val params = paramMgr.getParams() ?: return false


        config.setBlurnessValue(params.blurness);
        config.setBrightnessValue(params.brightness);
        config.setBrightnessMaxValue(params.brightnessMax);
        config.setOcclusionLeftEyeValue(params.occlusionLeftEye);
        config.setOcclusionRightEyeValue(params.occlusionRightEye);
        config.setOcclusionNoseValue(params.occlusionNose);
        config.setOcclusionMouthValue(params.occlusionMouth);
        config.setOcclusionLeftContourValue(params.occlusionLeftContour);
        config.setOcclusionRightContourValue(params.occlusionRightContour);
        config.setOcclusionChinValue(params.occlusionChin);
        config.setHeadPitchValue(params.headPitch);
        config.setHeadYawValue(params.headYaw);
        config.setHeadRollValue(params.headRoll);
        // From here on the values are fixed in code rather than read from the parameters. The crop
        // size is 480 wide by 640 high.
        config.setMinFaceSize(200);
        config.setNotFaceValue(0.6f);
        config.setEyeClosedValue(0.7f);
        config.setCacheImageNum(3);
        // Uses the list built by addLivenessTypes, plus the random and sound flags from
        // LivenessConfig.
        config.setLivenessTypeList(LivenessConfig.livenessTypes);
        config.setLivenessRandom(LivenessConfig.livenessRandom);
        config.setSound(LivenessConfig.sound);
        config.setScale(1.0f);
        config.setCropHeight(640);
        config.setCropWidth(480);
        config.setEnlargeRatio(1.5f);
        val secType = 0
        config.setSecType(secType);
        config.setTimeDetectModule(45000);
        config.setFaceFarRatio(0.4f);
        config.setFaceClosedRatio(1.0f);

        // The config is set back on the SDK, so these values apply to later liveness sessions.
        FaceSDKManager.getInstance().setFaceConfig(config)
        return true
    }

    /**
     * 添加标记点
     */
    private fun addMarkersToMap(map: AMap?, markers: ArrayList<GeoFenceEntity>?) {
        // Does nothing when the map is not ready or when there are no points to draw.
        if (map == null) {
            return
        }
        if (markers == null || markers.size == 0) {
            return
        }
        val length = markers.size
        for (i in 0 until length) {
            val marker = markers[i]
            val markerOption: LatLng = LatLng(marker.latitude, marker.longitude)
            // Each point gets its own marker, with an icon drawn from the view that
            // createRoutePointView returns.
            map.addMarker(
                MarkerOptions().position(markerOption)
                    .icon(BitmapDescriptorFactory.fromView(createRoutePointView(marker.id, marker.name)))
            )
        }
    }

    /**
     * 显示提示弹窗
     * */
    private fun showNoticeDialog(title: String, content: String, okContent: String, icon: Int) {
        // Every notice dialog shares one listener. The confirm button goes on to capture only when
        // canSign is true and the user is in range at the moment of the click. A signType other
        // than "0" or "1" does nothing.
        val dialog = OneButtonDialog(
            this, R.style.dialog_exit,
            title,
            content,
            okContent,
            icon,
            object : OneButtonDialog.OneButtonListener {
                override fun onButtonClick(tag: String) {
                    if ("confirm_btn" == tag) {
                        if (canSign) {
                            if (isWithinSignRange()) {
                                when (taskReturn?.signType) {
                                    //扫码
                                    "0" -> {
                                        startQrScan()
                                    }
                                    //人脸
                                    "1" -> {
                                        startFaceLivenessActivity()
                                    }
                                }
                            }
                        }
                    }
                }
            }
        )
        // Reads the window attributes and sets them back after the gravity change; the window may
        // be null, so both calls are safe calls.
        val dialogWindow = dialog.window
        val lp = dialogWindow?.attributes
        // 弹窗居中显示
        dialogWindow?.setGravity(Gravity.CENTER)
        dialogWindow?.setAttributes(lp)
        // The dialog can be closed by tapping outside or with back, and closing it this way does
        // not start a scan or face check.
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
    }

    /**
     * 打开人脸识别
     * */
    private fun startFaceLivenessActivity() {
        // The result comes back to onActivityResult under faceRequestCode, carrying the
        // "isSuccess" and "imagePath" extras.
        val intent = Intent(baseContext, FaceLivenessExpSignActivity::class.java)
        startActivityForResult(intent, faceRequestCode)
    }


    /**
     * 打开扫码界面
     * */
    private fun startQrScan() {
        // The scan result returns to onActivityResult under scanRequestCode.
        val options = HmsScanAnalyzerOptions.Creator().setHmsScanTypes(0).create()
        ScanUtil.startScan(this, scanRequestCode, options)
    }

    /**
     * 开启定位
     */
    private fun startLocationUpdates() {
        // The client is built and the listener registered only when no client exists, so repeated
        // calls reuse one client and only refresh its options.
        if (mLocationClient == null) {
            mLocationClient = AMapLocationClient(applicationContext)
            mLocationClient!!.setLocationListener(this)
        }

        // The map's location layer uses the same 5000 ms interval as the client.
        val locationStyle = MyLocationStyle()

        //初始化定位参数
        val mLocationOption = AMapLocationClientOption()
        //设置定位模式为高精度模式
        mLocationOption.locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
        //设置定位场景为运动
        mLocationOption.locationPurpose = AMapLocationClientOption.AMapLocationPurpose.Sport
        // 5 * 1000 gives a 5000 ms interval between fixes.
        mLocationOption.interval = (5 * 1000).toLong() //定位间隔
        //设置定位间隔,单位毫秒
        locationStyle.interval((5 * 1000).toLong())
        // 设置定位蓝点的Style
        aMap?.setMyLocationStyle(locationStyle)
        // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
        aMap?.setMyLocationEnabled(true)
        //返回地址信息
        mLocationOption.isNeedAddress = true
        //不允许模拟定位
        mLocationOption.isMockEnable = false
        //给定位客户端对象设置定位参数
        mLocationClient?.setLocationOption(mLocationOption)
        //启动定位
        mLocationClient?.startLocation()
    }


    /**
     * On a successful submit, it shows a success toast and then reloads the task, so the counts,
     * flags and button state reflect the new check-in.
     */
    private fun submitSign(request: SubmitMorningRequest) {
        viewModel.submitMorning(request).observe(this) {
            var toast: BToast? = null
            // A task that needs one check-in a day gets the plain message. Otherwise the message
            // shows the done count plus one: with "1" done, it reads as the 2nd check-in.
            toast = if (taskReturn?.dayNeedSignCount == "1") {
                BToast.makeToastWithFlag(
                    context,
                    getString(R.string.morning_submit_success),
                    1000, true
                )

            } else {
                val successTimes = taskReturn!!.dayCompSignCount!!.toInt()
                BToast.makeToastWithFlag(
                    context,
                    getString(R.string.morning_submit_success_times, (successTimes + 1).toString()),
                    1000, true
                )
            }
            toast?.show()
            // The reload uses the same stored login info and token as initData and is skipped when
            // no login info is stored.
            val loginInfo = SpUtil.getObject("loginInfo", LoginInfo::class.java)
            val token = SpUtil.getString("token")

            if (loginInfo != null) {
                loadMorningTask(
                    MorningTaskRequest(
                        loginInfo.stuNumber,
                        loginInfo.phoneNumber,
                        loginInfo.schoolId,
                        loginInfo.campusId,
                        token
                    )
                )
            }
        }
    }

    /**
     * Handles the returns from the QR scan and from the face-liveness activity.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled result or one without data is ignored for every request code.
        if (resultCode == Activity.RESULT_OK && data != null) {
            when (requestCode) {
                scanRequestCode -> {
                    // The scan kit returns its result as an HmsScan under the "SCAN_RESULT" extra.
                    val obj: HmsScan? = data.getParcelableExtra("SCAN_RESULT")
                    // An empty or missing scan value is dropped without any message.
                    if (TextUtils.isEmpty(obj?.originalValue)) {
                        return
                    }
                    // The scanned text must equal the qrCode of the sign point chosen by the range
                    // check that came before the scan.
                    if (obj?.originalValue == signTask?.qrCode) {
                        val loginInfo = SpUtil.getObject("loginInfo", LoginInfo::class.java)
                        val token = SpUtil.getString("token")
                        // The machine string goes in the request's phoneInfo field, in the form
                        // "CN001/<device id>/<model>/<os version>/<app version>".
                        val machineCodeStr =
                            "CN001/${DeviceUtil.getDeviceId(baseContext)}/${DeviceUtil.getModel()}/${DeviceUtil.getOsVersion()}/${
                                DeviceUtil.getAppVersion()
                            }"
                        // A scan submit sends an empty headImage and uses the scanned value as
                        // qrCode.
                        val submitMorningRequest = SubmitMorningRequest(
                            stuNumber = loginInfo?.stuNumber,
                            phoneNumber = loginInfo?.phoneNumber,
                            qrCode = obj?.originalValue,
                            headImage = "",
                            mac = DeviceUtil.getMacAddress(this),
                            longitude = "${currentLocation?.longitude}",
                            latitude = "${currentLocation?.latitude}",
                            phoneInfo = machineCodeStr,
                            appVersion = AppUtil.getVersionName(applicationContext),
                            taskId = signTask?.taskId,
                            pointId = signTask?.pointId,
                            baseStation = NetUtil.getIpAddress(baseContext),
                            signType = taskReturn?.signType,
                            token = token
                        )
                        submitSign(submitMorningRequest)

                    } else {
                        // Any other code gets an invalid-QR toast, and nothing is submitted.
                        val toast = BToast.makeToastWithFlag(
                            context,
                            getString(R.string.invalid_qr_code),
                            1000, false
                        )
                        toast.show()
                    }


                }
                faceRequestCode -> {
                    when (resultCode) {
                        Activity.RESULT_OK -> {
                            // A liveness run that did not succeed submits nothing and shows
                            // nothing.
                            if (!data.getBooleanExtra("isSuccess", false)) {
                                return
                            }
                            // The captured face image path is read here; ImageUtil.toBase64 sends
                            // it as base64 in headImage, and qrCode is taken from signTask because
                            // no scan happened.
                            val imagePath = data.getStringExtra("imagePath")
                            //发起请求
                            val loginInfo =
                                SpUtil.getObject("loginInfo", LoginInfo::class.java)
                            val token = SpUtil.getString("token")
                            val machineCodeStr =
                                "CN001/${DeviceUtil.getDeviceId(baseContext)}/${DeviceUtil.getModel()}/${DeviceUtil.getOsVersion()}/${
                                    DeviceUtil.getAppVersion()
                                }"
                            val submitMorningRequest = SubmitMorningRequest(
                                stuNumber = loginInfo?.stuNumber,
                                phoneNumber = loginInfo?.phoneNumber,
                                qrCode = signTask?.qrCode,
                                headImage = ImageUtil.toBase64(imagePath),
                                mac = DeviceUtil.getMacAddress(this),
                                longitude = "${currentLocation?.longitude}",
                                latitude = "${currentLocation?.latitude}",
                                phoneInfo = machineCodeStr,
                                appVersion = AppUtil.getVersionName(applicationContext),
                                taskId = signTask?.taskId,
                                pointId = signTask?.pointId,
                                baseStation = NetUtil.getIpAddress(baseContext),
                                signType = taskReturn?.signType,
                                token = token
                            )
                            submitSign(submitMorningRequest)

                        }
                        else -> {
                            BToast.makeToastWithFlag(
                                context,
                                getString(R.string.please_have_live_test), 1000, true
                            ).show()
                            return
                        }
                    }
                }
                else -> {
                    return
                }
            }
        }
    }

    /**
     * 销毁定位客户端和地图
     * **/
    override fun onDestroy() {
        // Stops and destroys the location client first, then the MapView, then calls super. The
        // null assignment targets the activity's field.
        mLocationClient?.apply {
            stopLocation()
            onDestroy()
            mLocationClient = null
        }
        findViewById<MapView>(R.id.map_view).onDestroy()
        super.onDestroy()
    }


    /**
     * 定位结果回调
     * **/
    override fun onLocationChanged(location: AMapLocation?) {
        // A fix is used only when errorCode is 0 (AMap's success code), it is not exactly 0,0, and
        // LocationUtil does not report a mock location. Rejected fixes leave currentLocation
        // unchanged.
        if (location == null) return
        if (location.errorCode == 0) {
            if (location.latitude == 0.0 && location.longitude == 0.0) {
                return
            }
            if (LocationUtil.isMockLocation(baseContext)) {
                return
            }


            // 显示系统小蓝点
            mListener?.onLocationChanged(location)
            //当前位置
            currentLocation =
                DPoint(location.latitude, location.longitude)
        }
    }

    /**
     * The MapView has to be given the activity's lifecycle events; onResume, onSaveInstanceState
     * and onDestroy pass them on the same way.
     */
    override fun onPause() {
        super.onPause()
        findViewById<MapView>(R.id.map_view).onPause()
    }

    //获取权限后 执行回调的地方
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only one request can be open at a time: the location answer lets the camera request
        // go out, and a camera request refused while the location one was open comes back empty.
        if (requestCode != cameraRequestCode) return requestCameraPermissions()
        // An empty result, as after a refused overlapping request, shows no warning.
        if (grantResults.isEmpty()) return
        // The camera warning is shown unless both camera and storage were granted.
        if (grantResults.size == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED
            && grantResults[1] == PackageManager.PERMISSION_GRANTED
        ) {
        } else {
            // The warning toast uses a fixed Chinese message rather than a string resource.
            val toast = BToast.makeToastWithFlag(
                context,
                "请开启相机权限，否则无法使用扫码功能！",
                1000, false
            )
            toast.show()
        }
    }

    override fun onResume() {
        super.onResume()
        findViewById<MapView>(R.id.map_view).onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        findViewById<MapView>(R.id.map_view).onSaveInstanceState(outState)
    }

    override fun initView() {
        findViewById<LinearLayout>(R.id.back).setOnClickListener {
            // The back button removes the location listener before closing the screen.
            unregisterLocationListener()
            finish()
        }
        // When signing is allowed, it checks for a fix, then range, then shows the requirement
        // dialog whose confirm starts capture. When signing is not allowed, it shows the toast for
        // the first flag that is set.
        findViewById<TextView>(R.id.sign_btn).setOnClickListener {
            if (canSign) {
                when {
                    currentLocation == null -> {
                        val toast = BToast.makeToastWithFlag(
                            context,
                            getString(R.string.not_location_current_position),
                            1000, false
                        )
                        toast.show()
                    }
                    !isWithinSignRange() -> {
                        // canSign is false only while the dialog is being built and shown, and is
                        // true again right after.
                        canSign = false
                        val title = getString(R.string.hint)
                        val content = getString(R.string.sign_tips_error_three)
                        val okContent = getString(R.string.i_know)
                        showNoticeDialog(title, content, okContent, R.mipmap.dialog_notice_icon)
                        canSign = true
                        return@setOnClickListener
                    }
                    else -> {
                        // The requirement text depends on signType and is filled with the point
                        // name, time window, daily count and minimum interval. Any other signType
                        // gives empty content.
                        val dlgContent: String = when (taskReturn?.signType) {
                            //扫码
                            "0" -> {
                                getString(
                                    R.string.sign_requirement_content,
                                    signTask?.pointName,
                                    taskReturn?.startTime,
                                    taskReturn?.endTime,
                                    taskReturn?.dayNeedSignCount,
                                    taskReturn?.minTimeInterval
                                )
                            }
                            //人脸
                            "1" -> {
                                getString(
                                    R.string.sign_requirement_content_face,
                                    signTask?.pointName,
                                    taskReturn?.startTime,
                                    taskReturn?.endTime,
                                    taskReturn?.dayNeedSignCount,
                                    taskReturn?.minTimeInterval
                                )
                            }

                            else -> ""
                        }
                        val title = getString(R.string.sign_requirement)
                        val okContent = getString(R.string.i_know)
                        showNoticeDialog(title, dlgContent, okContent, R.mipmap.dialog_notice_icon)
                    }

                }
            } else {
                // The flags are checked as date, then time, then already signed; if none is set,
                // for example while the task is still loading, the click does nothing.
                if (dateOutOfRange) {
                    val toast = BToast.makeToastWithFlag(
                        context,
                        getString(R.string.sign_tips_error_one),
                        1000, false
                    )
                    toast.show()
                    return@setOnClickListener

                }
                if (timedOut) {
                    val toast = BToast.makeToastWithFlag(
                        context,
                        getString(R.string.sign_tips_error_two),
                        1000, false
                    )
                    toast.show()
                    return@setOnClickListener

                }
                if (alreadySigned) {
                    val toast = BToast.makeToastWithFlag(
                        context,
                        getString(R.string.sign_tips_error_four),

                        1000, false
                    )
                    toast.show()
                    return@setOnClickListener

                }
            }
        }
    }

    /**
     * Supplies the layout used by BaseActivity.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_morning_sign
    }

    override fun initData(savedInstanceState: Bundle?) {

        StatusBarHelper.makeStatusBarTransparent(this)
        //将窗口中的FLAG设置为FLAG_KEEP_SCREEN_ON，屏幕就不会因为一段时间没活动而自动关闭。
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Hides the menu button and shows today's date as "yyyy-MM-dd".
        findViewById<ImageView>(R.id.menu_btn).visibility = View.GONE
        findViewById<TextView>(R.id.date).text = TimeFormat.formatCurrentTime("yyyy-MM-dd")
        // The MapView must get onCreate with the saved state before initMap reads its map.
        findViewById<MapView>(R.id.map_view).onCreate(savedInstanceState)
        initMap()

        // Both permission requests go out back to back, and onRequestPermissionsResult sorts out
        // the overlap.
        requestLocationPermission()
        requestCameraPermissions()

        // Login info and token come from SpUtil. Without stored login info no task is loaded, so
        // canSign stays false.
        val loginInfo = SpUtil.getObject("loginInfo", LoginInfo::class.java)
        val token = SpUtil.getString("token")

        // Missing login fields show as "null" through the string template.
        findViewById<TextView>(R.id.stu_name).text = "${loginInfo?.stuName}-${loginInfo?.stuNumber}"

        // The avatar is loaded only when a portrait is stored, cropped to a circle.
        if (loginInfo?.headPortrait != null) {
            Glide.with(this).load(loginInfo.headPortrait)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(findViewById<ImageView>(R.id.head_image))
        }

        if (loginInfo != null) {
            loadMorningTask(
                MorningTaskRequest(
                    loginInfo.stuNumber,
                    loginInfo.phoneNumber,
                    loginInfo.schoolId,
                    loginInfo.campusId,
                    token,
                )
            )
        }

        // The liveness list must be filled before initFaceSdk reads it through initFaceConfig.
        addLivenessTypes()
        initFaceSdk()

    }

    /**
     * requestEach emits one result per permission. Each granted one calls startLocationUpdates,
     * which reuses the existing client, so two or three grants only refresh the same client. The
     * array is copied before being spread as varargs.
     */
    private fun requestLocationPermission() {
        val rxPermissions = RxPermissions(this)
        val copy = getLocationPermissions().copyOf()
        rxPermissions.requestEach(*copy).subscribe(
            Consumer<Permission> { result ->
                if (result.granted) {
                    startLocationUpdates()
                } else {
                    //显示一个解释为什么需要此权限。
                    Toast.makeText(
                        baseContext,
                        "地图需要授予定位权限",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
    }
}
