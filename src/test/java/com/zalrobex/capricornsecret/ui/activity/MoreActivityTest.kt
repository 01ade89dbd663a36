/*
 * Drives the More screen, the main screen's own click handler and the in-app web page under
 * Robolectric, checking each one by the intent it starts. Robolectric records the activities each
 * context starts, and every nextStartedActivity read removes the oldest record, so each click is
 * followed by exactly one read, in the same order. The shared helper takes both a reader and a
 * clicker. That way the same share, rate and contact checks run against the More screen's rows and
 * against MainActivity.onClick called with bare views that carry the same ids.
 */
package com.zalrobex.capricornsecret.ui.activity

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.RadioGroup
import android.widget.TextView
import app.util.PrefsUtils
import com.zalrobex.capricornsecret.R
import com.zalrobex.capricornsecret.ui.fragment.DiscoveryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MoreActivityTest {

    /**
     * The application context supplies the package name and the support mail string that the
     * expected intents are built from.
     */
    private val app = RuntimeEnvironment.getApplication()

    /** Checks the share chooser, the store page and the support mail, as both screens start them. */
    private fun assertShareRateContact(nextStarted: () -> Intent?, click: (Int) -> Unit) {
        // Share is read through the caller's reader, but rate and contact are read through the
        // application's shadow, so these checks only hold if both readers draw from the same
        // record of started activities.
        click(R.id.ll_share)
        val chooser = nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the real ACTION_SEND intent in EXTRA_INTENT, and only that inner
        // intent carries the shared text.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        // The text only has to contain the store link for this package, that is details?id=
        // followed by app.packageName.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("details?id=" + app.packageName))

        click(R.id.ll_rate)
        // Rate starts the market scheme link straight away, with no chooser in between.
        assertEquals("market://details?id=" + app.packageName, shadowOf(app).nextStartedActivity.dataString)
        click(R.id.ll_contact_us)
        val mail = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:" + app.getString(R.string.support_email), mail.dataString)
    }

    @Test
    fun discoveryMoreOpensTheMoreScreenWhoseRowsWork() {
        // Marks the privacy policy as agreed before the main screen is built.
        PrefsUtils.putValue("KEY_AGREE_PRIVACY", true)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<RadioGroup>(R.id.rg_main).check(R.id.rb_discover)
        // Switching tabs posts work to the main looper, and 100 ms of idling lets the discovery
        // fragment attach and lay out before it is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // single() fails the test if the fragment manager holds no DiscoveryFragment or more than
        // one.
        main.supportFragmentManager.fragments.filterIsInstance<DiscoveryFragment>().single()
            .requireView().findViewById<View>(R.id.iv_more).performClick()
        // The intent captured from the click is replayed to build the More screen, so the screen
        // starts with whatever extras the discovery tab gave it.
        val more = Robolectric.buildActivity(MoreActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()

        more.findViewById<View>(R.id.ll_privacy).performClick()
        val web = shadowOf(more).nextStartedActivity
        // Privacy opens the shared web screen and tells it what to show through the KEY_TITLE and
        // KEY_URL extras, which the third test reads the same way.
        assertEquals(WebComActivity::class.java.name, web.component!!.className)
        assertEquals(more.getString(R.string.privacy_policy), web.getStringExtra("KEY_TITLE"))
        assertEquals(more.getString(R.string.support_privacy_url), web.getStringExtra("KEY_URL"))
        assertShareRateContact({ shadowOf(more).nextStartedActivity }) { more.findViewById<View>(it).performClick() }
    }

    @Test
    fun mainOnClickDoesTheSameForItsIds() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // MainActivity.onClick only looks at the view's id, so a new, unattached View carrying a
        // row id is enough to reach each branch.
        val click = { id: Int -> main.onClick(View(main).apply { this.id = id }) }
        assertShareRateContact({ shadowOf(main).nextStartedActivity }, click)
        // About is handled only by the main screen's click handler, and it opens the More screen
        // itself.
        click(R.id.ll_about)
        assertEquals(MoreActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun webPageLoadsTheGivenUrlShowsTheTitleAndHidesProgressAt100() {
        val url = app.getString(R.string.support_privacy_url)
        val intent = Intent(app, WebComActivity::class.java).putExtra("KEY_TITLE", "Policy").putExtra("KEY_URL", url)
        val web = Robolectric.buildActivity(WebComActivity::class.java, intent).setup().get()
        assertEquals("Policy", web.findViewById<TextView>(R.id.tv_title).text.toString())
        val webView = web.findViewById<WebView>(R.id.webView)
        assertEquals(url, shadowOf(webView).lastLoadedUrl)
        val progress = web.findViewById<ProgressBar>(R.id.pbLoadProgress)
        // The chrome client is called directly: 40 leaves the bar visible and showing 40, and 100
        // hides it.
        shadowOf(webView).webChromeClient.onProgressChanged(webView, 40)
        assertEquals(View.VISIBLE, progress.visibility)
        assertEquals(40, progress.progress)
        shadowOf(webView).webChromeClient.onProgressChanged(webView, 100)
        assertEquals(View.GONE, progress.visibility)

        // A mail link is handed to a mail app.
        val mailLink = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("mailto:help@example.com")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // Returning true means the web view does not load the link itself; a mail intent is
        // started instead, with the address after mailto: placed in EXTRA_EMAIL.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, mailLink))
        val mail = shadowOf(web).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // single() also checks that there is exactly one recipient.
        assertEquals("help@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
    }
}
