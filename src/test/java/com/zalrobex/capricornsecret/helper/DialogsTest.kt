/*
 * Checks the two dialogs MainActivity raises: the privacy dialog on each launch until the user
 * agrees, and the rating dialog on resume once enough days have passed since
 * KEY_FIRST_LAUNCH_TIME. Elapsed days are faked by rewriting that preference and pausing and
 * resuming the same activity, after which the dialog is looked up by its fragment tag. Preferences
 * written through PrefsUtils persist across launches within one test, which the privacy test
 * relies on when it launches a second and third time.
 */
package com.zalrobex.capricornsecret.helper

import android.os.Looper
import android.view.View
import androidx.appcompat.widget.AppCompatRatingBar
import app.util.PrefsUtils
import com.zalrobex.capricornsecret.R
import com.zalrobex.capricornsecret.dialog.PrivacyPolicyDialog
import com.zalrobex.capricornsecret.dialog.RateDialog
import com.zalrobex.capricornsecret.ui.activity.MainActivity
import com.zalrobex.capricornsecret.ui.activity.WebComActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DialogsTest {

    /**
     * Milliseconds in a day, as a Long so days * day is computed as a Long: 30 days is
     * 2,592,000,000, beyond Int's maximum of 2,147,483,647.
     */
    private val day = 24 * 3600 * 1000L

    private fun launchMain(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java).setup().also { shadowOf(Looper.getMainLooper()).idle() }

    private fun privacyDialogs(main: MainActivity) =
        main.supportFragmentManager.fragments.filterIsInstance<PrivacyPolicyDialog>()

    /** Resumes the main screen as if the first launch was [days] ago; returns the rating dialog shown. */
    private fun resumeAfterDays(main: ActivityController<MainActivity>, days: Int): RateDialog? {
        PrefsUtils.putValue("KEY_FIRST_LAUNCH_TIME", System.currentTimeMillis() - days * day)
        // Pausing then resuming runs the activity's resume check again with the new first-launch
        // time.
        main.pause().resume()
        shadowOf(Looper.getMainLooper()).idle()
        // Null when the check decided not to show the dialog.
        return main.get().supportFragmentManager.findFragmentByTag("rating") as RateDialog?
    }

    private fun RateDialog.rate(stars: Float, button: Int) {
        // The stars are set before the click, so the click handler reads this rating.
        requireView().findViewById<AppCompatRatingBar>(R.id.rating).rating = stars
        requireView().findViewById<View>(button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun privacyDialogOnFirstLaunchLinkDeclineAndAgree() {
        val first = launchMain().get()
        val dialog = privacyDialogs(first).single()
        dialog.requireView().findViewById<View>(R.id.tv_privacy_policy).performClick()
        val web = shadowOf(first).nextStartedActivity
        assertEquals(WebComActivity::class.java.name, web.component!!.className)
        assertEquals(first.getString(R.string.support_privacy_url), web.getStringExtra("KEY_URL"))
        dialog.requireView().findViewById<View>(R.id.tv_cancel).performClick()
        assertTrue(first.isFinishing)

        // Launched again in the same process: one dialog again; agree saves the choice.
        val second = launchMain().get()
        privacyDialogs(second).single().requireView().findViewById<View>(R.id.tv_confirm).performClick()
        assertTrue(PrefsUtils.getBoolean("KEY_AGREE_PRIVACY"))
        assertFalse(second.isFinishing)
        // A third launch, after agreeing, shows no privacy dialog.
        assertTrue(privacyDialogs(launchMain().get()).isEmpty())
    }

    @Test
    fun ratingDialogLowRatingToastsAndFiveStarsOpensTheStore() {
        // Agreed beforehand so no privacy dialog is shown.
        PrefsUtils.putValue("KEY_AGREE_PRIVACY", true)
        val main = launchMain()
        // Three stars submitted: a toast_rate toast and no activity started.
        resumeAfterDays(main, 5)!!.rate(3f, R.id.tv_submit)
        assertTrue(ShadowToast.showedCustomToast(main.get().getString(R.string.toast_rate), R.id.tv_msg))
        assertNull(shadowOf(main.get()).nextStartedActivity)

        // Five stars at the second showing open the store page for this package through a market:
        // URI.
        resumeAfterDays(main, 10)!!.rate(5f, R.id.tv_submit)
        assertEquals("market://details?id=" + main.get().packageName,
            shadowOf(main.get()).nextStartedActivity.dataString)
    }

    @Test
    fun ratingDialogAfterMoreThanFourThenNineDaysAtMostTwice() {
        PrefsUtils.putValue("KEY_AGREE_PRIVACY", true)
        val main = launchMain()
        // Day 4 shows nothing and day 5 does, so the first showing needs more than four days;
        // closing it counts one in KEY_RATE_COUNT. Day 9 is too early for the second, day 10 shows
        // it, and after two showings even day 30 shows none.
        assertNull(resumeAfterDays(main, 4))
        resumeAfterDays(main, 5)!!.rate(0f, R.id.iv_close)
        assertEquals(1, PrefsUtils.getInt("KEY_RATE_COUNT", 0))
        assertNull(resumeAfterDays(main, 9))
        resumeAfterDays(main, 10)!!.rate(0f, R.id.iv_close)
        assertEquals(2, PrefsUtils.getInt("KEY_RATE_COUNT", 0))
        assertNull(resumeAfterDays(main, 30))
    }
}
