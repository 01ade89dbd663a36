/*
 * Completion handler for a remote config fetch. On success it activates the fetched values, copies
 * the ad switches, ad types, interstitial interval and forbidden locations into AdServerConfig and
 * preferences, then calls onSuccess. A failed task does nothing here; the failure listener added
 * alongside it logs the error.
 */
package com.zalrobex.capricornsecret.helper

import app.log.AppLogger
import app.ads.manager.AdServerConfig
import app.util.PrefsUtils
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigFetchListener<TResult>(
    private val remoteConfig: FirebaseRemoteConfig,
    private val fetchTime: Long,
    private val onSuccess: () -> Any
) : OnCompleteListener<Void> {
    override fun onComplete(task: Task<Void>) {
        if (task.isSuccessful) {
            // Activation must come before the reads, otherwise the getters return the previously
            // active or default values.
            remoteConfig.activateFetched()

            try {
                val domoStoreSwitch = remoteConfig.getBoolean("domo_store_switch")
                PrefsUtils.putValue("KEY_DOMO_STORE_SWITCH", domoStoreSwitch)
                //广告开关
                val adOpen = remoteConfig.getBoolean("ad_open")
                AdServerConfig.instance.setAdOpen(adOpen)

                val nativeAdType = remoteConfig.getLong("native_ad_type")
                AdServerConfig.instance.setNativeArgs(nativeAdType)

                val rewardAdType = remoteConfig.getLong("reward_ad_type")
                AdServerConfig.instance.setRewardArgs(rewardAdType)

                val interstitialAdType = remoteConfig.getLong("interstitial_ad_type")
                AdServerConfig.instance.setInterstitialArgs(interstitialAdType)

                val interstitialAdInterval = remoteConfig.getLong("interstitial_ad_interval").toInt()

                val adForbidLocation = remoteConfig.getString("ad_forbid_location")
                AdConfig.setAdForbidLocation(adForbidLocation)

                // Zero is not stored, so the existing interval, or the default of 3, remains.
                if (interstitialAdInterval != 0) {
                    AdConfig.setInterstitialAdInterval(interstitialAdInterval)
                }

                AppLogger.logDebug("adOpen == ${adOpen}  nativeAdType == $nativeAdType rewardAdType=${rewardAdType} interstitialAdType=${interstitialAdType} interstitialAdInterval=${interstitialAdInterval} adForbidLocation=${adForbidLocation}")

                // Runs only after every value is stored; if any read or store throws, the error is
                // logged and onSuccess is skipped.
                onSuccess()
            } catch (e: java.lang.Exception) {
                AppLogger.logError(e)
            }
        }
    }
}
