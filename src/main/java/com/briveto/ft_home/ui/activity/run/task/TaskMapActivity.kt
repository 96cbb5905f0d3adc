/*
 * Shows a map of run task points for the logged-in student and lets them pick one to start.
 * initData sets up the map, location and permissions, then loads the task through the view model.
 * loadTaskData checks the returned dates and times before drawing one marker per point. A point
 * can be picked by tapping its marker or from the list sheet. Picking stores selectedTask, draws
 * its route and opens a start dialog, which checks the distance from lastPoint. onLocationChanged
 * keeps lastPoint current, and the confirm path hands taskReturn and selectedTask to
 * TaskRunActivity.
 */
package com.briveto.ft_home.ui.activity.run.task

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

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
import com.amap.api.maps.model.Marker
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.Polyline
import com.amap.api.maps.model.PolylineOptions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import com.briveto.ft_home.R
import app.databinding.BaseMovementDetailBinding
import com.briveto.ft_home.model.login.LoginInfo
import com.briveto.ft_home.model.map.GeoFenceEntity
import com.briveto.ft_home.model.run.task.RunTask
import com.briveto.ft_home.model.run.task.RunTaskRequest
import com.briveto.ft_home.model.run.task.RunTaskReturn
import com.briveto.ft_home.ui.toast.BToast
import app.dialog.OneButtonDialog
import com.briveto.lib_base.base.BaseActivity
import com.briveto.lib_base.view.dialog.BottomDialog

import com.briveto.lib_base.adapter.dsl.addItem
import com.briveto.lib_base.adapter.dsl.itemAdapter
import com.briveto.lib_base.adapter.dsl.clicked
import com.briveto.lib_base.adapter.dsl.text
import com.briveto.common.util.DateUtil
import app.util.GeoMath
import com.briveto.common.util.LocationUtil
import app.common.core.util.SpUtil
import app.util.StatusBarHelper
import app.util.TimeFormat

import io.reactivex.functions.Consumer

/**
 * Acts both as the location client's listener and as the map's location source. Fixes flow from
 * AMapLocationClient into onLocationChanged, which forwards them to the listener the map passed to
 * activate.
 */
