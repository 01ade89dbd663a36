/*
 * Starts loading every request that has a non-empty id at once, then hands loaded ads to the
 * listener in request order. showLoadedAd walks the list and returns at the first request still
 * loading, so an earlier request holds back later ones until it loads or fails. The subclass
 * network callbacks clear a request's loading flag and then either store the ad in loadedAds and
 * call showLoadedAd, or call onRequestFailed.
 */
package app.ads.base

import android.content.Context
import app.log.AppLogger
import java.util.concurrent.atomic.AtomicBoolean

abstract class AdLoader<G : Any, F : Any>(val context: Context?, val listener: AdEventListener<G, F>?) {

    private var requests: List<BaseAdRequest>? = null
    private var failureCount = 0
    val loadedAds = HashMap<String, Any>()
    /**
     * Set when an ad is handed to the listener; network callbacks check it and stop storing
     * further ads.
     */
    val adShown = AtomicBoolean(false)

    abstract fun loadAdMob(request: BaseAdRequest)

    abstract fun loadFacebook(request: BaseAdRequest)

    fun showLoadedAd() {
        requests ?.let {
            try {
                for (request in it) {
                    val adId = request.adId
                    // Requests are served in order: stop while an earlier one is still loading.
                    if (request.loading) {
                        return
                    } else {
                        loadedAds[adId]?.let { ad ->
                            if (request.adType == AdType.AD_TYPE_FACEBOOK) {
                                adShown.set(true)
                                loadedAds.remove(adId)
                                listener?.onFacebookAdLoaded(ad as F)
                            }
                            if (request.adType == AdType.AD_TYPE_AD_MOB) {
                                adShown.set(true)
                                loadedAds.remove(adId)
                                listener?.onAdMobAdLoaded(ad as G)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                AppLogger.error(e)
            }
        }
    }

    fun onRequestFailed(errMsg: String, request: BaseAdRequest) {
        // The listener hears of failure only when this count equals the number of kept requests,
        // for example on the second failure out of two.
        failureCount++

        if ((failureCount) == requests?.size)
            listener?.onAdLoadFailed(errMsg, request)
        // A failed earlier request no longer blocks delivery: if B loaded while A was pending and
        // A now fails, this call delivers B.
        if (!adShown.get())
            showLoadedAd()
    }

    fun loadRequests(requestBases: ArrayList<BaseAdRequest>) {
        val collection = ArrayList<BaseAdRequest>()
        for (requestBase in requestBases) {
            if (requestBase.adId.isNotEmpty())
                collection.add(requestBase)
        }

        requests = collection.toList()
        requests?.forEach {
            val adType = it.adType

            when (adType) {
                AdType.AD_TYPE_AD_MOB -> if (it.adId.isNotEmpty()) loadAdMob(it)
                AdType.AD_TYPE_FACEBOOK -> if (it.adId.isNotEmpty()) loadFacebook(it)
            }
        }
    }
}
