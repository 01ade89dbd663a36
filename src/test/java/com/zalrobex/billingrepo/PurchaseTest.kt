/*
 * Drives the billing code end to end under Robolectric: purchases signed with a freshly generated
 * RSA key are fed through BillingClient.reportPurchaseForTest, and the test watches the RxBus
 * events that come back, BillPaySuccessEvent collected in paid and DismissLoadingEvent counted in
 * dismissed. The app's lazily read public key is swapped by reflection for the test key, so a
 * signature can be made to match or not. tearDown restores that key along with BillManager's
 * cached privilege state. Because purchases are checked off the main thread, each step waits with
 * waitFor, which polls while advancing the main looper frame by frame.
 */
package com.zalrobex.billingrepo

import android.app.Activity
import android.net.ConnectivityManager
import android.os.Looper
import android.widget.TextView
import app.billing.security.BillingSecurity
import app.util.PrefsUtils
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.hwangjr.rxbus.RxBus
import com.hwangjr.rxbus.annotation.Subscribe
import com.zalrobex.basekit.base.model.DismissLoadingEvent
import com.zalrobex.capricornsecret.PublicKeyLoader
import com.zalrobex.capricornsecret.R
import com.zalrobex.capricornsecret.dialog.RewardAdDialog
import com.zalrobex.capricornsecret.ui.activity.MainActivity
import com.zalrobex.capricornsecret.ui.fragment.PersonalityFragment
import com.zalrobex.capricornsecret.helper.AdConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.PrivateKey
import java.security.Signature
import java.time.Duration
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class PurchaseTest {

    /**
     * A getter, so the main looper's shadow is looked up on every use rather than fixed when the
     * instance is built.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())
    /**
     * One key pair per test instance: purchase() signs with its private half by default, and
     * testKey holds the Base64 X.509 encoding of its public half, the form verifyPurchase takes as
     * a key.
     */
    private val keys = newKeys()
    private val testKey = Base64.getEncoder().encodeToString(keys.public.encoded)
    /**
     * Every BillPaySuccessEvent posted while this instance is registered, in posting order.
     */
    private val paid = ArrayList<BillPaySuccessEvent>()
    /**
     * Each reported purchase posts two dismissals whether it is accepted or not, so three reports
     * are done once this reaches six.
     */
    private var dismissed = 0
    // The lazily read app key (hidden content, absent here), swapped for the test's own.
    private val keyDelegate = BillUtils::class.java.getDeclaredField("BASE_64_ENCODED_PUBLIC_KEY\$delegate")
        .apply { isAccessible = true }.get(null)
    /**
     * The lazy delegate's private _value field is read and written directly, so the key BillUtils
     * sees can be replaced after the delegate exists; appKey keeps what the field held before, so
     * tearDown can put it back exactly as found.
     */
    private val keyValue = keyDelegate.javaClass.getDeclaredField("_value").apply { isAccessible = true }
    private val appKey = keyValue.get(keyDelegate)

    /**
     * RxBus routes events to these by parameter type once register(this) has run in setUp.
     */
    @Subscribe
    fun onPaid(event: BillPaySuccessEvent) { paid += event }

    @Subscribe
    fun onDismissLoading(event: DismissLoadingEvent) { dismissed++ }

    @Before
    fun setUp() {
        // Registered before waiting, so the dismissal from the startup check is counted rather
        // than missed.
        RxBus.get().register(this)
        // MyApp's billing connection checks the owned purchases first.
        waitFor { dismissed == 1 }
        // Reset so each test counts only the dismissals its own purchases cause.
        dismissed = 0
    }

    @After
    fun tearDown() {
        RxBus.get().unregister(this)
        // Restores the app key and clears BillManager's cached privilege answer and product
        // details, so the next test starts from the app's own state.
        keyValue.set(keyDelegate, appKey)
        BillManager.mHasPrivilege = null
        BillManager.mPrivilegeSkuDetail = null
    }

    @Test
    fun removeAdsIsKeptOnlyForAPurchaseSignedForTheAppsKey() {
        // Signed with the test key but checked against the app key: the purchase is rejected,
        // nothing reaches paid, and two dismissals show it was processed.
        val purchase = purchase("""{"productId":"remove_ads","purchaseToken":"t1","purchaseState":0}""")
        BillingClient.reportPurchaseForTest(purchase)
        waitFor { dismissed == 2 }
        assertFalse(BillUtils.hasPrivilege())

        // With the test key installed, the same signed purchase passes and is reported once for
        // remove_ads.
        keyValue.set(keyDelegate, testKey)
        BillingClient.reportPurchaseForTest(purchase)
        waitFor { paid.isNotEmpty() }
        assertEquals(listOf(BillPaySuccessEvent("remove_ads")), paid)
        // Clears the cached answer so hasPrivilege has to work it out again instead of returning
        // the value cached before the key swap.
        BillManager.mHasPrivilege = null
        assertTrue(BillUtils.hasPrivilege())
        assertTrue(AdConfig.shouldHideAds())
    }

    @Test
    fun onlyPurchasedSignedPrivilegePurchasesCount() {
        keyValue.set(keyDelegate, testKey)
        // A purchaseState other than 0, a signature from an unrelated key and a different
        // productId are each processed, two dismissals apiece and six in all, yet none is paid or
        // stored under KEY_HAS_PRIVILEGE.
        BillingClient.reportPurchaseForTest(purchase("""{"productId":"remove_ads","purchaseToken":"p","purchaseState":4}"""))
        BillingClient.reportPurchaseForTest(purchase("""{"productId":"remove_ads","purchaseToken":"s","purchaseState":0}""", newKeys().private))
        BillingClient.reportPurchaseForTest(purchase("""{"productId":"other","purchaseToken":"o","purchaseState":0}"""))
        waitFor { dismissed == 6 }
        assertEquals(listOf<BillPaySuccessEvent>(), paid)
        assertFalse(PrefsUtils.getBoolean("KEY_HAS_PRIVILEGE", false))

        // A correctly signed remove_ads purchase that is already acknowledged still counts and is
        // persisted.
        BillingClient.reportPurchaseForTest(purchase("""{"productId":"remove_ads","purchaseToken":"a","purchaseState":0,"acknowledged":true}"""))
        waitFor { paid.isNotEmpty() }
        assertTrue(PrefsUtils.getBoolean("KEY_HAS_PRIVILEGE", false))

        paid.clear()
        // A setup result of BILLING_UNAVAILABLE becomes an unsuccessful event with an empty
        // product and the result's debug message; idle() rather than waitFor is used, so the event
        // is expected once the main looper has run.
        BillManager.onBillingSetupFinished(BillingResult(BillingClient.BillingResponseCode.BILLING_UNAVAILABLE, "unavailable"))
        idle()
        assertEquals(listOf(BillPaySuccessEvent("", false, "unavailable")), paid)
    }

    @Test
    fun signatureCheckAcceptsOnlyTheKeysSignatureOfTheSameData() {
        val data = """{"productId":"remove_ads"}"""
        // SHA1withRSA over the exact bytes of data with the test key's private half.
        val signature = sign(data, keys.private)
        val security = BillingSecurity.instance
        // Verification holds only for the test key, the unchanged data and that key's signature: a
        // single trailing space, a signature from another key, an empty key string or a different
        // key string each make it fail.
        assertTrue(security.verifyPurchase(testKey, data, signature))
        assertFalse(security.verifyPurchase(testKey, "$data ", signature))
        assertFalse(security.verifyPurchase(testKey, data, sign(data, newKeys().private)))
        assertFalse(security.verifyPurchase("", data, signature))
        assertFalse(security.verifyPurchase("bm90IGEga2V5", data, signature))
    }

    @Test
    fun makePurchaseNeedsNetworkAndProductDetails() {
        // A bare Activity is enough for makePurchase to reach its connectivity check and toasts.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val network = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
        // Kept so the connection can be restored after simulating none.
        val connected = activity.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        network.setActiveNetworkInfo(null)
        BillUtils.makePurchase(activity)
        assertEquals(activity.getString(R.string.toast_no_net), toast())
        network.setActiveNetworkInfo(connected)

        // A client still connecting cannot answer the product query.
        BillUtils.instantiateAndConnectToPlayBillingService(PublicKeyLoader)
        BillUtils.makePurchase(activity)
        idle()
        assertEquals(activity.getString(R.string.toast_check_google_play), toast())
        // The failed query also posts one unsuccessful BillPaySuccessEvent; single() fails if
        // there were none or more than one.
        assertFalse(paid.single().success)
        // The loading dismissal may come after the looper pass above, so it is waited for.
        waitFor { dismissed == 1 }

        // A cached product launches the flow, which the stand-in answers as unavailable.
        PrefsUtils.putObject("KEY_LOCAL_PRIVILEGE_SKU_DETAIL", SkuDetails("""{"productId":"remove_ads"}"""))
        // Clears the in-memory product so BillManager has to use the one just stored in prefs.
        BillManager.mPrivilegeSkuDetail = null
        dismissed = 0
        BillUtils.makePurchase(activity)
        idle()
        // Launching the flow from the cached product ends with exactly one dismissal.
        assertEquals(1, dismissed)
    }

    @Test
    fun personalityTabClosesTheRewardDialogOnPaymentAndToastsAFailure() {
        // The real MainActivity, so the PersonalityFragment is created by the activity itself.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<PersonalityFragment>().single()
        val dialog = RewardAdDialog(object : RewardAdDialog.WatchAdListener {
            override fun onWatchVideo() {}
            override fun onRemoveAd() {}
            override fun onDismiss() {}
        })
        // Giving the fragment this dialog is what lets its payment handling close it.
        fragment.rewardDialog = dialog
        dialog.showDialog(main.supportFragmentManager)
        idle()
        // A failed event makes the fragment toast toast_check_google_play_service_version; the
        // successful one that follows dismisses the dialog, so isAdded turns false.
        RxBus.get().post(BillPaySuccessEvent("", false, "unavailable"))
        idle()
        assertEquals(main.getString(R.string.toast_check_google_play_service_version), toast())
        RxBus.get().post(BillPaySuccessEvent("remove_ads"))
        idle()
        assertFalse(dialog.isAdded)
    }

    /**
     * Toasts here use custom views, so the text is read from their tv_msg TextView; this throws if
     * no toast was shown or it has no view.
     */
    private fun toast() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_msg).text.toString()

    /**
     * A fresh 1024-bit RSA pair; each call gives a key unrelated to keys.
     */
    private fun newKeys(): KeyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.genKeyPair()

    /**
     * Signs the UTF-8 bytes of data with SHA1withRSA and returns Base64 text, the signature form a
     * Purchase carries.
     */
    private fun sign(data: String, key: PrivateKey): String = Signature.getInstance("SHA1withRSA").run {
        initSign(key)
        update(data.toByteArray())
        Base64.getEncoder().encodeToString(sign())
    }

    /**
     * The JSON and its signature make the Purchase; by default it is signed with keys, so it
     * verifies only while testKey is installed.
     */
    private fun purchase(json: String, key: PrivateKey = keys.private) = Purchase(json, sign(json, key))

    // Frame by frame: posted tasks wait for the next frame while a layout pass is pending.
    private fun idle() = repeat(5) { looper.idleFor(Duration.ofMillis(16)) }

    // Purchases are checked on a background thread.
    private fun waitFor(done: () -> Boolean) {
        // Gives up after ten seconds of real time: the assertion fails instead of looping forever.
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            assertTrue(System.currentTimeMillis() < end)
            // The sleep lets the background check progress, then idle() runs whatever it posted to
            // the main looper.
            Thread.sleep(10)
            idle()
        }
    }
}
