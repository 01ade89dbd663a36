/*
 * Wraps the rewarded ad loader for one Activity and gives the app a single RewardAdCallback for
 * either network. Loaded AdMob and Facebook ads arrive through onAdMobAdLoaded and
 * onFacebookAdLoaded and are held until showAd plays one, preferring AdMob. Both loading paths
 * first destroy earlier ads and reset isRewarded. loadAdAndAutoPlay also sets autoDisplay, so the
 * first ad to load is shown at once. Events from the loader, the Facebook listener and
 * AdMobCallback all funnel into mCallback, which may be null, so every forward is guarded.
 */
package app.ads.reward

import android.app.Activity
import app.ads.base.BaseAdRequest
import app.ads.manager.AdManager
import com.facebook.ads.RewardedVideoAd
import com.google.android.gms.ads.rewarded.RewardedAd
import app.log.AppLogger

class RewardAdProvider(private val mCtx: Activity) : RewardAdListener {

    private var adMobAd: RewardedAd? = null
    private var facebookAd: RewardedVideoAd? = null
    private val adMobCallback = AdMobCallback(this)
    private var loader: RewardAdLoader? = null
    // Show the ad as soon as it is loaded
    private var autoDisplay: Boolean = false
    /**
     * Set when the user earns a reward on either network; cleared only when a new load starts.
     */
    var isRewarded: Boolean = false
    private var mCallback: RewardAdCallback? = null

    /**
     * Detaches the app callback and cancels a pending auto-show without touching loaded ads or
     * isRewarded.
     */
    fun resetCallback() {
        mCallback = null
        autoDisplay = false
    }

    fun loadAdAndAutoPlay(callback: RewardAdCallback) {
        mCallback = callback
        autoDisplay = true
        isRewarded = false
        destroyAd()
        loader = AdManager.loadRewardAd(mCtx, this)
        if (loader != null) {
            AppLogger.d(TAG, "loadAdAndAutoPlay")
        }
    }

    /**
     * Preloads without a callback, so load events reach no app callback until showAd supplies one.
     */
    fun loadAd() {
        mCallback = null
        isRewarded = false
        autoDisplay = false

        destroyAd()

        loader = AdManager.loadRewardAd(mCtx, this)
        if (loader != null) {
            AppLogger.d(TAG, "loadAd")
        }
    }

    fun destroyAd() {
        AppLogger.d(TAG, " destroyAd ")
        if (loader != null) {
            loader!!.destroyAds()
        }
        if (facebookAd != null) {
            facebookAd!!.destroy()
            facebookAd = null
        }
        // The AdMob ad is only dropped, not destroyed; Facebook ads are destroyed both here and in
        // the loader.
        if (adMobAd != null) {
            adMobAd = null
        }
    }

    /**
     * Returns true when an ad was shown; otherwise it reports onAdFailed to the given callback and
     * returns false. Example: with both ads loaded, the AdMob ad plays and the Facebook ad stays
     * held.
     */
    fun showAd(callback: RewardAdCallback): Boolean {
        AppLogger.d(TAG, " showAd ")
        mCallback = callback
        if (adMobAd != null && adMobAd!!.isLoaded) {
            adMobAd!!.show(mCtx, adMobCallback)

            return true
        } else if (facebookAd != null && facebookAd!!.isAdLoaded) {
            facebookAd!!.show()

            return true
        }
        if (mCallback != null) {
            mCallback!!.onAdFailed()
        }
        return false
    }

    override fun onRewardCompleted(request: BaseAdRequest) {
        AppLogger.d(TAG, "facebook ad  ==== >  onRewardedVideoCompleted")
        if (mCallback != null) {
            mCallback!!.onRewardEarned()
        }
        isRewarded = true
    }

    override fun onRewardClosed(request: BaseAdRequest) {
        AppLogger.d(TAG, "facebook ad ==== >  onRewardedVideoClosed")
        if (mCallback != null) {
            mCallback!!.onAdDismissed()
        }
    }

    /**
     * A load failure discards any held ads before telling the app.
     */
    override fun onAdLoadFailed(errMsg: String, request: BaseAdRequest) {
        AppLogger.e(TAG, " onAdLoadFailed = $errMsg  request = $request")
        destroyAd()
        if (mCallback != null) {
            mCallback!!.onAdFailed()
        }
    }


    override fun onAdClicked(request: BaseAdRequest) {
        AppLogger.d(TAG, " onAdClicked request = $request")
        if (mCallback != null) {
            mCallback!!.onAdClicked()
        }
    }

    override fun onAdDismissed(request: BaseAdRequest) {
        AppLogger.d(TAG, " onAdDismissed   request = $request")
        if (mCallback != null) {
            mCallback!!.onAdDismissed()
        }

    }

    override fun onAdImpression(request: BaseAdRequest) {
        AppLogger.d(TAG, " onAdImpression")

        if (mCallback != null) {
            mCallback!!.onAdImpression()
        }

    }

    override fun onAdMobAdLoaded(googleAd: RewardedAd) {
        AppLogger.d(TAG, " onAdMobAdLoaded")
        adMobAd = googleAd
        if (autoDisplay) {
            // The flag is cleared before showing, so a second load result does not trigger another
            // show.
            autoDisplay = false
            if (mCallback != null) {
                showAd(mCallback!!)
            }
        }
    }


    override fun onFacebookAdLoaded(facebookAd: RewardedVideoAd) {
        AppLogger.d(TAG, " onFacebookAdLoaded")
        this.facebookAd = facebookAd
        if (autoDisplay) {
            autoDisplay = false

            if (mCallback != null) {
                showAd(mCallback!!)
                AppLogger.d(TAG, " onFacebookAdLoaded  mAutoDisplay==true")
            }
        }
    }

    companion object {

        const val TAG = "RewardAdProvider"

        // Accessors used by AdMobCallback
        fun getCallback(provider: RewardAdProvider): RewardAdCallback? {
            return provider.mCallback
        }

        fun setAdMobAd(provider: RewardAdProvider, rewardedAd: RewardedAd?) {
            provider.adMobAd = rewardedAd
        }
    }

}
