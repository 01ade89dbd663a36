// Stand-in for Facebook Audience Network's RewardedVideoAd (not served here): a load reports loaded, a show reports the impression, completion (the reward), then closed.
package com.facebook.ads

import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * Callbacks arrive on the main looper. destroy() drops a load still on its way; a show already
 * started still reports its end.
 */
class RewardedVideoAd(private val context: Context?, override val placementId: String) : Ad {
    private var listener: RewardedVideoAdListener? = null
    private val handler = Handler(Looper.getMainLooper())
    private var destroyed = false
    var isAdLoaded = false
        private set

    fun setAdListener(listener: RewardedVideoAdListener) {
        this.listener = listener
    }

    /**
     * Always loads with no request, so onError never comes; the real ad fetches over the network
     * and may fail.
     */
    fun loadAd() {
        handler.post {
            if (!destroyed) {
                isAdLoaded = true
                listener?.onAdLoaded(this)
            }
        }
    }

    fun show(): Boolean {
        if (!isAdLoaded || destroyed) return false
        isAdLoaded = false
        val l = listener
        handler.post { l?.onLoggingImpression(this) }
        handler.post { l?.onRewardedVideoCompleted() }
        handler.post { l?.onRewardedVideoClosed() }
        return true
    }

    override fun destroy() {
        isAdLoaded = false
        destroyed = true
    }
}
