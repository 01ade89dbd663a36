/*
 * Starts rewarded ad loads for AdMob and Facebook on behalf of the base AdLoader, attaching a
 * per-request callback that reports back to this loader. Load exceptions are logged rather than
 * thrown. The most recent Facebook ad is kept in a field, so destroyAds can release it along with
 * any Facebook ads in loadedAds.
 */
package app.ads.reward

import android.content.Context
import app.ads.base.AdLoader
import app.ads.base.BaseAdRequest
import com.facebook.ads.RewardedVideoAd
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import app.log.AppLogger

class RewardAdLoader(context: Context?, mAdListener: RewardAdListener) : AdLoader<RewardedAd,RewardedVideoAd>(context,mAdListener) {

    internal val tag = "RewardAdLoader"
    private var facebookAd: RewardedVideoAd? = null

    override fun loadAdMob(request: BaseAdRequest) {
        // A new RewardedAd is built for each request and passed to its load callback, which may
        // store it once loaded.
        val ad = RewardedAd(context, request.adId)
        val loadCallback = AdMobLoadCallback(this, request, ad)
        try {
            ad.loadAd(AdRequest.Builder().build(), loadCallback)
        } catch (e: Exception) {
            AppLogger.logException(e)
        }

    }

    override fun loadFacebook(request: BaseAdRequest) {
        try {
            facebookAd = RewardedVideoAd(context, request.adId)
            val adListener = FacebookAdListener(this, facebookAd!!, request)
            facebookAd!!.setAdListener(adListener)
            facebookAd!!.loadAd()
        } catch (e: Exception) {
            AppLogger.logException(e)
        }

    }

    fun destroyAds() {
        try {
            for (ad in loadedAds.values) {
                // Only Facebook ads are destroyed here; AdMob entries are left in the map.
                if (ad is RewardedVideoAd) {
                    ad.destroy()
                }
            }
            if (facebookAd != null) {
                facebookAd!!.destroy()
            }
        } catch (e: Exception) {
            AppLogger.logException(e)
        }
    }
}
