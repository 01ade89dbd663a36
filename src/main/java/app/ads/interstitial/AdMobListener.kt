/*
 * Relays AdMob interstitial callbacks for one request to the InterstitialAdLoader. Loads and
 * failures feed the loader's ordered delivery, and close, open and leave-application events go on
 * to its listener.
 */
package app.ads.interstitial

import app.ads.base.BaseAdRequest
import app.log.AppLogger
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.InterstitialAd

class AdMobListener(private val loader: InterstitialAdLoader, private val request: BaseAdRequest, private val ad: InterstitialAd) : AdListener() {

    override fun onAdClosed() {
        loader.listener?.onAdDismissed(request)
    }

    override fun onAdFailedToLoad(errorCode: Int) {
        AppLogger.error(loader.tag, "AdMob InterstitialAd onAdFailedToLoad: $errorCode")
        // Cleared before onRequestFailed so showLoadedAd stops waiting on this request.
        request.loading = false
        loader.onRequestFailed("AdMob InterstitialAd onAdFailedToLoad: $errorCode", request)
    }

    override fun onAdLeftApplication() {
        AppLogger.debug(loader.tag, "AdMob InterstitialAd onAdLeftApplication")
        loader.listener?.onAdClicked(request)
    }

    override fun onAdLoaded() {
        request.loading = false
        // Once another ad has been delivered, this one is not stored.
        if (!loader.adShown.get()) {
            loader.loadedAds[request.adId] = ad
            loader.showLoadedAd()
        }
    }

    override fun onAdOpened() {
        loader.listener?.onAdImpression(request)
    }
}
