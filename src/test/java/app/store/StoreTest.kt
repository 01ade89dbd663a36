package app.store

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.os.Looper
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import app.store.adapter.AppStoreAdapter
import androidx.test.platform.app.InstrumentationRegistry
import com.sun.net.httpserver.HttpServer
import com.zalrobex.capricornsecret.R
import com.zalrobex.capricornsecret.ui.activity.StoreActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import java.io.File
import java.net.InetSocketAddress
import java.time.Duration

/** Serves stubs/store-server/www like serve.sh does; [broken] answers text that is no JSON. */
class StoreServer {
    /**
     * Read on every request, so a test can switch the server between broken and working between
     * fetches.
     */
    var broken = false
    /**
     * Port 0 lets the system pick a free port, and backlog 0 asks for the system default.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { ex ->
            val file = File("stubs/store-server/www" + ex.requestURI.path)
            val body = if (broken) "<html>".toByteArray() else file.readBytes()
            // The status is always 200, with the body length as content length, even when the
            // server is broken.
            ex.sendResponseHeaders(200, body.size.toLong())
            // Closing the response body ends the exchange.
            ex.responseBody.use { it.write(body) }
        }
        // The server starts during construction, so `url` is usable as soon as a StoreServer
        // exists.
        start()
    }
    /**
     * Built from the port actually bound, not the 0 that was requested.
     */
    val url = "http://127.0.0.1:${server.address.port}/"
    fun stop() = server.stop(0)
}

/** Runs the main looper until [done] holds (the fetch runs on AsyncTask's real threads). */
fun waitFor(done: () -> Boolean) {
    // The deadline is 10 s of real time.
    val end = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < end) {
        // Each round gives the background fetch 20 ms of real time, then advances the paused main
        // looper by 10 ms so its posted results run.
        Thread.sleep(20)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
    }
    // If the deadline passed first, this assertion fails the test.
    assertTrue(done())
}

/**
 * Advances the main looper in ms / 100 steps of 100 ms, dropping any remainder: frames(4500) runs
 * 45 steps, and anything under 100 runs none.
 */
