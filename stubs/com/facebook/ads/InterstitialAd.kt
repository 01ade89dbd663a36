// Stand-in for Facebook Audience Network's InterstitialAd (not served here): a load reports loaded, a show reports displayed, the impression, then dismissed.
package com.facebook.ads

import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * Callbacks arrive on the main looper. destroy() drops a load still on its way; a show already
 * started still reports its dismissal.
 */
class InterstitialAd(private val context: Context?, override val placementId: String) : Ad {
    private var listener: InterstitialAdListener? = null
    private val handler = Handler(Looper.getMainLooper())
    var isAdLoaded = false
        private set
    var isAdInvalidated = false
        private set

    fun setAdListener(listener: InterstitialAdListener) {
        this.listener = listener
    }

    /**
     * Always loads with no request, so onError never comes; the real ad fetches over the network
     * and can fail.
     */
    fun loadAd() {
        handler.post {
            if (!isAdInvalidated) {
                isAdLoaded = true
                listener?.onAdLoaded(this)
            }
        }
    }

    fun show(): Boolean {
        if (!isAdLoaded || isAdInvalidated) return false
        isAdLoaded = false
        val l = listener
        handler.post {
            l?.onInterstitialDisplayed(this)
            l?.onLoggingImpression(this)
        }
        handler.post { l?.onInterstitialDismissed(this) }
        return true
    }

    override fun destroy() {
        isAdLoaded = false
        isAdInvalidated = true
    }
}
