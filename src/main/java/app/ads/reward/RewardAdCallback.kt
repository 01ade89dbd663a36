/*
 * Events that RewardAdProvider reports to the app while loading or showing a rewarded ad.
 */
package app.ads.reward

interface RewardAdCallback {
    fun onRewardEarned()
    fun onAdDismissed()
    fun onAdImpression()
    fun onAdFailed()
    fun onAdClicked()
}
