package com.briveto.ft_home.ui.activity.run.task

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import app.common.core.util.SpUtil
import app.databinding.ActivityMovementRecordBinding
import app.util.RecordFormatter
import app.util.StatusBarHelper
import app.util.TimeFormat
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.PolylineOptions
import com.briveto.ft_home.R
import com.briveto.ft_home.model.login.LoginInfo
import com.briveto.ft_home.model.run.detail.RunDetailRequest
import com.briveto.ft_home.model.run.detail.RunDetailReturn
import com.briveto.lib_base.base.BaseActivity

/** One run's record from the server (extra "scoreId"): its route on the map and its figures. */
class MovementRecordActivity : BaseActivity<MovementRecordViewModel, ActivityMovementRecordBinding>() {
    var aMap: AMap? = null
    private val mapView get() = findViewById<MapView>(R.id.map_view)

    override fun getLayoutId() = R.layout.activity_movement_record

    override fun initView() {
        findViewById<View>(R.id.back).setOnClickListener { finish() }
    }

    override fun initData(savedInstanceState: Bundle?) {
        StatusBarHelper.makeStatusBarTransparent(this)
        mapView.onCreate(savedInstanceState)
        aMap = mapView.map
        aMap?.moveCamera(CameraUpdateFactory.zoomTo(17f))
        aMap?.uiSettings?.isZoomControlsEnabled = false
        val loginInfo = SpUtil.getObject("loginInfo", LoginInfo::class.java)
        findViewById<TextView>(R.id.stu_name).text = loginInfo?.stuName + "-" + loginInfo?.stuNumber
        val request = RunDetailRequest(intent.getStringExtra("scoreId"), SpUtil.getString("token"))
        viewModel.getRunDetail(request).observe(this, Observer { showDetail(it) })
    }

    private fun showDetail(detail: RunDetailReturn) {
        val runMode = RecordFormatter.formatRunType(detail.runType)
        findViewById<TextView>(R.id.date).text = detail.date
        findViewById<TextView>(R.id.run_label).text = runMode + " ▪ " + detail.date + " " + detail.time
        findViewById<ImageView>(R.id.status_image).setImageResource(
            if ("1" == detail.status) R.drawable.qualified_icon else R.drawable.appeal_icon)
        findViewById<TextView>(R.id.mile).text = detail.mileage
        findViewById<TextView>(R.id.accumulated_time).text = detail.usedTime
        findViewById<TextView>(R.id.average_time_speed).text = detail.avgSpeed
        findViewById<TextView>(R.id.average_speed).text = detail.avgPace?.let { TimeFormat.formatDegreeMinute(it.toDouble()) }
        findViewById<TextView>(R.id.cumulative_consumption).text = detail.calorie
        val route = detail.pointList?.map { LatLng(it.latitude.toDouble(), it.longitude.toDouble()) }
        if (route.isNullOrEmpty()) return
        aMap?.animateCamera(CameraUpdateFactory.changeLatLng(route[0]))
        aMap?.addPolyline(PolylineOptions().addAll(route).width(18f).color(ContextCompat.getColor(this, R.color.common_blue)))
    }

    override fun onResume() {
        super.onResume()
        mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mapView.onPause()
    }

    override fun onDestroy() {
        mapView.onDestroy()
        super.onDestroy()
    }
}
