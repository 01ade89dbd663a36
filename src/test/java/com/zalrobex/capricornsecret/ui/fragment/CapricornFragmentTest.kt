/*
 * Checks the home tab's daily horoscope: five scores, shown as one-decimal text and on a radar
 * chart, and stored as JSON under SP_TODAY_HOROSCOPE with the day's date. A stored value for today
 * is shown unchanged, while one from any other day is replaced with fresh scores. The save and
 * saved helpers write and read that bean through Gson, so each test can seed or inspect what the
 * fragment keeps between launches.
 */
package com.zalrobex.capricornsecret.ui.fragment

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.DateUtils
import app.util.PrefsUtils
import com.github.mikephil.charting.charts.RadarChart
import com.github.mikephil.charting.data.Entry
import com.google.gson.Gson
import com.zalrobex.capricornsecret.R
import com.zalrobex.capricornsecret.model.TodayHoroscopeBean
import com.zalrobex.capricornsecret.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CapricornFragmentTest {

    /**
     * The order matches the bean's score list: index 0 is the overall score, then money, health,
     * career and love.
     */
    private val scoreIds = intArrayOf(R.id.tv_over_all, R.id.tv_money, R.id.tv_health, R.id.tv_career, R.id.tv_love)

    private fun openHome() = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        .also { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    /**
     * Gson returns null for an empty string, so this is only called once something has been saved.
     */
    private fun saved() = Gson().fromJson(PrefsUtils.getString("SP_TODAY_HOROSCOPE", ""), TodayHoroscopeBean::class.java)

    private fun save(date: String, scores: List<Float>) =
        PrefsUtils.putValue("SP_TODAY_HOROSCOPE", Gson().toJson(TodayHoroscopeBean(date, ArrayList(scores), "Red", "7")))

    @Test
    fun homeTabShowsTodaysScoresOnTextAndRadarAndSavesThem() {
        val main = openHome()
        val horoscope = saved()
        assertEquals(DateUtils.formatDate(), horoscope.date)
        val scores = horoscope.randomFloat
        assertEquals(5, scores.size)
        // The four part scores fall in [5, 10), and the first, overall score must be their mean
        // within 1e-4; for example, 6, 7, 8 and 9 give 7.5.
        scores.drop(1).forEach { assertTrue(it >= 5f && it < 10f) }
        assertEquals(scores.drop(1).sum() / 4, scores[0], 1e-4f)
        scoreIds.forEachIndexed { i, id ->
            assertEquals(String.format("%.1f", scores[i]), main.findViewById<TextView>(id).text.toString())
        }
        val set = main.findViewById<RadarChart>(R.id.radar_chart).data.getDataSetByIndex(0)
        // The chart's first data set holds the same five values, in the same order.
        assertEquals(scores, (0 until 5).map { set.getEntryForIndex(it).value })
        val marker = RadarMarkerView(main)
        // The marker shows the entry's value followed by a space and a percent sign.
        marker.refreshContent(Entry(0f, 7.5f), null)
        assertEquals("7.5 %", marker.findViewById<TextView>(R.id.tv_content).text.toString())
        // Hidden lucky content and traits are absent: empty values, empty list.
        assertEquals("Lucky color: ", main.findViewById<TextView>(R.id.tv_lucky_color).text.toString())
        assertEquals("Lucky number: ", main.findViewById<TextView>(R.id.tv_lucky_number).text.toString())
        assertNull(main.findViewById<RecyclerView>(R.id.rcv_horoscope_traits).adapter)
    }

    @Test
    fun scoresSavedTodayAreShownAgainInTheirOwnViews() {
        val scores = listOf(7f, 7f, 6f, 8f, 7f)
        save(DateUtils.formatDate(), scores)
        val main = openHome()
        // %.1f turns 7f into "7.0", so matching text shows that the seeded values, not new random
        // ones, reached the views.
        assertEquals(listOf("7.0", "7.0", "6.0", "8.0", "7.0"), scoreIds.map { main.findViewById<TextView>(it).text.toString() })
        assertEquals("Lucky color: Red", main.findViewById<TextView>(R.id.tv_lucky_color).text.toString())
        assertEquals(scores, saved().randomFloat)
    }

    @Test
    fun scoresSavedOnAnEarlierDayAreReplaced() {
        // A record stored under any date other than DateUtils.formatDate() counts as stale.
        save("20000101", listOf(1f, 1f, 1f, 1f, 1f))
        val main = openHome()
        val horoscope = saved()
        assertEquals(DateUtils.formatDate(), horoscope.date)
        // 1 lies outside the [5, 10) range of new part scores, so a changed value shows that a
        // fresh draw happened.
        assertNotEquals(1f, horoscope.randomFloat[1])
        assertEquals(String.format("%.1f", horoscope.randomFloat[1]), main.findViewById<TextView>(R.id.tv_money).text.toString())
    }
}
