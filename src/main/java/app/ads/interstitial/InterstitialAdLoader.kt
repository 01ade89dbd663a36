/*
 * Implements the two network loads for interstitials: each request gets its own ad object with a
 * listener bound to that request, and loading starts at once. destroyAds releases the Facebook ads
 * this loader created.
 */
package app.ads.interstitial

import android.content.Context
import app.ads.base.AdLoader
import app.ads.base.BaseAdRequest
import app.log.AppLogger
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.InterstitialAd

class InterstitialAdLoader(context: Context?, mAdListener: InterstitialListener) : AdLoader<InterstitialAd, com.facebook.ads.InterstitialAd>(context, mAdListener) {

    val tag = "InterstitialAdLoader"
    /**
     * Holds only the most recently created Facebook ad; each loadFacebook call replaces it.
     */
    private var facebookAd : com.facebook.ads.InterstitialAd? = null

    override fun loadFacebook(request: BaseAdRequest) {
        facebookAd = com.facebook.ads.InterstitialAd(context, request.adId)
        facebookAd ?.let {
            it.setAdListener(FacebookListener(this, request, it))
            it.loadAd()
        }
    }

    fun destroyAds() {
        try {
            // Only Facebook instances in loadedAds are destroyed; AdMob ads are left alone.
            for (ad in loadedAds.values)
                if (ad is com.facebook.ads.InterstitialAd)
                    ad.destroy()
            facebookAd?.destroy()
        } catch (e: Exception) {
            AppLogger.debug(e)
        }
    }

    override fun loadAdMob(request: BaseAdRequest) {
        val interstitialAd = InterstitialAd(context)
        interstitialAd.adUnitId = request.adId
        interstitialAd.adListener = AdMobListener(this, request, interstitialAd)
        // An exception from loadAd is only logged, so no failure reaches onRequestFailed for it.
        try {
            interstitialAd.loadAd(AdRequest.Builder().build())
        }catch (e: Throwable) {
            AppLogger.debug(e)
        }
    }

}
