/*
 * Drives the records screens against a local test campus server. Each test starts the server and
 * logs in, builds real activities under Robolectric, waits for server data to reach their
 * adapters, and checks what they show and start. Runs are posted through the repository from Koin,
 * and local records are saved with LitePal. A seed with startMonth changed covers the screens when
 * no term is current. Rows are reached by laying out each RecyclerView by hand and asking it for
 * view holders.
 */
package com.briveto.ft_home

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common.core.util.SpUtil
import android.widget.ImageView
import campus.server.CampusServer
import com.briveto.ft_home.model.common.month.MonthRequest
import com.briveto.ft_home.model.login.LoginInfo
import com.briveto.ft_home.model.run.record.local.LocalPoint
import com.briveto.ft_home.model.run.record.local.LocalRecord
import com.briveto.ft_home.model.run.submit.SubmitRunRequest
import com.briveto.ft_home.ui.activity.mine.MotionRecordActivity
import com.briveto.ft_home.ui.activity.mine.MotionRecordRepository
import com.briveto.ft_home.ui.activity.mine.appeal.AppealInfoActivity
import com.briveto.ft_home.ui.activity.mine.appeal.MyAppealActivity
import com.briveto.ft_home.ui.activity.mine.local.LocalRecordActivity
import com.briveto.ft_home.ui.activity.mine.local.LocalRecordListActivity
import com.briveto.ft_home.ui.toast.BToast
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.briveto.school.TestCampus
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class RecordsTest {
    /**
     * Replaced when a test restarts the server on another seed, so tearDown stops whichever server
     * is running.
     */
    private lateinit var server: CampusServer
    /**
     * Today's date in ISO form, sent as the date of each submitted run and each local record.
     */
    private val today = LocalDate.now().toString()

    @Before
    fun setUp() {
        server = TestCampus.start()
        // submitRun and the screens read the token from SpUtil, so login must come before them.
        TestCampus.login()
    }

    @After
    fun tearDown() = TestCampus.stop(server)

    private fun rows(list: RecyclerView): RecyclerView {
        // A RecyclerView creates no view holders until it is measured and laid out, so the list
        // gets a fixed 1080 × 4000 px size. Without this, findViewHolderForAdapterPosition returns
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        return list
    }

    /**
     * Posts one run straight to the server through the repository Koin provides, blocking until
     * the suspending call returns. Only uuid, type, task, start and end vary between calls.
     */
    private fun submitRun(uuid: String, type: String, task: String, start: String, end: String) = runBlocking {
        GlobalContext.get().get<MotionRecordRepository>().submitRun(SubmitRunRequest(uuid, today, "100", "2023010101", "1", "",
            "", "", null, task, "", "0", "70", start, end, "00:20:00", "3.00", "9.0", "0", "0", "0", "", "1.0", "", type,
            emptyList(), SpUtil.getString("token")!!, today, "0", ""))
    }

    private fun nextIntent() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun runRecordsPageInAndFilterByType() {
        // Type 0 on task 301 runs from 07:00:00 to 07:20:00, and type 1 on task 401 runs from
        // 07:01:00 to 07:21:00.
        for ((type, task) in listOf("0" to "301", "1" to "401")) submitRun("u$type", type, task, "07:0$type:00", "07:2$type:00")
        val activity = Robolectric.buildActivity(MotionRecordActivity::class.java).setup().get()
        // Both runs show before any type is picked.
        TestCampus.await { activity.adapter.currentList?.size == 2 }
        activity.findViewById<View>(R.id.type_spinner).performClick() // second type: task runs
        // Picking the second type leaves one run, whose runType is expected to be 0.
        TestCampus.await { activity.adapter.currentList?.size == 1 }
        val record = activity.adapter.currentList!![0]!!
        assertEquals("0", record.runType)
        val row = rows(activity.findViewById(R.id.record_recycleView)).findViewHolderForAdapterPosition(0)!!
        (row as com.briveto.ft_home.adapter.record.RecordListAdapter.ViewHolder).binding.dateLayout.performClick()
        val intent = nextIntent()
        assertEquals("com.briveto.ft_home.ui.activity.run.task.MovementRecordActivity", intent.component!!.className)
        assertEquals(record.scoreId, intent.getStringExtra("scoreId"))
    }

    @Test
    fun motionRecordsPullUpShowsSecondPage() {
        // Twelve runs of type 0 on task 301 start at 07:10:00 through 07:21:00, each ending 30 s
        // after it starts.
        for (i in 10..21) submitRun("p$i", "0", "301", "07:$i:00", "07:$i:30")
        val activity = Robolectric.buildActivity(MotionRecordActivity::class.java).setup().get()
        // The first load brings at least ten runs; the pull-up must end with all twelve shown.
        TestCampus.await { (activity.adapter.currentList?.size ?: 0) >= 10 }
        val refresh = activity.findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        assertTrue(refresh.autoLoadMore())
        // Two hundred ms on the main looper lets the footer's load run and the screen close it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(RefreshState.LoadFinish, refresh.state) // the footer loaded, and the screen closed it
        TestCampus.await { activity.adapter.currentList?.size == 12 }
    }

    /** The run records screen when every term lies ahead, so no term is current and no pages are built. */
    private fun recordsWithNoCurrentTerm(): MotionRecordActivity {
        TestCampus.stop(server)
        // The new server starts on the seed with its startMonth value changed from -2 to 1.
        server = TestCampus.start("\"startMonth\": -2", "\"startMonth\": 1")
        // The path preference is pointed at the new server's URL, so the login that follows
        // reaches it.
        SpUtil.putString("path", server.url())
        TestCampus.login()
        return Robolectric.buildActivity(MotionRecordActivity::class.java).setup().get()
    }

    @Test
    fun pullToRefreshWithNoCurrentTermCloses() {
        val refresh = recordsWithNoCurrentTerm().findViewById<SmartRefreshLayout>(R.id.refreshLayout)
        assertTrue(refresh.autoRefresh())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // After a second the header is closed again, even though no page was loaded.
        assertEquals(RefreshState.None, refresh.state)
    }

    @Test
    fun runTypePickedWithNoCurrentTermIsShown() {
        val activity = recordsWithNoCurrentTerm()
        activity.findViewById<View>(R.id.type_spinner).performClick()
        // The spinner's text still changes to the task-run label.
        assertEquals(activity.getString(R.string.task_run), activity.findViewById<TextView>(R.id.type_spinner).text)
    }

    @Test
    fun monthPickedWhenNoMonthIsCurrentIsShown() {
        val activity = recordsWithNoCurrentTerm()
        val info = SpUtil.getObject("loginInfo", LoginInfo::class.java)!!
        // Months are loaded directly, using the stored student number, school id and token and the
        // value 12.
        activity.loadMonths(MonthRequest(info.stuNumber, info.schoolId, "12", SpUtil.getString("token")))
        val months = activity.findViewById<TextView>(R.id.month_spinner)
        TestCampus.await { months.text.isNotEmpty() }
        months.performClick()
        // Picking shows the second month name.
        assertEquals(activity.monthNames[1], months.text)
    }

    /**
     * Saves a local record for today with the given uuid and start time through LitePal, and
     * returns it. All its other fields are the same for every record made here.
     */
    private fun local(uuid: String, start: String) = LocalRecord(uuid, today, "120", "2023010101", "1", "13800000001", "",
        "", null, "301", "", "0", "70", start, "07:20:00", "00:20:00", "3.00", "9.0", "0", "0", "0", "", "1.0", "", "0",
        "6'40''", true, "", "").also { it.save() }

    @Test
    fun failedLocalRecordUploadsAndOneTheServerHasOnlySaysSo() {
        local("a", "07:00:00")
        // Two track points under the same uuid give the detail map a two-point line.
        LocalPoint("a", "120.1198", "30.2703").save()
        LocalPoint("a", "120.1226", "30.2708").save()
        val activity = Robolectric.buildActivity(LocalRecordListActivity::class.java).setup().get()
        TestCampus.await { activity.mAdapter.currentList?.size == 1 }
        val list = rows(activity.findViewById(R.id.record_recycleView))
        val holder = list.findViewHolderForAdapterPosition(0) as com.app.home.ui.adapter.LocalRecordAdapter.ViewHolder
        // Tapping the row starts LocalRecordActivity, which is then built from that intent.
        holder.itemView.performClick()
        val shown = Robolectric.buildActivity(LocalRecordActivity::class.java, nextIntent()).setup().get()
        // The map draws one polyline through the two saved points.
        assertEquals(2, shown.aMap!!.polylines[0].points.size)
        assertEquals("3.00", shown.findViewById<TextView>(R.id.mile).text)

        holder.binding.failedText.performClick()
        // A successful upload clears the saved record's failed flag.
        TestCampus.await { !LitePal.where("uuid = ?", "a").find(LocalRecord::class.java)[0].isFailed }
        assertEquals(activity.getString(R.string.run_submit_success), BToast.textView.text.toString())

        // b has the same date and start time as a, which is now on the server.
        val twin = local("b", "07:00:00")
        // The query names today, type 0 and the 07:00:00 start, which match the run uploaded for
        // a.
        activity.checkAndSubmitRecord(twin, com.briveto.ft_home.model.run.local.QueryRecordRequest(today, "0", "07:00:00", "2023010101", SpUtil.getString("token")!!))
        TestCampus.await { BToast.textView.text.toString() == "今日已提交，无需重复提交！" }
        // Because the server already holds a run at that time, b stays marked failed.
        assertTrue(LitePal.where("uuid = ?", "b").find(LocalRecord::class.java)[0].isFailed)
    }

    @Test
    fun twoFailedLocalRecordsUploadOneAfterTheOther() {
        local("c", "07:00:00")
        local("d", "08:00:00")
        val activity = Robolectric.buildActivity(LocalRecordListActivity::class.java).setup().get()
        TestCampus.await { activity.mAdapter.currentList?.size == 2 }
        for (uuid in listOf("c", "d")) {
            val list = rows(activity.findViewById(R.id.record_recycleView))
            // Rows are found by uuid, so the test does not depend on their order.
            val row = activity.mAdapter.currentList!!.indexOfFirst { it.uuid == uuid }
            (list.findViewHolderForAdapterPosition(row) as com.app.home.ui.adapter.LocalRecordAdapter.ViewHolder).binding.failedText.performClick()
            // Each upload must finish before the next tap, so the second upload runs after the
            // first.
            TestCampus.await { !LitePal.where("uuid = ?", uuid).find(LocalRecord::class.java)[0].isFailed }
        }
    }

    @Test
    fun appealsListAndDetailShowStatusAndReason() {
        val activity = Robolectric.buildActivity(MyAppealActivity::class.java).setup().get()
        TestCampus.await { activity.mAdapter.currentList?.size == 2 }
        val row = rows(activity.findViewById(R.id.appeal_recycleView)).findViewHolderForAdapterPosition(1)
        (row as com.briveto.ft_home.adapter.appeal.AppealListAdapter.ViewHolder).binding.dateLayout.performClick()
        val intent = nextIntent()
        // The second row carries appeal id 802.
        assertEquals("802", intent.getStringExtra("appealId"))
        val info = Robolectric.buildActivity(AppealInfoActivity::class.java, intent).setup().get()
        TestCampus.await { info.findViewById<TextView>(R.id.appeal_type).text == "Sun run" }
        // The reject area, reject icon and reject reason all show for this appeal.
        assertEquals(View.VISIBLE, info.findViewById<View>(R.id.reject_layout).visibility)
        assertEquals(R.drawable.appeal_reject_icon, shadowOf(info.findViewById<ImageView>(R.id.appeal_status).drawable).createdFromResId)
        assertEquals("Most of the track was outside the route.", info.findViewById<TextView>(R.id.reject_reason).text)
        val video = info.findViewById<StandardGSYVideoPlayer>(R.id.video_view)
        // The player's key-hiding and touch flags are both on.
        assertTrue(video.hideKey && video.isTouchWiget)
        video.backButton.performClick()
        // The player's back button finishes the detail screen.
        assertTrue(info.isFinishing)
    }
}
