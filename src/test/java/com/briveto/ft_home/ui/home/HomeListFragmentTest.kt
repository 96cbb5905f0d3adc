package com.briveto.ft_home.ui.home

import android.os.Looper
import android.widget.FrameLayout
import com.briveto.ft_home.adapter.home.HomeListAdapter
import com.briveto.lib_base.paging.DataListBuilder
import com.briveto.school.TestCampus
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeListFragmentTest {
    private val server = TestCampus.start()

    @After
    fun stop() = TestCampus.stop(server)

    @Test
    fun homeListPagesInAndRowOpensItsLink() {
        TestCampus.login()
        val fragment = TestCampus.host(HomeListFragment())
        val activity = fragment.requireActivity()
        val adapter = fragment.adapter
        // Replies arrive off the main thread, so await keeps idling the main looper until the
        // first page's three rows reach the adapter.
        TestCampus.await { adapter.itemCount == 3 }
        fragment.onLoadMore(fragment.requireView() as RefreshLayout)
        // The reply's rows are rebuilt into a list of DataListBuilder's.
        TestCampus.await { adapter.currentList?.dataSource is DataListBuilder<*> }
        // The second test position is 1, so the click below must open the second row's title and
        // link.
        assertEquals(3, adapter.itemCount)
        val row = adapter.createViewHolder(FrameLayout(activity), 0) as HomeListAdapter.ViewHolder
        adapter.bindViewHolder(row, 1)
        row.binding.itemLayout.performClick()
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals("Morning sign-in points moved", opened.getStringExtra("title"))
        assertEquals("https://news.campus.example/article/2", opened.getStringExtra("url"))
    }

    @Test
    fun loadMoreOnAnEmptyListStopsSpinning() {
        val fragment = TestCampus.host(HomeListFragment())
        val layout = fragment.requireView() as SmartRefreshLayout
        layout.autoLoadMore()
        // idleFor runs the main looper with its clock moved three seconds on, so any task posted
        // with a delay up to then runs before the state is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(RefreshState.None, layout.state)
    }
}
