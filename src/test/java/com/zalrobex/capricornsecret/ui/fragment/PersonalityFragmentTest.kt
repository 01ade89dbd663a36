/*
 * Checks the personality tab. The gender switch swaps its images and texts, each section opens the
 * text screen, and a per-day click count decides whether a section first shows an interstitial,
 * the reward dialog or nothing. openTab rebuilds the main screen for every test and clears the
 * throttle time that PrefsUtils shares across calls, so counts start fresh. Taps are spaced by
 * later, which passes both looper time and more than 600 ms of real time, and each started screen
 * is read once through opened.
 */
package com.zalrobex.capricornsecret.ui.fragment

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.appcompat.widget.Toolbar
import app.util.PrefsUtils
import com.blankj.utilcode.util.SizeUtils
import com.zalrobex.capricornsecret.R
import com.zalrobex.capricornsecret.helper.AdConfig
import com.zalrobex.capricornsecret.ui.activity.DesActivity
import com.zalrobex.capricornsecret.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PersonalityFragmentTest {

    private lateinit var main: MainActivity
    private lateinit var fragment: PersonalityFragment

    @Before
    fun openTab() {
        PrefsUtils.putValue("KEY_AGREE_PRIVACY", true)
        // The daily count's throttle time is shared by all calls: an earlier test's last call must not hold it.
        ReflectionHelpers.setStaticField(PrefsUtils::class.java, "lastCallTime", 0L)
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<RadioGroup>(R.id.rg_main).check(R.id.rb_personality)
        idle(100)
        fragment = main.supportFragmentManager.fragments.filterIsInstance<PersonalityFragment>().single()
    }

    /** Lets [ms] pass frame by frame, as a device would (one long jump runs frames out of order). */
    private fun idle(ms: Long) = repeat((ms / 16).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

    /** The daily count takes a new tap only 600 ms (of real time) after the last one. */
    private fun later() {
        // The looper part lets ads and posted work finish, and the sleep clears the real-time
        // throttle with 50 ms to spare.
        idle(1000)
        Thread.sleep(650)
    }

    private fun tap(id: Int) = fragment.requireView().findViewById<View>(id).performClick()

    /**
     * Reads which drawable resource the view's image was made from.
     */
    private fun image(id: Int) = shadowOf(fragment.requireView().findViewById<ImageView>(id).drawable).createdFromResId

    private fun opened(): Intent? = shadowOf(main).nextStartedActivity

    /**
     * The stored value has the form date-count; the part after the hyphen is today's count, or
     * empty if there is no hyphen.
     */
    private fun count() = PrefsUtils.getString("KEY_PERSONALITY_CLICK_COUNT_TODAY").substringAfter("-", "")

    @Test
    fun genderSwitchAndSectionsOpenTheTextScreen() {
        // With ads off, sections open at once and the count stays empty.
        PrefsUtils.putValue("KEY_AD_OPEN", false)
        assertEquals(R.drawable.hat_g_personality, image(R.id.iv_personality))
        // Tapping male twice still leaves male chosen, so repeating the same choice does not
        // toggle it back.
        tap(R.id.iv_male)
        tap(R.id.iv_male)
        assertEquals(R.drawable.hat_b_personality, image(R.id.iv_personality))
        assertEquals(R.drawable.hat_b_career, image(R.id.iv_career))
        // The unselected female button's background is a plain colour.
        assertTrue(fragment.requireView().findViewById<View>(R.id.iv_female).background is ColorDrawable)

        tap(R.id.ll_love)
        val intent = opened()!!
        assertEquals("Love", intent.getStringExtra("KEY_TITLE"))
        assertEquals("In love he is steady and shows his care through deeds.", intent.getStringExtra("KEY_DES"))
        assertEquals("", count())
        tap(R.id.iv_female)
        assertEquals(R.drawable.hat_g_love, image(R.id.iv_love))
        tap(R.id.ll_career)
        assertEquals("At work she plans ahead and keeps going until the goal is reached.", opened()!!.getStringExtra("KEY_DES"))

        val des = Robolectric.buildActivity(DesActivity::class.java, intent).setup().get()
        idle(100)
        assertEquals("Love", des.findViewById<TextView>(R.id.tv_title).text.toString())
        val text = des.findViewById<TextView>(R.id.tv_des)
        assertEquals(intent.getStringExtra("KEY_DES"), text.text.toString())
        // The text view is sized to fill the scroll view below the toolbar, minus 16 dp at the top
        // and 16 dp at the bottom.
        val expected = des.findViewById<NestedScrollView>(R.id.scrollView).height - SizeUtils.dp2px(16f) * 2 -
            des.findViewById<Toolbar>(R.id.toolbar).height
        assertEquals(expected, text.layoutParams.height)
    }

    @Test
    fun dailyCountPicksInterstitialRewardInterstitialThenNothing() {
        // 3100 ms lets the main screen load its ads, so the gate has an interstitial to show.
        idle(3100) // the main screen loads its ads
        tap(R.id.ll_personality)
        assertEquals("1", count())
        // At count 1 an interstitial comes first, and the screen opens once it closes.
        assertNull(opened())
        idle(100) // interstitial opened and closed
        assertEquals(DesActivity::class.java.name, opened()!!.component!!.className)

        later()
        tap(R.id.ll_love)
        // At count 2 the reward dialog appears, and the screen opens only after the video is
        // watched and the reward is earned.
        val dialog = fragment.rewardDialog!!
        idle(100)
        assertTrue(dialog.isAdded)
        dialog.requireView().findViewById<View>(R.id.tv_watch_video).performClick()
        assertNull(opened())
        idle(100) // reward earned, ad closed
        assertEquals("Love", opened()!!.getStringExtra("KEY_TITLE"))
        assertEquals("2", count())
        assertFalse(dialog.isAdded)

        later()
        // At count 3 an interstitial comes again, and the fourth tap opens at once.
        tap(R.id.ll_career)
        assertNull(opened())
        idle(100)
        assertEquals("Career", opened()!!.getStringExtra("KEY_TITLE"))
        assertEquals("3", count())
        later()
        tap(R.id.ll_friendship)
        assertEquals("Friendship", opened()!!.getStringExtra("KEY_TITLE"))
    }

    @Test
    fun forbiddenLocationTwoSkipsTheAdWithoutCounting() {
        idle(3100)
        // With locations 1 and 2 forbidden, both taps open at once and the stored count stays
        // empty.
        AdConfig.setAdForbidLocation("1,2")
        tap(R.id.ll_personality)
        assertTrue(opened() != null)
        fragment.setClickCount(2)
        tap(R.id.ll_love)
        assertTrue(opened() != null)
        assertEquals("", count())
    }

    @Test
    fun rewardDialogRemoveAdsStartsThePurchase() {
        val pm = shadowOf(RuntimeEnvironment.getApplication().packageManager)
        // Installing these two packages makes Google Play services and the Play Store appear
        // present to the package manager.
        for (name in listOf("com.google.android.gms", "com.android.vending")) {
            pm.installPackage(PackageInfo().apply { packageName = name; applicationInfo = ApplicationInfo().apply { packageName = name; enabled = true } })
        }
        // Starting from a count of 1, this tap gets the reward dialog.
        fragment.setClickCount(1)
        tap(R.id.ll_career)
        idle(100)
        val remove = fragment.rewardDialog!!.requireView().findViewById<View>(R.id.tv_remove_ad)
        remove.performClick()
        // Once the purchase starts, the button is disabled and no screen opens.
        assertFalse(remove.isEnabled)
        assertNull(opened())
    }
}
