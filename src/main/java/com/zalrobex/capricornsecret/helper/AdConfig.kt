/*
 * Stores ad settings received from remote config in preferences and decides whether ads are
 * hidden.
 */
package com.zalrobex.capricornsecret.helper

import app.ads.manager.AdServerConfig
import app.util.PrefsUtils
import com.zalrobex.billingrepo.BillUtils

object AdConfig {

    fun setInterstitialAdInterval(interstitialAdInterval: Int) {
        PrefsUtils.putValue("KEY_SHOW_INTERSTITIAL_AD_INTERVAL", interstitialAdInterval)
    }

    fun getInterstitialAdInterval(): Int {
        // Defaults to 3 until remote config stores a non-zero interval.
        return PrefsUtils.getInt("KEY_SHOW_INTERSTITIAL_AD_INTERVAL", 3)
    }

    fun shouldHideAds() : Boolean {
        // Ads are hidden when the user has the purchased privilege or the server config has ads
        // turned off.
        return BillUtils.hasPrivilege() || !AdServerConfig.instance.isAdOpen()
    }

    /**
     * 不允许投放广告的locationId
     */
    fun setAdForbidLocation(adForbidLocation: String) {
        PrefsUtils.putValue("KEY_INTERSTITIAL_AD_FORBID_LOCATION", adForbidLocation)
    }

    /**
     * 获取不允许投放广告的locationId
     */
    fun getAdForbidLocation(): String {
        return PrefsUtils.getString("KEY_INTERSTITIAL_AD_FORBID_LOCATION", "")
    }
}
