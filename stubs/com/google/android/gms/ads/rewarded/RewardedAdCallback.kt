// Stand-in for Google Mobile Ads' RewardedAdCallback (not served here): what a shown rewarded ad reports.
package com.google.android.gms.ads.rewarded

abstract class RewardedAdCallback {
    open fun onRewardedAdOpened() {}
    open fun onRewardedAdClosed() {}
    open fun onRewardedAdFailedToShow(errorCode: Int) {}
    open fun onUserEarnedReward(rewardItem: RewardItem) {}

    companion object {
        const val ERROR_CODE_AD_REUSED = 1
    }
}
