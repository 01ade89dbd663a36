// Stand-in for Google Mobile Ads' RewardedAd (not served here): a load reports loaded; a show reports opened, the reward, then closed.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.AdRequest

/**
 * Callbacks arrive on the main looper. An ad shows once; a second show reports a failure.
 */
class RewardedAd(private val context: Context?, val adUnitId: String) {
    var isLoaded = false
        private set
    private val handler = Handler(Looper.getMainLooper())

    fun loadAd(request: AdRequest, callback: RewardedAdLoadCallback) {
        // Always succeeds with no network, never calling onRewardedAdFailedToLoad.
        handler.post {
            isLoaded = true
            callback.onRewardedAdLoaded()
        }
    }

    fun show(activity: Activity, callback: RewardedAdCallback) {
        if (!isLoaded) {
            handler.post { callback.onRewardedAdFailedToShow(RewardedAdCallback.ERROR_CODE_AD_REUSED) }
            return
        }
        isLoaded = false
        // A fixed reward; real ones are set per ad unit.
        val reward = object : RewardItem {
            override val type = "reward"
            override val amount = 1
        }
        handler.post { callback.onRewardedAdOpened() }
        handler.post { callback.onUserEarnedReward(reward) }
        handler.post { callback.onRewardedAdClosed() }
    }
}
