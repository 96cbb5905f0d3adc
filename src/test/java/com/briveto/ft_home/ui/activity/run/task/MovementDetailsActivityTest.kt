/*
 * Robolectric test that submits one run through MainRepository.submitRun, then opens the details
 * list for runType "1" and checks that it shows the run for the current month. Tapping the run's
 * row must open MovementRecordActivity with the submit's scantronId as scoreId, and the record
 * screen must draw the two submitted points and echo the mileage and time.
 */
package com.briveto.ft_home.ui.activity.run.task

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.MapView
import com.briveto.ft_home.R
import com.briveto.ft_home.model.run.submit.SubmitRunRequest
import com.briveto.ft_home.model.run.task.RunPoint
import com.briveto.ft_home.ui.fragment.main.MainRepository
import com.briveto.lib_net.model.NetResult
import com.briveto.school.TestCampus
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class MovementDetailsActivityTest {
    private val server = TestCampus.start()

    @After
    fun stop() = TestCampus.stop(server)

    @Test
    fun storedRunListedForItsMonthAndTypeAndOpensItsRecord() {
        val info = TestCampus.login()
        val day = LocalDate.now().toString()
        val points = listOf(RunPoint("120.100", "30.200"), RunPoint("120.110", "30.210"))
        // The submitted mileage "2.50" and time "00:15:00" are what the list header, the row (with
        // "km" appended) and the record screen must show.
        val scoreId = runBlocking {
            (GlobalContext.get().get<MainRepository>().submitRun(SubmitRunRequest("uuid-7", day, "150", info.stuNumber,
                info.schoolId, info.phoneNumber, "", "", null, "", "", "1", "70", "$day 07:00:00", "$day 07:15:00",
                "00:15:00", "2.50", "10", "3000", "0", "", "phone", "1.0.0", "", "1", points, info.token, day, "0", ""))
                    as NetResult.Success).data.scantronId
        }
        val intent = Intent(RuntimeEnvironment.getApplication(), MovementDetailsActivity::class.java).putExtra("runType", "1")
        val details = Robolectric.buildActivity(MovementDetailsActivity::class.java, intent).setup().get()
        val list = details.findViewById<RecyclerView>(R.id.detail_recycleView)
        TestCampus.await { list.adapter!!.itemCount == 1 }
        assertEquals("2.50", details.findViewById<TextView>(R.id.cumulative_mile).text.toString())
        // The row is created and bound by hand through the adapter, so it can be read and clicked
        // without depending on the RecyclerView's layout pass.
        val row = list.adapter!!.createViewHolder(list, list.adapter!!.getItemViewType(0))
        list.adapter!!.bindViewHolder(row, 0)
        assertEquals("2.50km", row.itemView.findViewById<TextView>(R.id.mileage).text.toString())
        row.itemView.performClick()
        val opened = shadowOf(details).nextStartedActivity
        assertEquals(scoreId, opened.getStringExtra("scoreId"))
        // After a click on the month spinner, the list must become empty, since the only run is
        // dated today.
        details.findViewById<TextView>(R.id.month_spinner).performClick()
        TestCampus.await { list.adapter!!.itemCount == 0 }

        val record = Robolectric.buildActivity(MovementRecordActivity::class.java, opened).setup().get()
        val map = record.findViewById<MapView>(R.id.map_view).map
        TestCampus.await { map.polylines.isNotEmpty() }
        // Two points were submitted, so the first polyline must hold exactly two.
        assertEquals(2, map.polylines[0].points.size)
        assertEquals("2.50", record.findViewById<TextView>(R.id.mile).text.toString())
        assertEquals("00:15:00", record.findViewById<TextView>(R.id.accumulated_time).text.toString())
    }
}
