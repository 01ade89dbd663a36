/*
 * Tests StoreLoader.load, which first answers with the store JSON cached in AppStorePrefs and then
 * fetches from the server to refresh that cache. It also tests the parsing rules that turn the
 * JSON into an AppStore. The first case runs against StoreServer and checks how often the callback
 * fires, and with which store. parseRules pushes each JSON text through the cache with `parse`,
 * because load parses the cached text synchronously before its fetch starts.
 */
package app.loader

import android.os.Looper
import app.model.AppStore
import app.store.AppStorePrefs
import app.store.StoreServer
import app.store.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StoreLoaderTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Parses [json] the way load does: as the cached store, answered before any fetch. */
    private fun parse(json: String): AppStore? {
        AppStorePrefs.saveJson(app, json)
        var store: AppStore? = null
        // load calls back synchronously with the cached store, so `store` is already set when this
        // returns. The URL only feeds the background fetch, whose answer this helper ignores.
        StoreLoader.load(app, "http://127.0.0.1:9/") { store = it }
        return store
    }

    @Test
    fun cachedStoreAnswersFirstAndTheFetchOnlyRefreshesTheCache() {
        val server = StoreServer()
        AppStorePrefs.saveJson(app, """{"banners":[],"groups":[]}""")
        val answers = ArrayList<AppStore?>()
        StoreLoader.load(app, server.url) { answers.add(it) }
        // The first answer is the cached store, with no groups, given before the fetch completes.
        assertEquals(0, answers.single()!!.groups.size)
        // Waiting on the cache rather than on `answers` shows that the fetch rewrote the stored
        // JSON.
        waitFor { AppStorePrefs.loadJson(app).contains("Sample Apps") }
        // Real time plus a looper idle gives a late callback from the fetch a chance to arrive, so
        // the next check shows it never calls back a second time.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, answers.size)

        // A cached object that is no whole store gives way to the fetch.
        AppStorePrefs.saveJson(app, """{"groups":[]}""")
        answers.clear()
        // The cached object lacks banners, so it is not parsed into a store, and the only answer
        // is the fetched store with its two groups.
        StoreLoader.load(app, server.url) { answers.add(it) }
        waitFor { answers.isNotEmpty() }
        assertEquals(2, answers.single()!!.groups.size)
        server.stop()
    }

    @Test
    fun parseRules() {
        // Without an interval the store uses 4000 ms.
        assertEquals(4000L, parse("""{"banners":[],"groups":[]}""")!!.interval)
        val store = parse("""{"interval":3,"banners":[{"name":"B","name-en":"Banner"}],"groups":[
            {"type":0,"apps":[{"name-en":"X"}]},{"type":1,"name":"G","apps":[]},{"type":2,"apps":[]}]}""")!!
        // The interval is read in seconds and stored in milliseconds: 3 becomes 3000.
        assertEquals(3000L, store.interval)
        // For a banner, "name-en" wins over "name".
        assertEquals("Banner", store.banners[0].name)
        // A type-0 group with no name is called "Apps", a type-1 group keeps its name "G", and a
        // type-2 group with no name gets an empty name.
        assertEquals(listOf("Apps", "G", ""), store.groups.map { it.name })
        val bare = store.groups[0].apps[0]
        // An app object holding only "name-en" parses with empty strings, zero numbers and enabled
        // false.
        assertEquals(listOf("", "", "", 0, 0, false), listOf(bare.name, bare.packageName, bare.price, bare.type, bare.isNew, bare.enabled))
        // A store without "banners" parses to null.
        assertNull(parse("""{"groups":[]}"""))
        // A group without "type" makes the whole store parse to null.
        assertNull(parse("""{"banners":[],"groups":[{"apps":[]}]}"""))
    }
}
