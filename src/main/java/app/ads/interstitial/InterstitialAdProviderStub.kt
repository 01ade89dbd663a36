/*
 * Implements InterstitialListener with handlers that ignore every event.
 */
package app.ads.interstitial

import app.ads.base.BaseAdRequest
import com.google.android.gms.ads.InterstitialAd

class InterstitialAdProviderStub : InterstitialListener{

    fun load() {
        // Calling load always throws NullPointerException.
        throw NullPointerException()
    }

    /**
     * The empty companion object lets extension members be declared on the class itself.
     */
    companion object {}

    override fun onAdClicked(request: BaseAdRequest) {
    }

    override fun onFacebookAdLoaded(ad: com.facebook.ads.InterstitialAd) {
    }

    override fun onAdLoadFailed(errMsg: String, request: BaseAdRequest) {
    }

    override fun onAdDismissed(request: BaseAdRequest) {
    }

    override fun onAdMobAdLoaded(googleAd: InterstitialAd) {

    }

    override fun onAdImpression(request: BaseAdRequest) {
    }
}
