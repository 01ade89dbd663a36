/*
 * Relays Facebook rewarded video events for one request to the loader and its listener. Load
 * results mirror AdMobLoadCallback: the loading flag is cleared, a loaded ad is stored under the
 * request's adId only while the loader's adShown flag is false, and errors go to onRequestFailed.
 * Completion and close events go through the listener cast to RewardAdListener, while impressions
 * and clicks use the base listener.
 */
package app.ads.reward

import app.ads.base.BaseAdRequest
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.RewardedVideoAd
import com.facebook.ads.RewardedVideoAdListener
import app.log.AppLogger

internal class FacebookAdListener(private val loader: RewardAdLoader, private val facebookAd: RewardedVideoAd, private val request: BaseAdRequest) : RewardedVideoAdListener {

    override fun onRewardedVideoClosed() {
        AppLogger.d(loader.tag, "Rewarded video ad closed!")
        (loader.listener as RewardAdListener).onRewardClosed(request)
    }

    override fun onLoggingImpression(ad: Ad) {
        loader.listener?.onAdImpression(request)
        AppLogger.d(loader.tag, "Rewarded video ad impression logged!")
    }

    override fun onError(ad: Ad, error: AdError) {
        AppLogger.e(loader.tag, "Rewarded video ad failed to load: " + error.errorMessage)

        // This listener's ad is released before the failure is reported to the loader.
        facebookAd.destroy()

        request.loading = false
        val errMsg = "Rewarded video ad failed to load: " + error.errorMessage

        loader.onRequestFailed(errMsg, request)
    }

    override fun onRewardedVideoCompleted() {
        AppLogger.d(loader.tag, "Rewarded video completed!")
        (loader.listener as RewardAdListener).onRewardCompleted(request)
    }

    override fun onAdLoaded(ad: Ad) {
        AppLogger.d(loader.tag, "Rewarded video ad is loaded and ready to be displayed!")
        request.loading = false
        // Keep the ad only while no ad has been shown yet
        if (!loader.adShown.get()) {
            loader.loadedAds.put(request.adId, facebookAd)

            loader.showLoadedAd()
        }
    }

    override fun onAdClicked(ad: Ad) {
        AppLogger.d(loader.tag, "Rewarded video ad clicked!")
        loader.listener?.onAdClicked(request)
    }
}
