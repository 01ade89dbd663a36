// Stand-in for Google Mobile Ads' InterstitialAd (not served here): a load reports loaded, a show reports opened, then closed.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * Callbacks arrive on the main looper, as the real ad reports them. An ad shows once.
 */
class InterstitialAd(private val context: Context?) {
    var adUnitId: String? = null
    var adListener: AdListener? = null
    var isLoading = false
        private set
    var isLoaded = false
        private set
    private val handler = Handler(Looper.getMainLooper())

    fun loadAd(request: AdRequest) {
        checkNotNull(adUnitId) { "The ad unit id must be set before loadAd" }
        isLoading = true
        // Always reports loaded, with no network and never onAdFailedToLoad, unlike the real ad.
        handler.post {
            isLoading = false
            isLoaded = true
            adListener?.onAdLoaded()
        }
    }

    fun show() {
        if (!isLoaded) return
        isLoaded = false
        handler.post { adListener?.onAdOpened() }
        handler.post { adListener?.onAdClosed() }
    }
}
