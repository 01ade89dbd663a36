// Stand-in for Google Mobile Ads' RewardedAdLoadCallback (not served here): the outcome of a rewarded ad load.
package com.google.android.gms.ads.rewarded

abstract class RewardedAdLoadCallback {
    open fun onRewardedAdLoaded() {}
    open fun onRewardedAdFailedToLoad(errorCode: Int) {}
}
