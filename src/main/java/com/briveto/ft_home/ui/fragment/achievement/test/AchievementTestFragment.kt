/*
 * Shows a two-column grid of fitness test scores together with tested, to-be-tested and qualified
 * counts. initData sets up the status bar and builds the adapter on the fitness RecyclerView. Each
 * onStart reads the stored login info and token and requests scores through the ViewModel.
 * loadScores observes the returned event, fills the adapter and writes the three counters.
 */
package com.briveto.ft_home.ui.fragment.achievement.test

import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.briveto.lib_base.adapter.dsl.ItemAdapter
import com.briveto.lib_base.adapter.dsl.addItem
import com.briveto.lib_base.adapter.dsl.image
import com.briveto.lib_base.adapter.dsl.itemAdapter
import com.briveto.lib_base.adapter.dsl.text
import app.common.core.util.SpUtil
import app.util.StatusBarHelper
import com.briveto.ft_home.R
import app.databinding.FitnessBaseBinding
import com.briveto.ft_home.model.login.LoginInfo
import com.briveto.ft_home.model.test.score.TestScore
import com.briveto.ft_home.model.test.score.TestScoreRequest
import com.briveto.ft_home.model.test.score.TestScoreReturn
import com.briveto.lib_base.base.BaseFragment

class AchievementTestFragment :
    BaseFragment<AchievementTestViewModel, FitnessBaseBinding>() {
    /**
     * Stays null until initFitness runs; loadScores uses a safe call, so results that arrive
     * earlier never reach the list.
     */
    var fitnessAdapter: ItemAdapter<TestScore>? = null
        private set

    override fun getLayoutId(): Int
        = R.layout.fragment_achievement_test

    override fun initView() {}


    override fun initData() {
        activity?.let { StatusBarHelper.makeStatusBarTransparent(it) }
        initFitness()
    }

    /**
     * Runs on every start, so scores reload each time the fragment is shown again; without stored
     * loginInfo no request is made and the screen keeps its last content.
     */
    override fun onStart() {
        val loginInfo = SpUtil.getObject(
            "loginInfo", LoginInfo::class.java
        )
        val token = SpUtil.getString("token")
        if (loginInfo != null) {
            loadScores(
                TestScoreRequest(
                    loginInfo.stuNumber,
                    loginInfo.schoolId,
                    loginInfo.campusId,
                    token
                )
            )
        }
        super.onStart()
    }

  fun initFitness() {
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.fitness_recycleView)
        // Two columns, so for example five scores fill three rows with the last row half empty.
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        fitnessAdapter = itemAdapter<TestScore> {
        addItem(R.layout.item_fitness_details) {
            // Null entries are dropped before binding, so onBind only sees the remaining items.
            filter { item, _ ->
                item != null
            }
            onBind { item, _, _ ->
                text(R.id.project_name, item?.evaluateName!!)
                text(R.id.achievement, item?.paperArchiveValue!!)
                // The image is only loaded when an icon is present
                item?.evaluateIcon?.run {
                    if (isNotEmpty()) {
                        image(R.id.project_image, this)
                    }
                }
            }
        }
            }.also { it.attachTo(requireView().findViewById<RecyclerView>(R.id.fitness_recycleView)) }
    }

    fun loadScores(request: TestScoreRequest) {
        // Every start gets the same event, so the previous start's observer is removed first.
        val scores = viewModel.getTestScore(request)
        scores.removeObservers(this)
        scores.observe(this, Observer<TestScoreReturn> { testScoreReturn ->
            testScoreReturn?.run {
                achVos?.run {
                    // A null or empty achVos leaves the adapter untouched, so a reload that
                    // returns zero items still shows the previous grid.
                    if (size > 0) {
                        fitnessAdapter?.setData(this)
                    }
                }
                // The three counters are written even when the list was not updated.
                requireView().findViewById<TextView>(R.id.tested).text = compEva
                requireView().findViewById<TextView>(R.id.to_be_tested).text = needEva
                requireView().findViewById<TextView>(R.id.qualified).text = hasPass
            }
        })
    }
}
