/*
 * Receives the AdMob load result for one request. Both outcomes clear the request's loading flag.
 * A failure goes to the loader's onRequestFailed with the error code in the message, and a success
 * hands the ad to the loader.
 */
package app.ads.reward

import app.ads.base.BaseAdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

internal class AdMobLoadCallback(private val loader: RewardAdLoader, private val request: BaseAdRequest, private val ad: RewardedAd) : RewardedAdLoadCallback() {

    override fun onRewardedAdFailedToLoad(errCode: Int) {
        request.loading = false
        val errMsg = "AdMob Rewarded onAdFailedToLoad: $errCode"
        loader.onRequestFailed(errMsg, request)
    }

    override fun onRewardedAdLoaded() {
        request.loading = false
        // Keep the ad only while no ad has been shown yet
        if (!loader.adShown.get()) {
            loader.loadedAds.put(request.adId, ad)

            loader.showLoadedAd()
        }
    }


}