class TaskMapActivity : BaseActivity<TaskMapViewModel, BaseMovementDetailBinding>(), AMapLocationListener,
    LocationSource {
    var aMap: AMap? = null
    var locationClient: AMapLocationClient? = null
    /**
     * Set by the map through activate; while null, accepted fixes only update lastPoint.
     */
    var locationListener: LocationSource.OnLocationChangedListener? = null
    /**
     * Latest accepted fix; stays null until the first fix that is not 0,0 and not from a mock
     * source.
     */
    var lastPoint: DPoint? = null
    /**
     * Whole server response; its offsetRange, mileage and time limits apply to every point.
     */
    var taskReturn: RunTaskReturn? = null
    /**
     * Point chosen on the map or in the list; drawRoute and the confirm handler read it.
     */
    var selectedTask: RunTask? = null
    /**
     * Kept so the previous route line can be removed before a new one is drawn.
     */
    var routePolyline:Polyline? = null
    /**
     * Set only after loadTaskData's checks pass and a non-empty point list has been turned into
     * markers. It gates the list sheet and its data.
     */
    var routeLoaded = false
    private val backgroundLocationPermission = "android.permission.ACCESS_BACKGROUND_LOCATION"
    /**
     * The getLocationPermissions getter may replace this with a three-entry array, so later reads
     * see the longer list.
     */
    private var locationPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    /**
     * Returns true if the last fix is closer than offsetRange to the task's own coordinate or to
     * any of its route points. It checks the task coordinate first and stops at the first hit.
     * With offsetRange 100, a fix 150 from the task but 60 from its second route point counts as
     * in range. The comparison is strict, so a distance of exactly 100 is out.
     */
    private fun isTaskInRange(task: RunTask): Boolean {
        val taskDPoint = DPoint(task.latitude.toDouble(), task.longitude.toDouble())
        val lineDistance=GeoMath.lineDistance(lastPoint, taskDPoint)
        if(lineDistance<taskReturn?.offsetRange!!.toDouble())return true
        task.pointList.forEach {
            val targetPoint = DPoint(it.latitude.toDouble(), it.longitude.toDouble())
            val dis=GeoMath.lineDistance(lastPoint, targetPoint)
            if( dis < taskReturn?.offsetRange!!.toDouble()){
                return true
            }
        }
        return false
    }
    /**
     * Detaches this activity from the client without stopping it; onResume re-attaches it through
     * setLocationListener.
     */
    private fun unregisterLocation() {
        locationClient!!.unRegisterLocationListener(this)
    }
    /**
     * Replaces any earlier route line with one through selectedTask's pointList in list order,
     * width 18, in the common blue colour. It then pans the camera to the task's coordinate;
     * changeLatLng moves only the centre, so the zoom is kept.
     */
    private fun drawRoute() {
        routePolyline?.remove()
        val list = ArrayList<LatLng>()
        selectedTask?.pointList!!.forEach {
            list.add(LatLng(it.latitude.toDouble(), it.longitude.toDouble()))
        }
        aMap!!.run {
            routePolyline = addPolyline(
                PolylineOptions().addAll(list).width(18f)
                    .color(ContextCompat.getColor(baseContext, R.color.common_blue))
            )
        }

        aMap?.run {
            animateCamera(
                CameraUpdateFactory.changeLatLng(
                    LatLng(
                        selectedTask?.latitude!!.toDouble(),
                        selectedTask?.longitude!!.toDouble()
                    )
                )
            )
        }
    }
    /**
     * Builds the view that addGeoFenceMarkers turns into a bitmap marker icon, with the point's
     * name in its label.
     */
    private fun createRoutePointView(pointId: String, pointName: String): View {
        val view = View.inflate(baseContext, R.layout.marker_route_point, null)
        view.findViewById<TextView>(R.id.route_point_name).text = pointName
        return view
    }
    // Background location is also requested when running on and targeting Android 10 or later
    private val getLocationPermissions: Array<String>
        get() {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                if (applicationContext.applicationInfo.targetSdkVersion > Build.VERSION_CODES.P) {
                    // The field itself is overwritten, so each call after this returns the same
                    // three-entry array.
                    locationPermissions = arrayOf(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        backgroundLocationPermission
                    )
                }
            }
            return locationPermissions
        }
    /**
     * Zooms to level 17 and hides the zoom buttons. It registers this activity as the location
     * source before startLocation enables the my-location layer, so activate can hand over the
     * listener that fixes are forwarded to.
     */
    private fun initMap() {
        aMap = findViewById<MapView>(R.id.map_view).map
        aMap?.moveCamera(CameraUpdateFactory.zoomTo(17f))
        aMap?.uiSettings?.isZoomControlsEnabled = false
        aMap?.setLocationSource(this)
        //自定义地图主题
        aMap?.setCustomMapStyle(
            CustomMapStyleOptions()
                .setEnable(true)
                .setStyleId("YOUR_MAP_STYLE_ID")
        )
        // Starts location at once. If permission arrives later, requestLocationPermission calls
        // startLocation again, which reuses the existing client.
        startLocation()
        aMap?.setOnMarkerClickListener(object : AMap.OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker): Boolean {
                val targetLatLng = marker.position
                // Marker positions come from the same string-to-double conversion used in
                // loadTaskData, so exact equality finds the tapped point. The first match wins and
                // the loop stops.
                for (point in taskReturn?.runPointList!!) {
                    if (point.longitude.toDouble() == targetLatLng.longitude &&
                        point.latitude.toDouble() == targetLatLng.latitude
                    ) {
                        selectedTask = point
                        drawRoute()
                        showRunDialog(point)
                        break
                    }
                }
                // Returning false also leaves the tap to the map's default marker handling.
                return false
            }
        })
    }
    /**
     * Fills the bottom sheet with one row per run point. Each row shows the point name plus the
     * mileage and time range from taskReturn, which apply to the whole task. Data is set only when
     * routeLoaded is true, so otherwise the list stays empty.
     */
    private fun initMovementList(view: RecyclerView, dialog: BottomDialog) {
        view.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        view?.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        val adapter = itemAdapter<RunTask> {
            addItem(R.layout.item_task_point) {
                filter { item, _ -> item != null }
                onBind { task, _, _ ->
                    text(R.id.point_name, task?.pointName!!)
                    text(
                        R.id.mileage,
                        getString(R.string.movement_details_mile, taskReturn?.mileage)
                    )
                    text(
                        R.id.time,
                        getString(
                            R.string.movement_details_time,
                            taskReturn?.minTime,
                            taskReturn?.maxTime
                        )
                    )
                    // A row tap restores map mode and its icon, closes the sheet, then does what a
                    // marker tap does: select, draw the route, show the start dialog.
                    clicked(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            findViewById<ImageView>(R.id.menu_btn).setImageResource(R.mipmap.map_icon)
                            mapMode = true
                            dialog.dismiss()
                            selectedTask = task
                            drawRoute()
                            showRunDialog(task!!)
                        }
                    })
                }
            }
        }
        adapter.attachTo(view)
        if(routeLoaded){
            adapter.setData(taskReturn?.runPointList!!)
        }
    }
    private fun requestLocationPermission() {
        // requestEach emits one result per permission. So startLocation can run once per granted
        // entry, and a toast appears for each denied one, including background location alone.
        RxPermissions(this).requestEach(* getLocationPermissions).subscribe(object : Consumer<Permission> {
            override fun accept(permission: Permission) {
                if (permission.granted) {
                    startLocation()
                } else {
                    Toast.makeText(baseContext, "地图需要授予定位权限", Toast.LENGTH_SHORT).show()
                }
            }
        })
    }
    private fun loadTaskData(req: RunTaskRequest) {
        // Handles each value the LiveData emits. Checks run in order, and the first failure shows
        // a toast and stops. They are: ifHasRun equal to "1", then the current date outside
        // startDate..endDate, then the current time outside startTime..endTime. Markers are drawn
        // only when all checks pass.
        viewModel.getRunTask(req).observe(this,object : Observer<RunTaskReturn> {
            override fun onChanged(t: RunTaskReturn?) {
                taskReturn = t
                if (taskReturn != null) {
                    if (taskReturn?.ifHasRun!=null&&  taskReturn?.ifHasRun=="1"){
                        BToast.makeText(context,getString(R.string.run_tips_error_nine), 1000, false).show()
                        return
                    }
                    val currentDate = DateUtil.getCurrentDate("yyyy/MM/dd")
                    // Server dates use dashes, so they are rewritten with slashes to match the
                    // current date's format before the range check; a yyyy-MM-dd value becomes
                    // yyyy/MM/dd.
                    val startDate = taskReturn?.startDate!!.replace("-","/")
                    val endDate = taskReturn?.endDate!!.replace("-","/")
                    if(!DateUtil.isDateInRange(currentDate,startDate,endDate)){
                        BToast.makeText(context,getString(R.string.run_tips_error_six), 1000, false).show()
                        return
                    }
                    if(!DateUtil.isTimeInRange(taskReturn?.startTime,taskReturn?.endTime)){
                        BToast.makeText(context,getString(R.string.run_tips_error_seven), 1000, false).show()
                        return
                    }
                    // Each point becomes a GeoFenceEntity carrying its coordinates, name and id.
                    // routeLoaded is set only here, so a null or empty list keeps the list sheet
                    // closed.
                    if(t!!.runPointList!=null&&t.runPointList!!.size>0){
                        val list = ArrayList<GeoFenceEntity>()
                        for (point in t.runPointList!!){
                            val entity = GeoFenceEntity()
                            entity.latitude = point.latitude.toDouble()
                            entity.longitude = point.longitude.toDouble()
                            entity.name = point.pointName
                            entity.id = point.pointId
                            list.add(entity)
                        }
                        addGeoFenceMarkers(aMap, list)
                        routeLoaded = true
                    }
                }
            }
        })
    }
    /**
     * Adds one marker per entity, with the icon rendered from createRoutePointView; a null map or
     * an empty list adds nothing.
     */
    private fun addGeoFenceMarkers(aMap: AMap?, list: ArrayList<GeoFenceEntity>?) {
        if (aMap == null) return
        if (list == null || list.size == 0) return
        for (i in list.indices) {
            val geoFenceEntity = list[i]
            val point = LatLng(geoFenceEntity.latitude, geoFenceEntity.longitude)
            aMap.addMarker(
                MarkerOptions().position(point).icon(
                    BitmapDescriptorFactory.fromView(
                        createRoutePointView(
                            geoFenceEntity.id,
                            geoFenceEntity.name
                        )
                    )
                )
            )
        }
    }
    /**
     * Builds a cancelable bottom sheet for one point. Range is computed once when the sheet opens,
     * so moving while it is shown changes neither the button colour nor the result of a tap. A
     * blue background means in range, gray means out.
     */
    private fun showRunDialog(task: RunTask) {
        val dialog = BottomDialog(this, R.style.ActionSheetDialogStyle)
        val view = LayoutInflater.from(this).inflate(R.layout.bottom_dialog_run, null)
        val submitBtn = view.findViewById<TextView>(R.id.start_btn)
        val routeName = view.findViewById<TextView>(R.id.route_name)
        routeName.text = task.pointName
        val mileage = view.findViewById<TextView>(R.id.required_mileage)
        mileage.text = getString(R.string.required_mileage, taskReturn?.mileage)
        val time = view.findViewById<TextView>(R.id.required_time)
        time.text = getString(R.string.required_time, taskReturn?.minTime, taskReturn?.maxTime)
        var isTaskInRange = isTaskInRange(task)
        submitBtn.setOnClickListener(object:View.OnClickListener{
            override fun onClick(v: View?) {
                dialog.dismiss()
                // In range leads to the notice dialog, whose confirm button launches the run; out
                // of range shows only a toast.
                if(isTaskInRange){
                    showNoticeDialog(getString(R.string.inform),
                        getString(R.string.run_warning_content),
                        getString(R.string.i_know),R.mipmap.dialog_notice_icon)
                }else{
                    BToast.makeText(context,getString(R.string.run_warning_content_two), 1000, false).show()
                }
            }
        })
        submitBtn.setBackgroundResource(if (isTaskInRange) R.drawable.shape_corner_blue_background else R.drawable.shape_corner_gray_background)
        dialog.setContentView(view)
        dialog.setCancelable(true)
        dialog.show()
    }
    /**
     * This sheet cannot be cancelled, so it closes only through its shrink button or a row tap.
     * Both restore map mode and the map icon, which keeps mapMode in step with the icon.
     */
    private fun showPointListDialog() {
        val dialog = BottomDialog(this, R.style.ActionSheetDialogStyle)
        val view = LayoutInflater.from(this).inflate(R.layout.bottom_dialog_point, null)
        val shrinkBtn = view.findViewById<LinearLayout>(R.id.shrink_btn)
        val pointList = view.findViewById<RecyclerView>(R.id.point_recycleView)
        initMovementList(pointList, dialog)
        shrinkBtn.setOnClickListener {
            findViewById<ImageView>(R.id.menu_btn).setImageResource(R.mipmap.map_icon)
            mapMode = true
            dialog.dismiss()
        }
        dialog.setContentView(view)
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
    }
    private fun showNoticeDialog(title:String,content:String,buttonText:String,image:Int) {
        // Centered single-button dialog; only the "confirm_btn" tag starts TaskRunActivity, with
        // taskReturn and selectedTask as extras.
        val dialog = OneButtonDialog(this, R.style.dialog_exit,title,content,buttonText,image,
            object : OneButtonDialog.OneButtonListener{
                override fun onButtonClick(tag:String){
                    when(tag){
                        "confirm_btn"->{
                            val intent = Intent(baseContext, TaskRunActivity::class.java)
                            intent.putExtra("rtReturn",taskReturn!!)
                            intent.putExtra("selectedRunTask",selectedTask!!)
                            startActivity(intent)
                        }
                    }
                }
            })
        val dialogWindow = dialog.window
        val lp = dialogWindow?.attributes
        dialogWindow?.setGravity(Gravity.CENTER)
        dialogWindow?.attributes = lp
        dialog.setCanceledOnTouchOutside(true)
        dialog.setCancelable(true)
        dialog.show()
    }
    /**
     * True while the map is in front and false while the point list is meant to show; the menu
     * button toggles it together with its icon.
     */
    var mapMode = true
    override fun getLayoutId(): Int {
        return R.layout.activity_task_map
    }
    /**
     * Order matters here. MapView.onCreate must run before initMap reads its map, and initMap must
     * set aMap before requestLocationPermission can call startLocation. The task request is sent
     * only when saved login info exists, together with the stored token.
     */
    override fun initData(savedInstanceState: Bundle?) {
        StatusBarHelper.makeStatusBarTransparent(this)
        findViewById<MapView>(R.id.map_view).onCreate(savedInstanceState)
        initMap()
        requestLocationPermission()
        val date = findViewById<TextView>(R.id.date)
        date.text = TimeFormat.formatCurrentTime("yyyy-MM-dd")
        val loginInfo: LoginInfo? = SpUtil.getObject("loginInfo", LoginInfo::class.java)
        val token: String? = SpUtil.getString("token")
        val studentName = findViewById<TextView>(R.id.stu_name)
        studentName.text = loginInfo?.stuName + "-" + loginInfo?.stuNumber
        if (loginInfo?.headPortrait != null) {
            Glide.with(this)
                .load(loginInfo?.headPortrait)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(findViewById<ImageView>(R.id.head_image))
        }
        if (loginInfo != null) {
            loadTaskData(
                RunTaskRequest(
                    loginInfo?.stuNumber,loginInfo?.schoolId,loginInfo?.campusId,
                    token
                )
            )
        }
    }
    /**
     * The map calls this when its my-location layer is enabled; the listener is kept so
     * onLocationChanged can feed fixes to the map's location dot.
     */
    override fun activate(listener: LocationSource.OnLocationChangedListener?) {
        locationListener = listener
    }
    /**
     * Called by the map when the layer is turned off. The client is stopped and released, so a
     * later startLocation creates a new one.
     */
    override fun deactivate() {
        locationClient?.stopLocation()
        locationClient?.onDestroy()
        locationClient = null
    }
    /**
     * Releases the location client before the MapView and before super, the same teardown as
     * deactivate.
     */
    override fun onDestroy() {
        locationClient?.stopLocation()
        locationClient?.onDestroy()
        locationClient = null
        findViewById<MapView>(R.id.map_view).onDestroy()
        super.onDestroy()
    }
    override fun onLocationChanged(location: AMapLocation?) {
        // Accepts a fix only when errorCode is 0, the position is not exactly 0,0, and no mock
        // source is reported. Only accepted fixes move the map's dot and update lastPoint, which
        // isTaskInRange reads.
        if (location != null) {
            if (location.errorCode == 0) {
                if (location.latitude==0.0&&location.longitude==0.0){
                    return
                }
                // Ignore positions while a mock location source is detected
                val isMock = LocationUtil.isMockLocation(baseContext)
                if (isMock){
                    return
                }
                locationListener?.onLocationChanged(location);
                lastPoint = DPoint(location.latitude, location.longitude)
            }
        }
    }
    override fun onPause() {
        // While paused, no fixes reach the activity; the client itself is not stopped.
        super.onPause()
        unregisterLocation()
        findViewById<MapView>(R.id.map_view).onPause()
    }
    override fun onResume() {
        super.onResume()
        // Re-attaches the listener removed in onPause; if deactivate cleared the client, nothing
        // is re-attached.
        locationClient?.setLocationListener(this)
        findViewById<MapView>(R.id.map_view).onResume()
    }
    /**
     * Creates the client once and reuses it on later calls, then applies high-accuracy,
     * sport-purpose options with address lookup. The client and the map's location style both use
     * a 5000 ms interval, so fixes arrive about every 5 seconds.
     */
    private fun startLocation() {
        if (locationClient == null) {
            locationClient = AMapLocationClient(applicationContext)
            locationClient!!.setLocationListener(this)
        }
        val myLocationStyle = MyLocationStyle()
        val mLocationOption = AMapLocationClientOption()
        mLocationOption!!.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption!!.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.Sport);
        mLocationOption.setInterval(5000)
        myLocationStyle.interval(5000)
        aMap?.setMyLocationStyle(myLocationStyle)
        // Enabling the layer makes the map call activate, which supplies the listener used by
        // onLocationChanged.
        aMap?.isMyLocationEnabled = true
        mLocationOption!!.setNeedAddress(true)
        // The SDK's own mock rejection is switched off here. onLocationChanged also drops fixes
        // while LocationUtil reports a mock source.
        mLocationOption!!.setMockEnable(false)
        locationClient?.setLocationOption(mLocationOption)
        locationClient?.startLocation()
    }
    /**
     * Back detaches the location listener before finishing. The menu button switches to list mode
     * and opens the point sheet only once routes are loaded; before that it only flips the icon
     * and the mode.
     */
    override fun initView() {
        findViewById<LinearLayout>(R.id.back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                unregisterLocation()
                finish()
            }
        })
        findViewById<ImageView>(R.id.movement_details).setOnClickListener {
            val intent = Intent(baseContext, MovementDetailsActivity::class.java)
            intent.putExtra("runType","0")
            startActivity(intent)
        }
        findViewById<ImageView>(R.id.menu_btn).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (mapMode) {
                    findViewById<ImageView>(R.id.menu_btn).setImageResource(R.mipmap.list_icon)
                    mapMode = false
                    if(routeLoaded){
                        showPointListDialog()
                    }
                } else {
                    findViewById<ImageView>(R.id.menu_btn).setImageResource(R.mipmap.map_icon)
                    mapMode = true
                }
            }
        })
    }
}
