/*
 * Relays Facebook interstitial callbacks for one request to the InterstitialAdLoader. It stores
 * loaded ads for ordered delivery, reports errors, and forwards clicks, dismissals and impressions
 * to the loader's listener.
 */
package app.ads.interstitial

import app.ads.base.BaseAdRequest
import app.log.AppLogger
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.InterstitialAdListener

class FacebookListener(private val loader: InterstitialAdLoader, private val request: BaseAdRequest, private val ad : com.facebook.ads.InterstitialAd) : InterstitialAdListener {
    override fun onAdClicked(ad: Ad) {
        loader.listener?.onAdClicked(request)
    }

    override fun onAdLoaded(ad: Ad) {
        request.loading = false
        // An ad that arrives after another was delivered is destroyed instead of stored.
        if(loader.adShown.get())
            this.ad.destroy()
        else {
            loader.loadedAds[request.adId] = this.ad
            loader.showLoadedAd()
        }
    }

    override fun onError(ad: Ad, adError: AdError) {
        AppLogger.error(loader.tag, "Facebook InterstitialAd onAdFailedToLoad: ${adError.errorMessage}")
        // Cleared so showLoadedAd no longer waits on this request.
        request.loading = false
        this.ad.destroy()
        loader.onRequestFailed("Facebook InterstitialAd onAdFailedToLoad: ${adError.errorMessage}", request)
    }

    override fun onInterstitialDismissed(ad: Ad) {
        loader.listener?.onAdDismissed(request)
    }

    /**
     * Both this and onLoggingImpression forward onAdImpression, so the listener can hear it twice
     * for one showing.
     */
    override fun onInterstitialDisplayed(ad: Ad) {
        loader.listener?.onAdImpression(request)
    }

    override fun onLoggingImpression(ad: Ad) {
        loader.listener?.onAdImpression(request)
    }
}
