/*
 * Checks small UI and storage helpers against a Robolectric Activity: the little toast view, the
 * modal loading dialog, status bar flags, view capture, click debouncing, PrefsUtils,
 * ResourceUtils and ShareHelper. Timing is driven by `frames`, which advances the paused main
 * looper by fake time so delayed posts fire. PrefsUtils' throttle is the exception, since it reads
 * the wall clock and needs a real sleep.
 */
package app.util

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.base.util.ToastHelper
import app.base.util.clickDelay
import app.base.util.dismissLittleLoading
import app.base.util.showLittleLoading
import app.base.util.translucentStatus
import com.zalrobex.basekit.widget.LoadingDialog
import com.zalrobex.capricornsecret.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HelpersTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own fresh activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Advances exactly ms of fake time, unlike StoreTest's frames, which rounds down to 100 ms
     * steps.
     */
    private fun frames(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun toastHelperBuildsTheLittleToastView() {
        val icon = ColorDrawable(Color.GREEN)
        // showToast returns the inflated toast view, so its text and icon can be read back.
        val view = ToastHelper.showToast("Saved", icon)
        assertEquals("Saved", view.findViewById<TextView>(R.id.tv_msg).text)
        assertEquals(icon, view.findViewById<ImageView>(R.id.iv_icon).drawable)
        // showToastRes resolves the string resource into the same message view.
        assertEquals("Share", ToastHelper.showToastRes(R.string.share).findViewById<TextView>(R.id.tv_msg).text)
    }

    @Test
    fun littleLoadingShowsAModalSpinnerUntilDismissed() {
        activity.showLittleLoading()
        val dialog = ShadowDialog.getLatestDialog() as LoadingDialog
        assertTrue(dialog.isShowing)
        // The dialog has no text label, and its spinner is animating.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.tv_loading).visibility)
        assertNotNull(dialog.findViewById<View>(R.id.iv_loading).animation)
        // Back does not close the dialog; only dismissLittleLoading does.
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)
        activity.dismissLittleLoading()
        assertFalse(dialog.isShowing)
    }

    @Test
    fun translucentStatusLaysContentUnderTheBarAndKeepsItsIconsDark() {
        activity.translucentStatus()
        val flags = activity.window.decorView.systemUiVisibility
        // The light status bar flag keeps the bar's icons dark, and the layout-fullscreen flag
        // draws content under the bar.
        assertTrue(flags and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR != 0)
        assertTrue(flags and View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN != 0)
    }

    @Test
    fun viewCaptureDrawsAMatchParentLayoutAtItsNaturalSize() {
        // An init action may give the layout match_parent and wrap_content: no parent to fill.
        val natural = ViewCapture.captureView(activity, R.layout.share_layout) {}!!
        // Capturing with match_parent width gives the same bitmap size as the capture with no init
        // change.
        val bitmap = ViewCapture.captureView(activity, R.layout.share_layout) {
            it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }!!
        assertEquals(listOf(natural.width, natural.height), listOf(bitmap.width, bitmap.height))
    }

    @Test
    fun clickDelayRunsTheActionAndBlocksClicksFor800ms() {
        val view = View(activity)
        // The view is attached and laid out before it is clicked.
        activity.setContentView(view)
        frames(50)
        var clicks = 0
        // The action runs at once, and the view stays unclickable for 800 ms: still blocked at 700
        // ms, clickable again by 900 ms.
        view.clickDelay({ clicks++ })
        assertEquals(1, clicks)
        assertFalse(view.isClickable)
        frames(700)
        assertFalse(view.isClickable)
        frames(200)
        assertTrue(view.isClickable)
    }

    /**
     * Every parameter has a default, so Kotlin also gives Note a no-argument constructor.
     */
    class Note(val text: String = "", val count: Int = 0)

    @Test
    fun prefsUtilsCountsDailyWithAThrottleAndStoresValues() {
        /**
         * The first count of a day is 1, and an immediate second call is held by the throttle and
         * still returns 1.
         */
        assertEquals(1, PrefsUtils.incrementDailyCount("k", -1))
        assertEquals(1, PrefsUtils.incrementDailyCount("k"))
        Thread.sleep(650) // the throttle reads the wall clock in milliseconds
        /**
         * After 650 ms of real time the throttle lets the next call count, giving 2.
         */
        assertEquals(2, PrefsUtils.incrementDailyCount("k"))
        /**
         * The count is stored as a string ending in "-" and the count.
         */
        assertTrue(PrefsUtils.getString("k").endsWith("-2"))
        PrefsUtils.putValue("k", "20000101-7")
        /**
         * A count stored for an earlier day restarts at 1.
         */
        assertEquals(1, PrefsUtils.incrementDailyCount("k", -1))
        assertEquals(0, PrefsUtils.incrementDailyCount(""))

        PrefsUtils.putValue("b", true)
        PrefsUtils.putValue("i", 3)
        PrefsUtils.putValue("l", 4L)
        assertTrue(PrefsUtils.getBoolean("b"))
        assertEquals(3, PrefsUtils.getInt("i", 0))
        assertEquals(4L, PrefsUtils.getLong("l", 0))
        /**
         * putValue throws for a Double, so runCatching records a failure.
         */
        assertTrue(runCatching { PrefsUtils.putValue("d", 1.0) }.isFailure)
        PrefsUtils.putObject("o", Note("hi", 2))
        /**
         * putObject and getObject round-trip an object through the prefs.
         */
        assertEquals(2, PrefsUtils.getObject("o", Note::class.java)!!.count)
    }

    @Test
    fun resourceUtilsLooksUpByNameAndGivesNullForAnUnknownName() {
        // Drawables are looked up by resource name, and an unknown name gives id 0 and a null
        // drawable.
        assertNotNull(ResourceUtils.getDrawableByName("bg_cloud"))
        assertEquals(0, ResourceUtils.getDrawableId("no_such_drawable"))
        assertNull(ResourceUtils.getDrawableByName("no_such_drawable"))
    }

    @Test
    fun shareHelperSendsTheAppLinkThroughAChooser() {
        // The share goes out as a chooser wrapping a send intent, which carries the text and
        // subject.
        ShareHelper.shareApp(activity)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The app's store link carries the referrer utm_source=share.
        val link = "https://play.google.com/store/apps/details?id=com.zalrobex.capricornsecret&referrer=utm_source%3Dshare"
        assertEquals("Discover your Capricorn secrets: $link", send.getStringExtra(Intent.EXTRA_TEXT))
        assertEquals("Capricorn Secret", send.getStringExtra(Intent.EXTRA_SUBJECT))
        // With a null second argument, the subject falls back to "Share".
        ShareHelper.shareText(activity, null, "t", "u")
        assertEquals("Share", shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            .getStringExtra(Intent.EXTRA_SUBJECT))
    }
}
