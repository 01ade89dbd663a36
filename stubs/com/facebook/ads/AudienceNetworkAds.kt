// Stand-in for Facebook Audience Network's AudienceNetworkAds (not served here): start-up of the network.
package com.facebook.ads

import android.content.Context
import android.util.Log

object AudienceNetworkAds {
    /**
     * Only logs here; the real call starts the network's SDK.
     */
    fun initialize(context: Context) {
        Log.i("AudienceNetworkAds", "initialized for ${context.packageName}")
    }

    /**
     * The stand-in runs no separate ads process.
     */
    fun isInAdsProcess(context: Context) = false
}