fun frames(ms: Long) = repeat((ms / 100).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

/**
 * The tall 360 × 1000 dp screen lays out every row from 0 to 8, so
 * findViewHolderForAdapterPosition finds each one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class StoreTest {
    /**
     * Each test gets its own server, which is stopped in `stop`.
     */
    private val server = StoreServer()

    @After
    fun stop() = server.stop()

    // In touch mode as on a phone: otherwise the first banner takes focus and is scrolled into view.
    private fun start(adMode: Boolean) = InstrumentationRegistry.getInstrumentation().setInTouchMode(true).let { Robolectric.buildActivity(StoreActivity::class.java,
        Intent().putExtra("extra_domain_url", server.url).putExtra("extra_ad_mode", adMode)).setup().get() }

    @Test
    fun storeShowsFetchedGroupsAndBannersAndHandlesClicks() {
        val app = RuntimeEnvironment.getApplication()
        val main = ComponentName("com.example.sample.app1", "com.example.sample.app1.Main")
        // The package is registered with a launcher activity so that the first sample app counts
        // as installed and its button can launch it.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = main.packageName })
        shadowOf(app.packageManager).addActivityIfNotPresent(main)
        shadowOf(app.packageManager).addIntentFilterForActivity(main,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })

        val activity = start(adMode = true)
        val list = activity.findViewById<RecyclerView>(R.id.rlvAppList)
        // The loading view disappears once the fetch has been answered.
        waitFor { activity.findViewById<View>(R.id.loadingView).visibility == View.GONE }
        // The fetched store JSON was written to the cache.
        assertTrue(AppStorePrefs.loadJson(app).contains("Sample Apps"))
        // One 100 ms step lets the list lay out its rows.
        frames(100)
        val groups = (list.adapter as AppStoreAdapter).appGroups
        assertEquals(listOf("Sample Apps", "Games"), groups.map { it.name })
        // 0 banners, 1 header, 2..5 apps, 6 header, 7..8 games
        fun row(pos: Int, id: Int) = list.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<View>(id)
        assertEquals("Sample Apps", (row(1, R.id.txvTitle) as TextView).text)
        assertEquals("Games", (row(6, R.id.txvTitle) as TextView).text)
        // Row 2, the installed app, offers Open, row 3 is free, and row 4 shows its price.
        assertEquals("Open", (row(2, R.id.btnAction) as TextView).text)
        assertEquals("Free", (row(3, R.id.btnAction) as TextView).text)
        assertEquals("$0.99", (row(4, R.id.btnAction) as TextView).text)
        // Row 4 shows the top flag and row 5 does not, while row 2 carries the new label and row 3
        // does not.
        assertEquals(View.VISIBLE, row(4, R.id.imvTopFlag).visibility)
        assertEquals(View.GONE, row(5, R.id.imvTopFlag).visibility)
        assertEquals(View.VISIBLE, row(2, R.id.txvNew).visibility)
        assertEquals(View.GONE, row(3, R.id.txvNew).visibility)
        assertEquals("4.7", (row(7, R.id.txvRate) as TextView).text)
        // Gives the resource id a drawable was inflated from, as recorded by its shadow.
        fun art(d: Drawable) = shadowOf(d).createdFromResId
        // The Games header uses the game icon.
        assertEquals(R.drawable.icon_store_game, art((row(6, R.id.imvIcon) as ImageView).drawable))
        // The installed app's button gets the green stroke, the free app's button is solid green,
        // and the game's button is purple.
        assertEquals(R.drawable.btn_store_green_stroke_selector, art(row(2, R.id.btnAction).background))
        assertEquals(R.drawable.btn_store_green_selector, art(row(3, R.id.btnAction).background))
        assertEquals(R.drawable.btn_store_purple_selector, art(row(7, R.id.btnAction).background))

        // Clicking Open starts the installed package's launcher activity.
        row(2, R.id.btnAction).performClick()
        assertEquals(main, shadowOf(activity).nextStartedActivity.component)
        // Clicking a free app opens its Play Store page with the referrer
        // utm_source=capricornsecret_icon.
        row(3, R.id.btnAction).performClick()
        assertEquals("https://play.google.com/store/apps/details?id=com.example.sample.app2" +
            "&referrer=utm_source%3Dcapricornsecret_icon", shadowOf(activity).nextStartedActivity.dataString)

        // The banner list starts at the first banner and moves on after the store's 5 s interval.
        val banners = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.rlvBannerList)
        // Finds the banner under the list's horizontal centre, 10 px from its top.
        fun shownBanner() = banners.getChildAdapterPosition(banners.findChildViewUnder(banners.width / 2f, 10f)!!)
        // The banner list starts at adapter position 900.
        assertEquals(900, shownBanner())
        // At 4.5 s the first banner still shows, and by 7.5 s the list has moved one position on.
        frames(4500)
        assertEquals(900, shownBanner())
        frames(3000)
        assertEquals(901, shownBanner())
        // A banner click opens the banner app's store page with the pic referrer.
        banners.findViewHolderForAdapterPosition(901)!!.itemView.findViewById<View>(R.id.imvPhoto).performClick()
        assertTrue(shadowOf(activity).nextStartedActivity.dataString!!
            .contains("id=com.example.sample.app5&referrer=utm_source%3Dcapricornsecret_pic"))
        // The analytics events appear as log lines under the FirebaseAnalytics tag.
        val events = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }
        // The installed app's click is logged with status suffix _2, and the free app's click with
        // _1.
        assertTrue(events.contains("appwall_click {packagename_status=com.example.sample.app1_2}"))
        assertTrue(events.contains("appwall_click {packagename_status=com.example.sample.app2_1}"))
        assertTrue(events.contains("appwall_banner {packagename=com.example.sample.app5}"))

        val menu = activity.findViewById<Toolbar>(R.id.toolbar).menu
        // In ad mode the toolbar shows the close action, and choosing it finishes the activity.
        assertTrue(menu.findItem(R.id.action_close).isVisible)
        menu.performIdentifierAction(R.id.action_close, 0)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun failedFetchWithoutCacheShowsEmptyViewAndRefreshLoadsAgain() {
        // The broken server answers non-JSON text, and there is no cached store to fall back on.
        server.broken = true
        val activity = start(adMode = false)
        waitFor { activity.findViewById<View>(R.id.emptyView).visibility == View.VISIBLE }
        // A failed fetch leaves the cache empty.
        assertEquals("", AppStorePrefs.loadJson(activity))
        server.broken = false
        // Refresh fetches again, this time from the working server, and the list replaces the
        // empty view.
        activity.findViewById<View>(R.id.btnRefresh).performClick()
        waitFor { activity.findViewById<View>(R.id.rlvAppList).visibility == View.VISIBLE }
        assertEquals(View.GONE, activity.findViewById<View>(R.id.emptyView).visibility)
    }
}
