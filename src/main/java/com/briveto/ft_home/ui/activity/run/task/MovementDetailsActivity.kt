/*
 * Shows a student's run scores for one month of the current term, with totals at the top and one
 * row per run below. Startup is a chain: initData sets the label from the "runType" extra and
 * builds the list adapter, then loadTerms finds the current term and calls loadMonths. loadMonths
 * fills the month spinner and loads scores for the month flagged current, and each later spinner
 * pick loads scores again. termId and runType are fields that every score request reads, so termId
 * has to be set before loadMonths runs. Login info and token are read again from SpUtil in
 * initData, loadTerms and loadMonths.
 */
package com.briveto.ft_home.ui.activity.run.task

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briveto.ft_home.R
import app.databinding.ActivityMovementDetailsBinding
import app.util.RecordFormatter
import com.briveto.lib_base.adapter.dsl.ItemAdapter
import com.briveto.lib_base.adapter.dsl.addItem
import com.briveto.lib_base.adapter.dsl.image
import com.briveto.lib_base.adapter.dsl.itemAdapter
import com.briveto.lib_base.adapter.dsl.clicked
import com.briveto.lib_base.adapter.dsl.text
import app.common.core.util.SpUtil
import app.util.StatusBarHelper
import app.util.TimeFormat
import com.briveto.ft_home.model.common.month.MonthRequest
import com.briveto.ft_home.model.common.term.TermRequest
import com.briveto.ft_home.model.login.LoginInfo
import com.briveto.ft_home.model.run.score.RunScore
import com.briveto.ft_home.model.run.score.RunScoreRequest
import com.briveto.lib_base.base.BaseActivity
import org.angmarch.views.NiceSpinner
import org.angmarch.views.OnSpinnerItemSelectedListener

class MovementDetailsActivity : BaseActivity<MovementDetailsViewModel, ActivityMovementDetailsBinding>() {
    /**
     * Set once in initMovement; loadRunScores replaces its rows with each response.
     */
    var movementAdapter: ItemAdapter<RunScore>? = null
    /**
     * Filled in loadMonths in the same order as monthList, so a spinner position is also an index
     * into that list.
     */
    private val monthNames = mutableListOf<String>()
    /**
     * Empty until loadTerms finds the current term; sent in every RunScoreRequest.
     */
    private var termId = ""
    var runType = ""

    override fun getLayoutId() = R.layout.activity_movement_details

    override fun initData(bundle: Bundle?) {
        StatusBarHelper.makeStatusBarTransparent(this)
        // Only "0" and "1" change the label; any other value keeps the label from the layout, but
        // it is still passed unchanged in each score request.
        runType = intent.getStringExtra("runType") as String
        when (runType) {
            "0" -> { // 任务
                findViewById<TextView>(R.id.cumulative_label).text = getString(R.string.cumulative_task)
            }
            "1" -> { // 自由
                findViewById<TextView>(R.id.cumulative_label).text = getString(R.string.cumulative_free)
            }
        }
        // The adapter must exist before any scores arrive, since loadRunScores calls setData
        // through a safe call and would otherwise show nothing.
        initMovement()
        val loginInfo = SpUtil.getObject("loginInfo", LoginInfo::class.java)
        val token = SpUtil.getString("token")
        loadTerms(TermRequest(loginInfo?.schoolId, token))
    }

    private fun initMovement() {
        val recyclerView = findViewById<RecyclerView>(R.id.detail_recycleView)
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        movementAdapter = itemAdapter<RunScore> {
            addItem(R.layout.item_movement_details) {
                // Null entries in the data list get no row.
                filter { item, _ -> item != null }
                onBind { score, i, vh ->
                    text(R.id.run_type, RecordFormatter.formatRunType(score!!.runType!!))
                    // A null field empties its text, so a recycled row keeps none of another
                    // score's.
                    text(R.id.mileage, score.mileage?.let { "$it" + "km" })
                    text(R.id.used_time, score.usedTime?.let { "用时：$it" })
                    text(R.id.consume, score.calorie?.let { "消耗：$it" })
                    // runTime is split on "-", with the month taken as the second part and the day
                    // as the third. For example, parts of year, "03" and "07" show as "3月" and
                    // "7日".
                    score.runTime?.let {
                        // Strip the leading zero from day and month
                        val time = it.split("-")
                        var day = time[2]
                        if (day.startsWith("0")) {
                            // Only the last character is kept, so "07" becomes "7". Two-digit
                            // values without a leading zero, such as "12", are left whole.
                            day = day.substring(day.length - 1, day.length)
                        }
                        var month = time[1]
                        if (month.startsWith("0")) {
                            month = month.substring(month.length - 1, month.length)
                        }
                        text(R.id.day, "$day" + "日")
                        text(R.id.month, "$month" + "月")
                    }
                    // Flags "2" and "3" share the make-up icon, and any other flag sets no image
                    // on this row.
                    when (score.flag!!) {
                        "0" -> {
                            image(R.id.run_status, R.drawable.appeal_icon)
                        }
                        "1" -> {
                            image(R.id.run_status, R.drawable.qualified_icon)
                        }
                        "2" -> {
                            image(R.id.run_status, R.drawable.make_up_icon)
                        }
                        "3" -> {
                            image(R.id.run_status, R.drawable.make_up_icon)
                        }
                    }
                    clicked(View.OnClickListener {
                        // Only rows not flagged "2" or "3" open MovementRecordActivity, which gets
                        // the row's scoreId.
                        if ("2" != score.flag && "3" != score.flag) {
                            val intent = Intent(this@MovementDetailsActivity, MovementRecordActivity::class.java)
                            intent.putExtra("scoreId", score.scoreId)
                            startActivity(intent)
                        }
                    })
                }
            }
        }
        movementAdapter!!.attachTo(recyclerView)
    }

