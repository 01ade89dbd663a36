/*
 * Drives the compatibility tab end to end: picking a sign in the list screen, running the pairing
 * animation on START, opening the cards into CompatibilityActivity through the ad gate, and
 * reselecting. Every test opens the tab through openTab, which makes the io scheduler run inline
 * so the sign list loads without other threads. tearDown then destroys the activity and resets the
 * Rx hooks. pick imitates a startActivityForResult round trip: it builds the list screen from the
 * captured request and hands its result back to MainActivity. Animations are advanced by idling
 * the looper in 16 ms frames until a condition holds.
 */
package com.zalrobex.capricornsecret.ui.fragment

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalrobex.capricornsecret.R
import com.zalrobex.capricornsecret.model.HoroscopeCompatibilityBean
import com.zalrobex.capricornsecret.ui.activity.CompatibilityActivity
import com.zalrobex.capricornsecret.ui.activity.HoroscopeListActivity
import com.zalrobex.capricornsecret.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CompatibilityFragmentTest {
    /**
     * Kept so that tearDown can take the main screen through pause, stop and destroy.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var main: MainActivity
    private lateinit var fragment: CompatibilityFragment

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Runs frames until [done]. */
    private fun idleUntil(done: () -> Boolean) {
        // Runs at most 500 frames of 16 ms, about 8 s of looper time; the final assert fails the
        // test if the condition never becomes true.
        repeat(500) { if (done()) return; idle(16) }
        assertTrue(done())
    }

    private fun view(id: Int): View = fragment.requireView().findViewById(id)
    private fun text(id: Int) = (view(id) as TextView).text.toString()

    /** Only one main screen lives at a time, as in the app: the next test's starts clean. */
    @After
    fun tearDown() {
        controller.pause().stop().destroy()
        RxJavaPlugins.reset()
    }

    private fun openTab() {
        // The list reads its json on the io scheduler: here at once, as a fast device would.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        main = controller.get()
        main.findViewById<RadioGroup>(R.id.rg_main).check(R.id.rb_compatibility)
        idle(100)
        fragment = main.supportFragmentManager.fragments.filterIsInstance<CompatibilityFragment>().single()
    }

    /** Taps the empty right card and picks the sign at [position] in the list it opens. */
    private fun pick(position: Int): RecyclerView {
        view(R.id.cl_card_right).performClick()
        // Two separate records are read: the for-result one supplies the request for
        // receiveResult, and the plain one is checked for the target class.
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(HoroscopeListActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        val list = Robolectric.buildActivity(HoroscopeListActivity::class.java, request.intent).setup().get()
        val recycler = list.findViewById<RecyclerView>(R.id.recyclerView)
        // The list fills its adapter after a load, so the test idles until the wanted row has a
        // view holder.
        idleUntil { recycler.findViewHolderForAdapterPosition(position) != null }
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        assertTrue(list.isFinishing)
        // receiveResult passes the list's result code and intent back to MainActivity under the
        // original request, and the assertions after pick show the card filled from it.
        shadowOf(main).receiveResult(request.intent, shadowOf(list).resultCode, shadowOf(list).resultIntent)
        return recycler
    }

    private fun pair() {
        view(R.id.btn_start).performClick()
        // START stops taking clicks during the animation, so waiting until it is clickable again
        // tells the test that the cards have settled.
        assertFalse(view(R.id.btn_start).isClickable)
        // The cards take their places, then START takes clicks again.
        idleUntil { view(R.id.btn_start).isClickable }
    }

    @Test
    fun pickASignFromTheList() {
        openTab()
        // With no sign picked, START only shows a toast, and its text sits in a tv_msg view of a
        // custom layout.
        view(R.id.btn_start).performClick()
        idle(100)
        val toast = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_msg)
        assertEquals(main.getString(R.string.toast_select_horoscope_first), toast.text.toString())

        // Position 4 is Leo, in a list of 12 signs laid out in 3 columns.
        val recycler = pick(4)
        assertEquals(12, recycler.adapter!!.itemCount)
        assertEquals(3, (recycler.layoutManager as GridLayoutManager).spanCount)
        val item = recycler.findViewHolderForAdapterPosition(4)!!.itemView
        assertEquals("Leo", item.findViewById<TextView>(R.id.tv_horoscope_name).text.toString())
        assertNotNull(item.findViewById<ImageView>(R.id.iv_icon).drawable)

        assertEquals("Leo", text(R.id.tv_card_title_right))
        assertEquals("Jul 23 - Aug 22", text(R.id.tv_card_des_right))
        assertNotNull((view(R.id.iv_card_center_right) as ImageView).drawable)
        assertEquals(main.getString(R.string.title_compare, "Leo"), text(R.id.tv_title))
    }

    @Test
    fun startRunsThePairingAnimationAndHiddenDataLeavesTheCardsIdle() {
        openTab()
        pick(0)
        pair()
        assertEquals(main.getString(R.string.friendship), text(R.id.tv_card_title_left))
        assertEquals(main.getString(R.string.career), text(R.id.tv_card_title_right))
        assertEquals(View.VISIBLE, view(R.id.cl_card_mid).visibility)
        assertEquals(main.getString(R.string.reselect), text(R.id.btn_start))
        // No compatibility asset ships: the data stays null, so these cards do nothing.
        assertNull(getCompatibility(fragment))
        view(R.id.cl_card_left).performClick()
        view(R.id.cl_card_right).performClick()
        // A full second of idling gives any flip or ad time to run, so the null below shows that
        // nothing was started.
        idle(1000)
        assertNull(shadowOf(main).nextStartedActivity)
        // START offers pairing again instead of resetting.
        pair()
        assertEquals("Aries", getSelectedHoroscope(fragment)!!.name)
    }

    @Test
    fun leavingDuringThePairingAnimationStopsIt() {
        openTab()
        pick(0)
        view(R.id.btn_start).performClick()
        // The detach comes 500 ms into the animation, and the 3 s of idling afterwards must run
        // the rest of it without the fragment's view.
        idle(500)
        main.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        idle(3000)
        assertNull(fragment.view)
    }

    @Test
    fun loveCardOpensTheDetailScreenBehindTheAdGate() {
        openTab()
        pick(4)
        pair()
        view(R.id.cl_card_mid).performClick()
        val intent = opened()
        assertEquals(CompatibilityActivity::class.java.name, intent.component!!.className)
        // The middle card opens content type 2, while the side cards use 1 and 3, as the last test
        // shows.
        assertEquals(2, intent.getIntExtra("KEY_CONTENT_TYPE", 0))
        assertEquals("Leo", intent.getStringExtra("KEY_HOROSCOPE_NAME"))
    }

    @Test
    fun withDataTheSideCardsOpenTheirSectionsThroughTheAdGateAndReselectResets() {
        openTab()
        // A pick counts towards the day's gate only 600 ms (real time) after the previous count.
        Thread.sleep(600)
        // Position 7 is Scorpio, the name that assertOpened expects.
        pick(7)
        pair()
        val bean = HoroscopeCompatibilityBean(4f, "c", 3.5f, "l", 2f, "f")
        // Setting the data directly gives the side cards something to open.
        fragment.compatibility = bean
        // First card of the day: after an interstitial.
        view(R.id.cl_card_left).performClick()
        assertOpened(1, bean)
        // Second: the reward dialog, whose video opens the card.
        view(R.id.cl_card_right).performClick()
        idle(500)
        // Nothing opens until the video in the reward dialog is watched.
        assertNull(shadowOf(main).nextStartedActivity)
        getRewardDialog(fragment)!!.requireView().findViewById<View>(R.id.tv_watch_video).performClick()
        assertOpened(3, bean)
        assertFalse(getRewardDialog(fragment)!!.isAdded)

        // Once a result is shown, START reselects: it clears the pick, the right card and the
        // middle card, and the title asks for a sign again.
        view(R.id.btn_start).performClick()
        assertNull(getSelectedHoroscope(fragment))
        assertEquals("", text(R.id.tv_card_title_right))
        assertEquals(View.GONE, view(R.id.cl_card_mid).visibility)
        assertEquals(main.getString(R.string.please_select_a_horoscope), text(R.id.tv_title))
    }

    /** Waits for the card to flip and open the next screen. */
    private fun opened(): Intent {
        // peek leaves the record queued, so the following nextStartedActivity both returns it and
        // removes it.
        idleUntil { shadowOf(main).peekNextStartedActivity() != null }
        return shadowOf(main).nextStartedActivity
    }

    private fun assertOpened(type: Int, bean: HoroscopeCompatibilityBean) {
        val intent = opened()
        assertEquals(CompatibilityActivity::class.java.name, intent.component!!.className)
        assertEquals(type, intent.getIntExtra("KEY_CONTENT_TYPE", 0))
        assertEquals("Scorpio", intent.getStringExtra("KEY_HOROSCOPE_NAME"))
        // The bean set on the fragment must reach the detail screen as the KEY_COMPATIBILITY_INFO
        // extra.
        assertEquals(bean, intent.getParcelableExtra<HoroscopeCompatibilityBean>("KEY_COMPATIBILITY_INFO"))
    }
}
