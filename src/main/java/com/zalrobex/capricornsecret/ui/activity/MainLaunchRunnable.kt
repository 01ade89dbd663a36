/*
 * Fetches remote config, then schedules the reward ad from the callback unless MainActivity
 * reports an ad already displayed.
 */
package com.zalrobex.capricornsecret.ui.activity

import com.zalrobex.capricornsecret.helper.RemoteConfigHelper

class MainLaunchRunnable(private val activity: MainActivity) : Runnable {
    override fun run() {
        RemoteConfigHelper.fetchRemoteConfig {
            if (!MainActivity.isAdDisplayed(activity)) {
                MainActivity.scheduleRewardAd(activity)
            }
        }
    }
}
