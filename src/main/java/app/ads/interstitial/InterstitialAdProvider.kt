/*
 * Keeps one ready interstitial per network for the app. loadAd resets state and asks AdManager for
 * a loader that reports back through this listener, which stores the delivered AdMob or Facebook
 * ad. showAd shows the Facebook ad if it is ready, otherwise the AdMob ad, and stores a callback
 * for dismissal. Dismissal and load failure both call reset, which destroys Facebook ads and
 * clears every held reference.
 */
package app.ads.interstitial

import android.content.Context
import app.ads.base.BaseAdRequest
import app.ads.manager.AdManager
import app.log.AppLogger
import com.google.android.gms.ads.InterstitialAd

class InterstitialAdProvider(mCtx: Context) : InterstitialListener{

    private var dismissCallback : (() -> Any)? = null
    private val context: Context = mCtx
    private var loader: InterstitialAdLoader? = null

    private var adMobAd: InterstitialAd? = null
    private var facebookAd: com.facebook.ads.InterstitialAd? = null

    override fun onAdImpression(request: BaseAdRequest) {
        AppLogger.debug("InterstitialAdProvider", " onAdImpression request = $request" )
        facebookAd ?.destroy()
    }

    /**
     * Returns false and shows nothing when neither ad is ready, though the callback is still kept.
     */
    fun showAd(dismissCallback: (() -> Any)?) : Boolean {
        this.dismissCallback = dismissCallback
        if(facebookAd != null && facebookAd!!.isAdLoaded && !facebookAd!!.isAdInvalidated)
            facebookAd ?.show()
        else if(adMobAd != null && adMobAd!!.isLoaded && !adMobAd!!.isLoading)
            adMobAd ?.show()
        else
            return false
        return true
    }

    fun loadAd() {
        reset()
        loader = AdManager.instance.loadInterstitialAd(context, this)
        if (loader != null)
            AppLogger.debug("InterstitialAdProvider", "loadAd" )
    }

    override fun onAdDismissed(request: BaseAdRequest) {
        facebookAd ?.destroy()
        // Invoked before reset because reset sets the callback to null.
        dismissCallback?.invoke()
        reset()
        AppLogger.debug("InterstitialAdMobPicAdProvider", " onAdDismissed request = $request" )
    }

    fun reset() {
        // Releases the Facebook ads still held by the old loader; the loader reference itself is
        // not cleared.
        loader ?.destroyAds()
        facebookAd ?.destroy()
        dismissCallback = null
        adMobAd = null
        facebookAd = null
    }

    override fun onAdLoadFailed(errMsg: String, request: BaseAdRequest) {
        reset()
        AppLogger.error("InterstitialAdMobPicAdProvider", " onAdLoadFailed == $errMsg  request = $request" )
    }

    override fun onAdClicked(request: BaseAdRequest) {
        AppLogger.debug("InterstitialAdProvider", " onAdClicked request: $request" )
        facebookAd ?.destroy()
    }

    override fun onAdMobAdLoaded(googleAd: InterstitialAd) {
        AppLogger.debug("InterstitialAdProvider", " onAdMobAdLoaded")
        adMobAd = googleAd
    }

    override fun onFacebookAdLoaded(facebookAd: com.facebook.ads.InterstitialAd) {
        AppLogger.debug("InterstitialAdProvider", " onFacebookAdLoaded")
        this.facebookAd = facebookAd
    }

    companion object
}
