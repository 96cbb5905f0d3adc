/*
 * Shows the achievement screen as tabs with one page each, plus the name of the current term. Each
 * time the view model emits a tab list, initData rebuilds the tab listener, the ViewPager2 adapter
 * and the TabLayoutMediator that links them, detaching the old mediator first. Page count follows
 * the tab list, but page content depends only on position. After the tabs are wired, the term list
 * is requested with the school id and token read from SpUtil. The current term's name is then
 * written into the term_name view.
 */
package com.briveto.ft_home.ui.fragment.achievement

import android.graphics.Typeface
import android.text.Html
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.briveto.ft_home.R
import app.databinding.BaseTermBinding
import app.common.core.util.SpUtil
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.briveto.ft_home.model.common.term.TermRequest
import com.briveto.ft_home.model.login.LoginInfo
import com.briveto.ft_home.model.project.ProjectTabItem
import com.briveto.ft_home.ui.fragment.achievement.morning.AchievementMorningFragment
import com.briveto.ft_home.ui.fragment.achievement.run.AchievementRunFragment
import com.briveto.ft_home.ui.fragment.achievement.test.AchievementTestFragment
import com.briveto.ft_home.ui.home.HomeListFragment
import com.briveto.lib_base.base.BaseFragment

class AchievementFragment: BaseFragment<AchievementViewModel, BaseTermBinding>() {
    /**
     * This stays null until the first emission, and while it is null the adapter reports zero
     * pages.
     */
    private var tabItems: List<ProjectTabItem>? = null
    private lateinit var mTabLayout: TabLayout
    private lateinit var mViewPager: ViewPager2
    private lateinit var mediator: TabLayoutMediator

    override fun getLayoutId(): Int {
        return R.layout.fragment_achievement
    }

    override fun initView() {
        // initData runs again on every emission, so a changed tab list rebuilds the whole pager.
        viewModel.getTabData().observe(this, Observer { item ->
            tabItems = item
            initData()
        })
    }

    override fun initData() {
        mTabLayout = mViewBinding.tabLayout
        mViewPager = mViewBinding.viewPager
        // The previous run's mediator and tab listener go first, so they do not pile up.
        if (::mediator.isInitialized) mediator.detach()
        mTabLayout.clearOnTabSelectedListeners()
        mTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The custom view is the TextView built by createTabView, so the cast holds for
                // tabs created by the mediator.
                val tabView: TextView = tab?.customView as TextView
                // A selected tab is 16sp, bold and blue, and an unselected tab is 14sp, regular
                // and gray.
                tabView.textSize = 16f
                // When the fragment is detached, context is null and the colour is left as it was,
                // while the size and typeface still change.
                context?.let {
                    tabView.setTextColor(
                        ContextCompat.getColor(
                            it,
                            R.color.common_blue
                        )
                    )
                }
                tabView.typeface = Typeface.DEFAULT_BOLD
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val tabView: TextView = tab?.customView as TextView
                tabView.textSize = 14f
                context?.let {
                    tabView.setTextColor(
                        ContextCompat.getColor(
                            it,
                            R.color.common_text_gray
                        )
                    )
                }
                tabView.typeface = Typeface.DEFAULT
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // The default value leaves any keeping of off-screen pages to the RecyclerView's own
        // caching.
        mViewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT
        // The adapter uses the fragment's lifecycle, not the view's, and a new adapter replaces
        // the old one on each rebuild.
        mViewPager.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                // For example, with four tab items, page 3 is a HomeListFragment whatever that tab
                // is named.
                return tabItems?.size?:0
            }

            override fun createFragment(position: Int): Fragment {
                return when(position) {
                    0 -> {
                        AchievementRunFragment()
                    }
                    1 -> {
                        AchievementMorningFragment()
                    }
                    2 -> {
                        AchievementTestFragment()
                    }
                    else -> {
                        HomeListFragment()
                    }
                }
            }
        }
        // autoRefresh is true, so the mediator recreates the tabs when the adapter's data changes.
        mediator = TabLayoutMediator(mTabLayout, mViewPager, true) { tab, position ->
            tab.customView = createTabView(position) // 自定义 Tab 的 View
        }
        mediator.attach()

        //发起学期请求
        val loginInfo =
            SpUtil.getObject("loginInfo", LoginInfo::class.java)
        val token = SpUtil.getString("token")
        // schoolId is null when no login info is stored, and the request is still sent.
        val schoolId = loginInfo?.schoolId
        loadTerm(TermRequest(schoolId, token))
    }
    override fun onDestroyView() {
        super.onDestroyView()
        mediator.detach()
    }

    private fun createTabView(position: Int): View {
        // The mediator asks only for positions below getItemCount, which is the list size, so the
        // index stays in range.
        if (tabItems != null && tabItems!!.isNotEmpty()) {
            val tabItem = tabItems!![position]
            val textView = TextView(requireContext())
            // The name is parsed as HTML, so markup in it is rendered and not shown as text.
            textView.text = Html.fromHtml(tabItem.name)
            return textView
        } else {
            return TextView(requireContext())
        }
    }

    private fun loadTerm(params: TermRequest){
        // A missing data list, or an empty one, leaves the term name as it was.
        viewModel.getTerm(params).observe(this, Observer { item ->
            if (item?.data == null
            ) {
                return@Observer
            }
            if (item.data.isNotEmpty()) {
                // This picks the first term flagged "1": with flags "0", "1", "1" the second term
                // is shown, and with no such term nothing changes.
                val currentTerm = item.data.firstOrNull { it.isCurrent == "1" } ?: return@Observer
                // term_name is looked up from the fragment's root view each time a result arrives.
                val contentView = requireView()
                val termName = contentView.findViewById<TextView>(R.id.term_name)
                termName.text = currentTerm.termName
            }
        })
    }
}
