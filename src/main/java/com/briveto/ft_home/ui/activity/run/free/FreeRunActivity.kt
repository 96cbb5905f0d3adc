package com.briveto.ft_home.ui.activity.run.free

import com.briveto.ft_home.R
import com.briveto.ft_home.model.run.free.FreeTaskReturn
import com.briveto.ft_home.ui.activity.run.task.RunActivity
import com.briveto.ft_home.ui.activity.run.task.TaskRunViewModel

/** The free run of FreeMapActivity's task (extra ftReturn). */
class FreeRunActivity : RunActivity<TaskRunViewModel>() {
    private val task get() = intent.getSerializableExtra("ftReturn") as FreeTaskReturn
    override val runType = "1"
    override val taskId get() = task.taskId
    override val routeId = ""
    override val fitDegree get() = task.fitDegree
    override val faceFlag get() = task.faceFlag
    override val successText = R.string.free_run_submit_success
    override fun getLayoutId() = R.layout.activity_free_run
}
