/*
 * Checks the discovery tab and the screens it opens. Each icon starts its own activity and logs a
 * FirebaseAnalytics event. The blood-type screen chooses its tip by the day's first open and opens
 * each type by position, and a celebrity row binds its bean and opens a detail screen. A daily
 * click count decides when a click must wait for an interstitial. Started activities are read with
 * the next extension, which also drains them between steps, and each launched screen is built from
 * the recorded intent so its setup runs with the exact extras it was given.
 */
package com.zalrobex.capricornsecret.ui.fragment

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.manager.AdManager
import app.util.DateUtils
import app.util.PrefsUtils
import com.zalrobex.basekit.widget.ForbidScrollViewPager
import com.zalrobex.capricornsecret.R
import com.zalrobex.capricornsecret.adapter.CelebrityAdapter
import com.zalrobex.capricornsecret.model.BloodTypeBean
import com.zalrobex.capricornsecret.model.CelebrityBean
import com.zalrobex.capricornsecret.ui.activity.BloodTypeActivity
import com.zalrobex.capricornsecret.ui.activity.CelebritiesActivity
import com.zalrobex.capricornsecret.ui.activity.CelebrityDetailActivity
import com.zalrobex.capricornsecret.ui.activity.DesActivity
import com.zalrobex.capricornsecret.ui.activity.HisEventsActivity
import com.zalrobex.capricornsecret.ui.activity.MainActivity
import com.zalrobex.capricornsecret.ui.activity.MoreActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import java.io.ByteArrayOutputStream
import java.io.PrintStream
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DiscoveryFragmentTest {

    /**
     * Gives one second of main-looper time per step, so posted clicks and ad callbacks can finish.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    private fun Activity.next() = shadowOf(this).nextStartedActivity

    @Test
    fun eachDiscoveryIconOpensItsScreenAndLogsItsEvent() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<ForbidScrollViewPager>(R.id.main_viewpager).currentItem = 3
        idle()
        // Drains any start left from opening the tab, so each read in the loop sees only its own
        // click.
        main.next()
        listOf(
            Triple(R.id.iv_blood, BloodTypeActivity::class.java, "discovery_blood"),
            Triple(R.id.iv_celebrities, CelebritiesActivity::class.java, "discovery_celebrities"),
            Triple(R.id.iv_story, DesActivity::class.java, "discovery_story"),
            Triple(R.id.iv_historical, HisEventsActivity::class.java, "discovery_history"),
            Triple(R.id.iv_more, MoreActivity::class.java, "discovery_more")
        ).forEach { (id, screen, event) ->
            main.findViewById<View>(id).performClick()
            idle()
            val started = main.next()
            assertEquals(screen.name, started.component!!.className)
            // Events are matched in Robolectric's log under the FirebaseAnalytics tag, by the
            // event name followed by a space.
            assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg.startsWith("$event ") })
            if (screen == DesActivity::class.java) {
                // Story opens the text screen with a fixed title and an empty description.
                assertEquals("Capricorn Story", started.getStringExtra("KEY_TITLE"))
                assertEquals("", started.getStringExtra("KEY_DES"))
            }
            // Each screen opens with its hidden content absent.
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildActivity(screen as Class<Activity>, started).setup()
        }
    }

    @Test
    fun bloodTypeTipChangesAfterTheFirstOpenOfTheDayAndTypesOpenByPosition() {
        val first = Robolectric.buildActivity(BloodTypeActivity::class.java).setup().get()
        idle()
        // The first open of the day shows the first-time tip, and while bloodTypes is still empty,
        // tapping a type starts nothing.
        assertEquals(first.getString(R.string.blood_tip_first_time), first.findViewById<TextView>(R.id.tv_blood_tip).text)
        first.findViewById<View>(R.id.iv_type_a).performClick()
        idle()
        assertNull(first.next())

        val again = Robolectric.buildActivity(BloodTypeActivity::class.java).setup().get()
        // A second open on the same day shows the other tip.
        assertEquals(again.getString(R.string.blood_tip_not_first), again.findViewById<TextView>(R.id.tv_blood_tip).text)
        // bloodTypes is filled in the order A, B, AB, O, while the map lists the ids in a
        // different order, so a wrong index would bring the wrong title and text.
        listOf("A", "B", "AB", "O").forEach { again.bloodTypes.add(BloodTypeBean(it, "about $it")) }
        mapOf(R.id.iv_type_a to "A", R.id.iv_type_b to "B", R.id.iv_type_o to "O", R.id.iv_type_ab to "AB").forEach { (id, type) ->
            again.findViewById<View>(id).performClick()
            idle()
            val des = again.next()
            assertEquals(type, des.getStringExtra("KEY_TITLE"))
            assertEquals("about $type", des.getStringExtra("KEY_DES"))
        }
    }

    @Test
    fun celebrityRowShowsItsBeanAndOpensTheDetailForItsName() {
        val list = Robolectric.buildActivity(CelebritiesActivity::class.java).setup().get()
        val recycler = list.findViewById<RecyclerView>(R.id.recyclerView)
        // The screen's own list is empty, so a separate adapter is built for a single row.
        assertEquals(0, recycler.adapter!!.itemCount)

        val adapter = CelebrityAdapter(arrayListOf(CelebrityBean("Ann-Marie St. Clair", "Singer")))
        val holder = adapter.createViewHolder(FrameLayout(list), 0)
        val err = ByteArrayOutputStream()
        val oldErr = System.err
        // Image loading reports the asset path on System.err; the stream is captured with
        // autoflush and restored in finally, even if binding throws.
        System.setErr(PrintStream(err, true))
        try {
            adapter.bindViewHolder(holder, 0)
            val end = System.currentTimeMillis() + 5000
            // Polls every 20 ms for up to 5 s until an encrypted image path appears.
            while (!err.toString().contains(".jpg.enc") && System.currentTimeMillis() < end) Thread.sleep(20)
        } finally {
            System.setErr(oldErr)
        }
        // The name is turned into a file key as the example shows: Ann-Marie St. Clair becomes
        // ann_marie_st_clair.
        assertTrue(err.toString().contains("avatar/ann_marie_st_clair.jpg.enc"))
        assertEquals("Ann-Marie St. Clair", holder.itemView.findViewById<TextView>(R.id.tv_name).text)
        assertEquals("Singer", holder.itemView.findViewById<TextView>(R.id.tv_des).text)

        holder.itemView.performClick()
        idle()
        val detail = list.next()
        assertEquals(CelebrityDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("Ann-Marie St. Clair", detail.getStringExtra("KEY_NAME"))
        val screen = Robolectric.buildActivity(CelebrityDetailActivity::class.java, detail).setup().get()
        // The detail screen opens with an empty description.
        assertEquals("", screen.findViewById<TextView>(R.id.tv_des).text.toString())
    }

    @Test
    fun onlyEveryIntervalthClickOfTheDayWaitsForAnInterstitial() {
        // A count left from an earlier day starts again at 1; a call within the interval does not count.
        val key = "KEY_TODAY_CAPRICORN_CELEBRITIES_CLICK_COUNTS"
        // The stored form is a date, a hyphen, then the count.
        PrefsUtils.putValue(key, "20000101-7")
        val list = Robolectric.buildActivity(CelebritiesActivity::class.java).setup().get()
        // Initialises the ad manager against this screen before any click is made.
        AdManager.instance.init(list)
        idle()
        val holder = CelebrityAdapter(arrayListOf(CelebrityBean("Ann", "Singer"))).let { a ->
            a.createViewHolder(FrameLayout(list), 0).also { a.bindViewHolder(it, 0) }
        }
        val waitsForAd = (1..4).map {
            // 700 ms of real sleep is more than the 600 ms interval, so every click counts.
            Thread.sleep(700)
            holder.itemView.performClick()
            // A click that started nothing at once is waiting for an ad; idling lets the ad close,
            // and the start it queued is then drained.
            val waited = list.next() == null
            idle()
            if (waited) list.next()
            waited
        }
        // Clicks one and four wait while two and three do not, so the pattern repeats every three
        // counts.
        assertEquals(listOf(true, false, false, true), waitsForAd)
        assertEquals("${DateUtils.formatDate()}-4", PrefsUtils.getString(key, ""))
        // Called twice with no pause, the second call falls within the interval and returns the
        // same count.
        val n = PrefsUtils.incrementDailyCount(key)
        assertEquals(n, PrefsUtils.incrementDailyCount(key))
    }
}
