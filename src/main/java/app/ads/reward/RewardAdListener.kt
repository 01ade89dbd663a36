/*
 * Extends the base ad listener, typed to the AdMob and Facebook rewarded ad classes, with the
 * reward-completed and closed events that FacebookAdListener raises.
 */
package app.ads.reward

import app.ads.base.AdEventListener
import app.ads.base.BaseAdRequest
import com.facebook.ads.RewardedVideoAd
import com.google.android.gms.ads.rewarded.RewardedAd

interface RewardAdListener : AdEventListener<RewardedAd, RewardedVideoAd> {
    fun onRewardCompleted(request: BaseAdRequest)
    fun onRewardClosed(request: BaseAdRequest)
}
