/*
 * Decides, for each gated action, whether an ad plays first. init builds one interstitial and one
 * reward provider and starts both loads. runWithInterstitialAd and runWithRewardAd show ads from
 * those shared fields. release empties them, so later calls run actions directly until init runs
 * again. loadInterstitialAd and loadRewardAd instead return new loaders, whose network order comes
 * from buildRequests and the remote setting kept in AdServerConfig.
 */
package app.ads.manager

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import app.ads.base.AdType
import app.ads.base.BaseAdRequest
import app.ads.interstitial.InterstitialAdLoader
import app.ads.interstitial.InterstitialAdProvider
import app.ads.interstitial.InterstitialListener
import app.ads.reward.RewardAdCallback
import app.ads.reward.RewardAdListener
import app.ads.reward.RewardAdLoader
import app.ads.reward.RewardAdProvider
import app.log.AppLogger
import com.zalrobex.capricornsecret.R
import com.zalrobex.capricornsecret.helper.AdConfig

/**
 * Holds the interstitial and reward providers of the main screen and builds their requests from
 * AdServerConfig. While ads are hidden, or before init, actions run at once without an ad.
 */
object AdManager {

    /**
     * Tag for the reward log line in runWithRewardAd.
     */
    private const val TAG = "AdManager"

    /**
     * Returns this same object, for callers that reach it as AdManager.instance.
     */
    val instance: AdManager
        get() = this

    /**
     * Bound to the main looper; reloads are posted through it so that they run after the current
     * ad callback has returned.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var interstitialProvider: InterstitialAdProvider? = null
    private var rewardProvider: RewardAdProvider? = null

    fun init(activity: Activity) {
        // Each call replaces both providers and starts loading at once, so an ad can be ready by
        // the first runWith call.
        interstitialProvider = InterstitialAdProvider(activity).also { it.loadAd() }
        rewardProvider = RewardAdProvider(activity).also { it.loadAd() }
    }

    /**
     * Callbacks are reset and the reward ad destroyed before both fields go null; after this every
     * runWith call takes the no-ad path.
     */
    fun release() {
        interstitialProvider?.reset()
        rewardProvider?.resetCallback()
        rewardProvider?.destroyAd()
        interstitialProvider = null
        rewardProvider = null
    }

    /**
     * Null before init and after release.
     */
    fun getRewardController(): RewardAdProvider? = rewardProvider

    /**
     * Returns null while ads are hidden, so callers must handle null; otherwise the loader has
     * already been started with two requests.
     */
    fun loadInterstitialAd(context: Context, listener: InterstitialListener): InterstitialAdLoader? {
        if (AdConfig.shouldHideAds()) return null
        val loader = InterstitialAdLoader(context, listener)
        loader.loadRequests(buildRequests(AdServerConfig.instance.getInterstitialArgs(),
            context.getString(R.string.google_interstitial_ad_uid), context.getString(R.string.facebook_interstitial_ad_uid)))
        return loader
    }

    fun loadRewardAd(activity: Activity, listener: RewardAdListener): RewardAdLoader? {
        if (AdConfig.shouldHideAds()) return null
        val loader = RewardAdLoader(activity, listener)
        loader.loadRequests(buildRequests(AdServerConfig.instance.getRewardArgs(),
            activity.getString(R.string.google_ad_reward_uid), activity.getString(R.string.facebook_ad_reward_uid)))
        return loader
    }

    /**
     * The list order is the order AdLoader hands the ads over in.
     */
    private fun buildRequests(adType: Long, adMobId: String, facebookId: String): ArrayList<BaseAdRequest> {
        // Example: adType 2 gives Facebook at position 0 and AdMob at 1; the default 1, or any
        // other value, gives AdMob at 0 and Facebook at 1.
        val types = if (adType == AdServerConfig.AD_TYPE_FACEBOOK_FIRST)
            listOf(AdType.AD_TYPE_FACEBOOK, AdType.AD_TYPE_AD_MOB)
        else
            listOf(AdType.AD_TYPE_AD_MOB, AdType.AD_TYPE_FACEBOOK)
        val requests = ArrayList<BaseAdRequest>()
        // The position is the list index, so each request's position always matches its place in
        // the list.
        types.forEachIndexed { position, type ->
            requests.add(BaseAdRequest(type, if (type == AdType.AD_TYPE_AD_MOB) adMobId else facebookId, position))
        }
        return requests
    }

    /**
     * Shows a ready interstitial and runs the action when it is dismissed; with none ready the
     * action runs at once and the next ad is loaded.
     */
    fun runWithInterstitialAd(action: () -> Any) {
        // Copied to a local because the var field can't be smart-cast; the null check then holds
        // for the calls below.
        val provider = interstitialProvider
        if (AdConfig.shouldHideAds() || provider == null) {
            action()
            return
        }
        val shown = provider.showAd {
            action()
            // Posted, because the provider resets itself after this callback returns.
            handler.post { interstitialProvider?.loadAd() }
        }
        // False means no ad was shown, so nothing will call the dismiss lambda and the action must
        // run here.
        if (!shown) {
            action()
            provider.loadAd()
        }
    }

    /**
     * Shows the reward ad, or loads it and plays it once loaded, and runs the action when the ad
     * is closed after the reward was earned.
     */
    fun runWithRewardAd(action: () -> Any, type: Int) {
        // Local copy for the same smart-cast reason as in runWithInterstitialAd.
        val provider = rewardProvider
        if (AdConfig.shouldHideAds() || provider == null) {
            action()
            return
        }
        // type is used only in this log line.
        AppLogger.d(TAG, "runWithRewardAd type = $type")
        provider.showAd(object : RewardAdCallback {
            // Both flags live in this callback object, which is new on each call, so one call's
            // state never leaks into the next.
            private var rewarded = false
            private var loadTried = false

            override fun onRewardEarned() {
                rewarded = true
            }

            override fun onAdDismissed() {
                // Closing before the reward was earned runs nothing; clearing the flag keeps a
                // second dismiss from running the action twice.
                if (!rewarded) return
                rewarded = false
                action()
                // Posted like the interstitial reload, so the next reward ad loads only after this
                // callback has finished.
                handler.post { rewardProvider?.loadAd() }
            }

            override fun onAdImpression() {}

            // None ready to show: load one and play it; a second failure gives up.
            override fun onAdFailed() {
                // Example: the first failure sets loadTried and loads with this same callback; if
                // that load fails too, this returns and the action never runs.
                if (loadTried) return
                loadTried = true
                provider.loadAdAndAutoPlay(this)
            }

            override fun onAdClicked() {}
        })
    }
}