    private fun loadRunScores(runScoreRequest: RunScoreRequest) {
        viewModel.getRunScore(runScoreRequest).observe(this@MovementDetailsActivity, Observer {
            it?.let {
                // A null totalMileage leaves the previous text, while the other totals below fall
                // back to zero-style defaults.
                it.totalMileage?.let { findViewById<TextView>(R.id.cumulative_mile).text = it }
                findViewById<TextView>(R.id.accumulated_time).text = it.usedTime ?: "00:00:00"
                findViewById<TextView>(R.id.average_time_speed).text = it.avgSpeed ?: "0"
                // avgPace arrives as a string, is parsed to a Double and then formatted by
                // TimeFormat.formatDegreeMinute.
                findViewById<TextView>(R.id.average_speed).text = it.avgPace?.let { TimeFormat.formatDegreeMinute(it.toDouble()) } ?: "0'0''"
                findViewById<TextView>(R.id.cumulative_consumption).text = it.calorie ?: "0"
                // A null or empty data list is replaced by an empty list, so the rows from the
                // previous month are cleared.
                movementAdapter?.setData(if (it.data != null && it.data!!.size > 0) it.data!! else ArrayList<RunScore>())
            }
        })
    }

    private fun loadMonths(request: MonthRequest) {
        viewModel.getMonth(request).observe(this, Observer {
            if (it != null && it.monthList != null && it.monthList!!.size > 0) {
                val loginInfo = SpUtil.getObject("loginInfo", LoginInfo::class.java)
                val token = SpUtil.getString("token")
                var defaultMonth = 0
                // Each month flagged ifCurrent "1" starts a score load here. If none is flagged,
                // no scores load until the user picks a month, and defaultMonth stays 0.
                for (i in 0 until it.monthList!!.size) {
                    val month = it.monthList!![i]
                    if ("1" == month.ifCurrent) {
                        defaultMonth = i
                        loadRunScores(
                            RunScoreRequest(
                                loginInfo?.stuNumber,
                                loginInfo?.schoolId,
                                loginInfo?.campusId,
                                termId,
                                month.monthId,
                                runType,
                                token
                            )
                        )
                    }
                    monthNames.add(month.monthName)
                }
                findViewById<NiceSpinner>(R.id.month_spinner)?.attachDataSource(monthNames)
                // The listener indexes the response's monthList by the spinner position, which
                // matches monthNames because both come from the same loop.
                findViewById<NiceSpinner>(R.id.month_spinner).setOnSpinnerItemSelectedListener(object : OnSpinnerItemSelectedListener {
                    override fun onItemSelected(parent: NiceSpinner?, view: View?, position: Int, id: Long) {
                        val selectMonth = it.monthList!![position]
                        loadRunScores(
                            RunScoreRequest(
                                loginInfo?.stuNumber,
                                loginInfo?.schoolId,
                                loginInfo?.campusId,
                                termId,
                                selectMonth.monthId,
                                runType,
                                token
                            )
                        )
                    }
                })
                // Selects the current month, or the first month when none is flagged.
                findViewById<NiceSpinner>(R.id.month_spinner)?.selectedIndex = defaultMonth
            }
        })
    }

    private fun loadTerms(request: TermRequest) {
        viewModel.getTerm(request).observe(this, Observer {
            if (it != null && it.data != null && it.data!!.size > 0) {
                // The first term with isCurrent "1" is used. With none, the observer stops, so no
                // months or scores are loaded and the list stays empty.
                val currentTerm = it.data!!.find { it.isCurrent == "1" }
                if (currentTerm == null) return@Observer
                val loginInfo = SpUtil.getObject("loginInfo", LoginInfo::class.java)
                val token = SpUtil.getString("token")
                // Must be assigned before loadMonths, because both of its score requests read
                // termId.
                termId = currentTerm.termId
                loadMonths(
                    MonthRequest(
                        loginInfo?.stuNumber,
                        loginInfo?.schoolId,
                        currentTerm.termId,
                        token
                    )
                )
            }
        })
    }

    override fun initView() {
        // The back icon closes the screen.
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
    }
}
