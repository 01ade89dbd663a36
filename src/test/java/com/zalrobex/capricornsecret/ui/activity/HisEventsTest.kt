/*
 * Tests the historical-events row and its detail screen. HisEventAdapter is driven directly with a
 * hand-made HisEventBean, since the activity's list still has no adapter after a second. A date
 * such as "january 15" becomes day 15 and month Jan on the row, whose text is only the event's
 * first line; clicking the row starts HisDetailActivity, which shows the same day and month with
 * the full text. A date that does not split that way leaves the day and month empty while the text
 * is kept.
 */
package com.zalrobex.capricornsecret.ui.activity

import android.content.Intent
import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalrobex.capricornsecret.R
import com.zalrobex.capricornsecret.adapter.HisEventAdapter
import com.zalrobex.capricornsecret.model.HisEventBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HisEventsTest {

    private fun text(v: android.view.View, id: Int) = v.findViewById<TextView>(id).text.toString()

    @Test
    fun eventRowShowsItsDateAndFirstLineAndOpensTheDetail() {
        val list = Robolectric.buildActivity(HisEventsActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("Historical Events", text(list.window.decorView, R.id.tv_title))
        assertEquals(null, list.findViewById<RecyclerView>(R.id.recyclerView).adapter)

        val adapter = HisEventAdapter(arrayListOf(HisEventBean("january 15", "First line\nmore")))
        // createViewHolder and bindViewHolder drive the adapter as RecyclerView would; the
        // FrameLayout only supplies a parent and context.
        val holder = adapter.createViewHolder(FrameLayout(list), 0).also { adapter.bindViewHolder(it, 0) }
        // The row's text stops at the first newline, so "First line\nmore" shows "First line", and
        // "january" is shortened to "Jan".
        assertEquals("First line", text(holder.itemView, R.id.tv_event))
        assertEquals("15", text(holder.itemView, R.id.tv_day))
        assertEquals("Jan", text(holder.itemView, R.id.tv_month))

        holder.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val open = shadowOf(list).nextStartedActivity
        assertEquals(HisDetailActivity::class.java.name, open.component!!.className)
        // The detail is built from the intent the row started, so its extras come from the bean.
        val detail = Robolectric.buildActivity(HisDetailActivity::class.java, open).setup().get().window.decorView
        assertEquals(listOf("15", "Jan", "First line\nmore"), listOf(R.id.tv_day, R.id.tv_month, R.id.tv_des).map { text(detail, it) })
    }

    @Test
    fun malformedDateLeavesDayAndMonthButKeepsTheText() {
        val intent = Intent(RuntimeEnvironment.getApplication(), HisDetailActivity::class.java)
            .putExtra("KEY_DATE", "Jan").putExtra("KEY_EVENT", "Text")
        val detail = Robolectric.buildActivity(HisDetailActivity::class.java, intent).setup().get().window.decorView
        assertEquals(listOf("", "", "Text"), listOf(R.id.tv_day, R.id.tv_month, R.id.tv_des).map { text(detail, it) })

        // A row whose date is only "15" also leaves its day empty but keeps its single line.
        val row = HisEventAdapter(arrayListOf(HisEventBean("15", "Only line"))).let { a ->
            a.createViewHolder(FrameLayout(detail.context), 0).also { a.bindViewHolder(it, 0) }
        }
        assertEquals("Only line", text(row.itemView, R.id.tv_event))
        assertEquals("", text(row.itemView, R.id.tv_day))
    }
}
