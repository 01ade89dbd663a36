// Stand-in for Facebook Audience Network's RewardedVideoAdListener (not served here): a rewarded video's show callbacks.
package com.facebook.ads

interface RewardedVideoAdListener : AdListener {
    fun onRewardedVideoCompleted()
    fun onRewardedVideoClosed()
}
