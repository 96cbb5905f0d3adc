/*
 * Shows a student's running record for the current term and month: completed, incomplete and
 * required counts, totals and averages, and a list of single runs. The data arrives as a chain of
 * requests. onStart asks for terms, and the current term's id is used to ask for months. The
 * current month then triggers a run-score request, whose response fills the text views and the
 * list adapter. termId is kept between the term and month steps so that later spinner choices
 * reuse it, and scores only reach the list once initMovement has set movementAdapter.
 */
package com.briveto.ft_home.ui.fragment.achievement.run

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.briveto.ft_home.R
import app.databinding.StatisticsBaseBinding
import com.briveto.ft_home.model.common.month.MonthRequest
import com.briveto.ft_home.model.common.term.TermRequest
import com.briveto.ft_home.model.login.LoginInfo
import com.briveto.ft_home.model.run.score.RunScore
import com.briveto.ft_home.model.run.score.RunScoreRequest
import com.briveto.ft_home.ui.activity.run.task.MovementRecordActivity
import com.briveto.lib_base.adapter.dsl.ItemAdapter
import com.briveto.lib_base.adapter.dsl.addItem
import com.briveto.lib_base.adapter.dsl.clicked
import com.briveto.lib_base.adapter.dsl.image
import com.briveto.lib_base.adapter.dsl.itemAdapter
import com.briveto.lib_base.adapter.dsl.text
import com.briveto.lib_base.base.BaseFragment
import app.common.core.util.SpUtil
import app.util.StatusBarHelper
import app.util.TimeFormat
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.angmarch.views.NiceSpinner

class AchievementRunFragment : BaseFragment<AchievementRunViewModel, StatisticsBaseBinding>() {

    /**
     * Spinner labels, cleared and refilled on each month response in the same order as monthList,
     * so a spinner position indexes both.
     */
    private val monthNames = mutableListOf<String?>()
    var movementAdapter: ItemAdapter<RunScore>? = null
        private set

    /**
     * Set from the current term in loadTerms; until then it is an empty string, and it is sent in
     * every RunScoreRequest.
     */
    private var termId: String? = ""

    /**
     * These accessors look the view up by id on every access through requireView, so they only
     * work while the fragment's view exists.
     */
    private fun tv(id: Int) = requireView().findViewById<TextView>(id)
    private val detail_recycleView get() = requireView().findViewById<RecyclerView>(R.id.detail_recycleView)
    private val month_spinner get() = requireView().findViewById<NiceSpinner>(R.id.month_spinner)
    private val completed get() = tv(R.id.completed)
    private val incomplete get() = tv(R.id.incomplete)
    private val compliance_requirements get() = tv(R.id.compliance_requirements)
    private val accumulated_time get() = tv(R.id.accumulated_time)
    private val average_time_speed get() = tv(R.id.average_time_speed)
    private val average_speed get() = tv(R.id.average_speed)
    private val cumulative_consumption get() = tv(R.id.cumulative_consumption)

    override fun getLayoutId(): Int = R.layout.fragment_achievement_run

    override fun initView() {}

    override fun initData() {
        activity?.let {
            StatusBarHelper.makeStatusBarTransparent(it)
        }
        initMovement()
    }

    /**
     * Runs on every start, so terms, months and scores are reloaded each time the fragment becomes
     * visible; a missing loginInfo sends a null schoolId.
     */
    override fun onStart() {
        //从服务器加载学期
        val loginInfo = SpUtil.getObject("loginInfo", LoginInfo::class.java)
        val token = SpUtil.getString("token")
        loadTerms(
            TermRequest(
                loginInfo?.schoolId,
                token
            )
        )
        super.onStart()
    }

    fun initMovement() {
        detail_recycleView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val adapter = itemAdapter<RunScore> {
            addItem(R.layout.item_movement_details) {
                // Null entries in the score list are skipped rather than bound.
                filter { data, _ -> data != null }
                onBind { data, position, holder ->
                    text(R.id.run_type, "阳光跑")
                    data?.mileage?.run {  text(R.id.mileage, "${data.mileage}km") }
                    data?.usedTime?.run { text(R.id.used_time, "用时：${data.usedTime}") }
                    data?.calorie?.run { text(R.id.consume, "消耗：${data.calorie}") }
                    // Expects runTime to have at least three dash-separated parts, with the month
                    // at index 1 and the day at index 2; fewer parts throw an index error.
                    data?.runTime?.run { val dateParts = data.runTime!!.split("-")
                        // Drop the leading zero of day and month, e.g. "05" -> "5"
                        var day = dateParts[2]
                        if (day.startsWith("0")) {
                            // Only the last character is kept, so a part written with a leading
                            // zero such as "07" becomes "7".
                            day = day.substring(day.length - 1, day.length)
                        }
                        var month = dateParts[1]
                        if (month.startsWith("0")) {
                            month = month.substring(month.length - 1, month.length)
                        }
                        text(R.id.day, "${day}日")
                        text(R.id.month, "${month}月")
                    }

                    // "0" shows the unqualified icon and "1" to "3" show the qualified icon. Any
                    // other value, or none, sets no image.
                    when (data?.status) {
                        "0" -> image(R.id.run_status, R.mipmap.unqualified_icon)
                        "1" -> image(R.id.run_status, R.mipmap.qualified_icon)
                        "2" -> image(R.id.run_status, R.mipmap.qualified_icon)
                        "3" -> image(R.id.run_status, R.mipmap.qualified_icon)
                    }

                    clicked(View.OnClickListener {
                        // Rows with status "2" or "3" ignore clicks; every other status, including
                        // null, opens MovementRecordActivity with the row's scoreId.
                        when (data?.status) {
                            "2" -> {}
                            "3" -> {}
                            else -> startActivity(
                                Intent(
                                    activity,
                                    MovementRecordActivity::class.java
                                ).apply {
                                    putExtra("scoreId", data?.scoreId)
                                })
                        }
                    })
                }
            }
        }
        adapter.attachTo(detail_recycleView)
        movementAdapter = adapter
    }

