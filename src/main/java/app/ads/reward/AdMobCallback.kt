/*
 * Forwards AdMob full-screen events for a rewarded ad shown by RewardAdProvider.showAd to the
 * provider's current RewardAdCallback. It reads the callback through the companion accessor, so
 * each event goes to whatever callback is set at that moment. A failure to show also clears the
 * provider's AdMob ad, and an earned reward sets the provider's isRewarded flag.
 */
package app.ads.reward

import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAdCallback
import app.ads.reward.RewardAdProvider.Companion.TAG
import app.log.AppLogger

internal class AdMobCallback(private val provider: RewardAdProvider) : RewardedAdCallback() {

    override fun onRewardedAdOpened() {
        super.onRewardedAdOpened()

        if (RewardAdProvider.getCallback(provider) != null) {
            RewardAdProvider.getCallback(provider)!!.onAdImpression()
        }
        AppLogger.d(TAG, "adMob  ==== >  Ad opened")
    }

    override fun onRewardedAdClosed() {
        super.onRewardedAdClosed()
        AppLogger.d(TAG, "adMob  ==== >  Ad closed.")
        if (RewardAdProvider.getCallback(provider) != null) {
            RewardAdProvider.getCallback(provider)!!.onAdDismissed()
        }

    }

    override fun onRewardedAdFailedToShow(errorCode: Int) {
        super.onRewardedAdFailedToShow(errorCode)

        AppLogger.d(TAG, "adMob  ==== >    Ad failed to display.")

        // Dropping the failed ad makes a later showAd skip it and fall back to the Facebook ad or
        // report onAdFailed.
        RewardAdProvider.setAdMobAd(provider, null)
        if (RewardAdProvider.getCallback(provider) != null) {
            RewardAdProvider.getCallback(provider)!!.onAdFailed()
        }

    }

    override fun onUserEarnedReward(rewardItem: RewardItem) {
        super.onUserEarnedReward(rewardItem)
        AppLogger.d(TAG, "adMob  ==== >  // User earned reward.")
        provider.isRewarded = true
        if (RewardAdProvider.getCallback(provider) != null) {
            RewardAdProvider.getCallback(provider)!!.onRewardEarned()
        }

    }
}
