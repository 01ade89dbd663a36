/*
 * Robolectric tests of the ad flow. They cover AdManager's gating of actions, the hide switch from
 * prefs and privilege, and load-and-play when no reward ad is ready. They also check the network
 * order inside each provider and RewardAdDialog's checks before it reports a choice. Time moves
 * only when a test idles the main looper, and tearDown clears AdManager and
 * BillManager.mHasPrivilege because both outlive a single test.
 */
package app.ads

import android.app.Activity
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.ads.interstitial.InterstitialAdProvider
import app.ads.manager.AdManager
import app.ads.reward.RewardAdCallback
import app.ads.reward.RewardAdProvider
import app.util.PrefsUtils
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.facebook.ads.RewardedVideoAd
import com.zalrobex.billingrepo.BillManager
import com.zalrobex.capricornsecret.R
import com.zalrobex.capricornsecret.dialog.RewardAdDialog
import com.zalrobex.capricornsecret.helper.AdConfig
import com.zalrobex.capricornsecret.model.event.CancelAutoDisplayRewardAdEvent
import com.zalrobex.capricornsecret.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AdsTest {

    /**
     * Shadow of the main looper; Handler posts from AdManager run only when a test advances it.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    // Frame by frame: posted tasks wait for the next frame while a layout pass is pending.
    private fun idle() = repeat(20) { looper.idleFor(Duration.ofMillis(16)) }

    @After
    fun tearDown() {
        AdManager.release()
        BillManager.mHasPrivilege = null
    }

    @Test
    fun mainScreenShowsAdsBeforeActionsAndAppliesRemoteConfig() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        // setup() runs create through resume; the page-view event is expected to be logged by
        // then.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").any { it.msg == "home_pv {}" })
        var done = 0
        // Three seconds of looper time plus idle(), which is 20 frames of 16 ms or 320 ms, let the
        // started loads finish before any ad is asked for.
        looper.idleFor(Duration.ofSeconds(3))
        idle()
        // AdManager.init has loaded both ads: each action waits for its ad to close.
        AdManager.runWithInterstitialAd { done++ }
        // Still 0: the action waits on the interstitial's dismiss callback rather than running at
        // once.
        assertEquals(0, done)
        idle()
        assertEquals(1, done)
        // The reward action needs both the reward and the dismiss callback; idle() lets them
        // arrive.
        AdManager.runWithRewardAd({ done++ }, 1)
        assertEquals(1, done)
        idle()
        assertEquals(2, done)

        // Before the remote values arrive the key is absent, so the -1 default comes back; two
        // more seconds later it holds 1.
        assertEquals(-1L, PrefsUtils.getLong("KEY_REWARD_AD_TYPE", -1L))
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(1L, PrefsUtils.getLong("KEY_REWARD_AD_TYPE", -1L))
        assertEquals(3, PrefsUtils.getInt("KEY_SHOW_INTERSTITIAL_AD_INTERVAL", 0))

        // After destroy no interstitial plays, so the action runs at once and done is 3 straight
        // away.
        main.destroy()
        AdManager.runWithInterstitialAd { done++ }
        assertEquals(3, done)
    }

    @Test
    fun adsAreHiddenWithThePrivilegeOrWhenTheServerTurnsThemOff() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // With fresh prefs and no privilege, ads are not hidden.
        assertFalse(AdConfig.shouldHideAds())
        PrefsUtils.putValue("KEY_AD_OPEN", false)
        assertTrue(AdConfig.shouldHideAds())
        // init still builds providers, but runWithRewardAd checks shouldHideAds first and runs the
        // action synchronously.
        AdManager.init(activity)
        var done = 0
        AdManager.runWithRewardAd({ done++ }, 1)
        assertEquals(1, done)
        PrefsUtils.putValue("KEY_AD_OPEN", true)
        PrefsUtils.putValue("KEY_HAS_PRIVILEGE", true)
        // With KEY_HAS_PRIVILEGE set and mHasPrivilege cleared, ads stay hidden even though the
        // server switch is on again.
        BillManager.mHasPrivilege = null
        assertTrue(AdConfig.shouldHideAds())
    }

    @Test
    fun rewardAdIsLoadedAndPlayedWhenNoneIsReadyUnlessCancelled() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var done = 0
        // No load has finished when runWithRewardAd runs, so onAdFailed calls loadAdAndAutoPlay;
        // after idle() that ad has played, rewarded and closed.
        AdManager.init(main)
        AdManager.runWithRewardAd({ done++ }, 1)
        idle()
        assertEquals(1, done)

        AdManager.init(main)
        AdManager.runWithRewardAd({ done++ }, 1)
        // Called directly with the event that PairRewardAdListener posts on dismissal; the
        // auto-play is dropped, so done stays 1.
        main.cancelAutoDisplayRewardAd(CancelAutoDisplayRewardAdEvent())
        idle()
        assertEquals(1, done)
    }

    @Test
    fun interstitialShowsFacebookFirstAndRewardShowsAdMobFirst() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val failed = ArrayList<Boolean>()
        val callback = object : RewardAdCallback {
            override fun onRewardEarned() {}
            override fun onAdDismissed() {}
            override fun onAdImpression() {}
            override fun onAdFailed() { failed += true }
            override fun onAdClicked() {}
        }
        val interstitial = InterstitialAdProvider(activity)
        val reward = RewardAdProvider(activity)
        // Nothing is loaded yet: both providers refuse, and the reward callback hears onAdFailed
        // exactly once.
        assertFalse(interstitial.showAd { })
        assertFalse(reward.showAd(callback))
        assertEquals(1, failed.size)

        // Real SDK ad objects are loaded, then handed to the providers through their load
        // callbacks.
        val adMob = InterstitialAd(activity).apply { adUnitId = "g"; loadAd(AdRequest.Builder().build()) }
        val facebook = com.facebook.ads.InterstitialAd(activity, "f").apply { loadAd() }
        val adMobReward = RewardedAd(activity, "g").apply { loadAd(AdRequest.Builder().build(), object : RewardedAdLoadCallback() {}) }
        val facebookReward = RewardedVideoAd(activity, "f").apply { loadAd() }
        idle()
        interstitial.onAdMobAdLoaded(adMob)
        interstitial.onFacebookAdLoaded(facebook)
        reward.onAdMobAdLoaded(adMobReward)
        reward.onFacebookAdLoaded(facebookReward)
        // The interstitial uses Facebook first: afterwards the Facebook ad is spent and the AdMob
        // one is still loaded.
        assertTrue(interstitial.showAd { })
        assertFalse(facebook.isAdLoaded)
        assertTrue(adMob.isLoaded)
        // The reward provider uses AdMob first, the reverse of the interstitial.
        assertTrue(reward.showAd(callback))
        assertFalse(adMobReward.isLoaded)
        assertTrue(facebookReward.isAdLoaded)
    }

    @Test
    fun rewardDialogChecksNetworkPlayServicesAndStoreBeforeThePurchase() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val heard = ArrayList<String>()
        // Records the dialog's callbacks in the order they fire.
        val dialog = RewardAdDialog(object : RewardAdDialog.WatchAdListener {
            override fun onWatchVideo() { heard += "watch" }
            override fun onRemoveAd() { heard += "remove" }
            override fun onDismiss() { heard += "dismiss" }
        })
        dialog.showDialog(activity.supportFragmentManager)
        idle()
        val view = dialog.requireView()
        val network = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
        val connected = activity.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        // With no active network, watching is refused with a toast before any callback fires.
        network.setActiveNetworkInfo(null)
        view.findViewById<View>(R.id.tv_watch_video).performClick()
        assertEquals(activity.getString(R.string.toast_no_net), toast())
        network.setActiveNetworkInfo(connected)

        val remove = view.findViewById<View>(R.id.tv_remove_ad)
        // With neither package installed, a dialog is expected to be showing after the click.
        remove.performClick()
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        install("com.google.android.gms")
        remove.performClick()
        // Play services are present but the store app is not: a toast asks for it, and heard stays
        // empty.
        assertEquals(activity.getString(R.string.toast_install_google_play_store), toast())
        assertEquals(listOf<String>(), heard)
        install("com.android.vending")
        remove.performClick()
        // With both packages installed, the click disables the button, and it is enabled again
        // within 2100 ms.
        assertFalse(remove.isEnabled)
        looper.idleFor(Duration.ofMillis(2100))
        assertTrue(remove.isEnabled)

        view.findViewById<View>(R.id.tv_watch_video).performClick()
        view.findViewById<View>(R.id.iv_close).performClick()
        idle()
        // Order check: remove from the purchase click, watch from the video click, dismiss from
        // the close icon.
        assertEquals(listOf("remove", "watch", "dismiss"), heard)

        // A rotation while the dialog shows: the fragment manager builds it again.
        RewardAdDialog().showDialog(activity.supportFragmentManager)
        idle()
        val state = Bundle()
        controller.pause().saveInstanceState(state).stop().destroy()
        // Restored from the saved bundle, the fragment manager re-creates the dialog under its
        // class's simple name.
        val restored = Robolectric.buildActivity(MainActivity::class.java).setup(state).get()
        assertTrue(restored.supportFragmentManager.findFragmentByTag("RewardAdDialog") is RewardAdDialog)
    }

    /**
     * Toasts here carry a custom view whose tv_msg holds the text.
     */
    private fun toast() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_msg).text.toString()

    private fun install(name: String) {
        // Registers an enabled package with the shadow package manager, so checks for that package
        // find it.
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = name
            applicationInfo = ApplicationInfo().apply { packageName = name; enabled = true }
        })
    }
}