    private fun loadMonths(request: MonthRequest) {
        viewModel.getMonth(request)
            .observe(this, Observer { response ->
                response?.monthList?.let {
                    // An empty month list leaves the spinner and its listener as they were.
                    if (it.isNotEmpty()) {
                        val loginInfo = SpUtil.getObject("loginInfo", LoginInfo::class.java)
                        val token = SpUtil.getString("token")
                        monthNames.clear()
                        var selectIndex = 0
                        for ((index, item) in it.withIndex()) {
                            // The month marked current loads its scores at once and becomes the
                            // selected index. If several are marked, each loads and the last one's
                            // index wins. If none is marked, index 0 is selected with no initial
                            // load.
                            if ("1" == item.ifCurrent) {
                                loadRunScores(
                                    RunScoreRequest(
                                        loginInfo?.stuNumber,
                                        loginInfo?.schoolId,
                                        loginInfo?.campusId,
                                        termId,
                                        item.monthId,
                                        "0",
                                        token
                                    )
                                )
                                selectIndex = index
                            }
                            monthNames.add(item.monthName)
                        }
                        month_spinner?.attachDataSource(monthNames)
                        // Maps the chosen position back into the monthList captured from this
                        // response and loads that month's scores for the stored termId.
                        month_spinner.setOnSpinnerItemSelectedListener { _, _, position, _ ->
                            loadRunScores(
                                RunScoreRequest(
                                    loginInfo?.stuNumber,
                                    loginInfo?.schoolId,
                                    loginInfo?.campusId,
                                    termId,
                                    response?.monthList!![position].monthId,
                                    "0",
                                    token
                                )
                            )
                        }
                        // Set after the listener is attached, so the spinner shows the current
                        // month.
                        month_spinner?.selectedIndex = selectIndex
                    }
                }
            })
    }

    private fun loadRunScores(request: RunScoreRequest) {
        // Each call observes a new result from the view model, and every response rewrites the
        // summary views and the list.
        viewModel.getRunScore(request).observe(this, Observer { response ->
            response?.run {
                // The three counts are only written when present, so a null keeps the previous
                // text; the fields below fall back to fixed defaults instead.
                completedTimes?.run {
                    completed.text = completedTimes
                }
                incompleteTimes?.run {
                    incomplete.text = incompleteTimes
                }
                requireNumber?.run {
                    compliance_requirements.text =
                        requireNumber
                }
                accumulated_time.text = usedTime ?: "00:00:00"
                average_time_speed.text = avgSpeed ?: "0"
                // avgPace is parsed as a Double, so a non-numeric string throws a
                // NumberFormatException. A null value shows "0'0''".
                average_speed.text =
                    avgPace?.run {
                        TimeFormat.formatDegreeMinute(this.toDouble())
                    } ?: "0'0''"
                cumulative_consumption.text =
                    calorie ?: "0"
                // A null or empty data list is replaced by an empty list, which clears the rows
                // from the previous month.
                movementAdapter?.setData(data.takeIf { d ->
                    d?.let { it.size > 0 } ?: false
                } ?: arrayListOf())
            }
        })
    }

    private fun loadTerms(request: TermRequest) {
        viewModel.getTerm(request).observe(this, Observer { response ->
            response?.data?.let {
                if (it.isNotEmpty()) {
                    // Takes the first term whose isCurrent is "1"; if none matches, the observer
                    // returns and no months are requested.
                    val term = it.firstOrNull { termData ->
                        termData.isCurrent == "1"
                    } ?: return@Observer
                    val loginInfo = SpUtil.getObject("loginInfo", LoginInfo::class.java)
                    val token = SpUtil.getString("token")
                    // Stored before loadMonths so that month requests and later spinner choices
                    // carry this term's id.
                    termId = term.termId
                    loadMonths(
                        MonthRequest(
                            loginInfo?.stuNumber,
                            loginInfo?.schoolId,
                            term.termId,
                            token
                        )
                    )
                }
            }
        })
    }
}
