// Stand-in for Google Mobile Ads' RewardItem (not served here): the type and amount of an earned reward.
package com.google.android.gms.ads.rewarded

interface RewardItem {
    val type: String
    val amount: Int
}
