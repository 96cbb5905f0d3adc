/*
 * Checks the itemAdapter builder, in which each addItem registers a layout with a filter and a
 * binder. A row takes the first registered item whose filter accepts its data. Data that no filter
 * accepts gets no row.
 */
package com.briveto.lib_base.adapter.dsl

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ItemAdapterTest {

    @Test
    fun filterChoosesTheItemLayoutThatBindsEachRow() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val adapter = itemAdapter<String> {
            addItem(android.R.layout.simple_list_item_1) {
                filter { data, _ -> data?.startsWith("task") == true }
                onBind { data, _, _ -> text(android.R.id.text1, data) }
            }
            addItem(android.R.layout.simple_list_item_2) {
                filter { data, _ -> data != null }
                onBind { data, position, _ -> text(android.R.id.text2, "$position $data") }
            }
        }
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        adapter.attachTo(list)
        // Traced: "task run" passes both filters and takes simple_list_item_1, so it has no text2.
        // null passes neither filter and gets no view. "free run" passes only the second filter
        // and binds as "1 free run": with the null left out, position counts the shown rows, not
        // the list passed in.
        adapter.setData(listOf("task run", null, "free run"))
        // Measuring and laying out at 480 by 800 makes the RecyclerView create and bind its
        // children, which the asserts then read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)

        assertEquals(2, list.childCount)
        assertEquals("task run", list.getChildAt(0).findViewById<TextView>(android.R.id.text1)!!.text)
        assertEquals(null, list.getChildAt(0).findViewById<TextView>(android.R.id.text2))
        assertEquals("1 free run", list.getChildAt(1).findViewById<TextView>(android.R.id.text2)!!.text.toString())
    }
}
