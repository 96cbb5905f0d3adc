/*
 * Runs a task on the route passed in the two serialized extras. The route extra gives the task id,
 * the route id and the points drawn on the map. The task extra gives fitDegree and faceFlag.
 */
package com.briveto.ft_home.ui.activity.run.task

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.PolylineOptions
import com.briveto.ft_home.R
import com.briveto.ft_home.model.run.task.RunTask
import com.briveto.ft_home.model.run.task.RunTaskReturn

/** The task run on the route chosen on TaskMapActivity (extras rtReturn and selectedRunTask), route drawn in grey. */
class TaskRunActivity : RunActivity<TaskRunViewModel>() {
    /**
     * These are getters, not stored values, so each read deserializes the extra again. A missing
     * extra, or one of another type, makes the cast throw.
     */
    private val task get() = intent.getSerializableExtra("rtReturn") as RunTaskReturn
    private val route get() = intent.getSerializableExtra("selectedRunTask") as RunTask
    override val runType = "0"
    override val taskId get() = route.taskId
    override val routeId get() = route.pointId
    override val fitDegree get() = task.fitDegree
    override val faceFlag get() = task.faceFlag
    override val successText = R.string.run_submit_success
    override fun getLayoutId() = R.layout.activity_task_run

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        aMap?.addPolyline(PolylineOptions().addAll(route.pointList.map { LatLng(it.latitude.toDouble(), it.longitude.toDouble()) })
            .width(18f).color(ContextCompat.getColor(this, R.color.bind_button_disabled)))
    }
}
