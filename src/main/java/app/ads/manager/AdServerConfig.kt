/*
 * Writes each ad setting under its own prefs key and reads it back, with a default when nothing
 * has been stored yet.
 */
package app.ads.manager

import app.util.PrefsUtils

/**
 * Ad settings from remote config, kept in prefs: the ad switch and, per ad format, which network
 * is asked first (AD_TYPE_FACEBOOK_FIRST puts Facebook first, any other value AdMob first).
 */
class AdServerConfig private constructor() {

    companion object {

        /**
         * The constructor is private, so this lazily built instance is the only one.
         */
        val instance by lazy { AdServerConfig() }

        const val AD_TYPE_FACEBOOK_FIRST = 2L
    }

    fun setAdOpen(adOpen: Boolean) = PrefsUtils.putValue("KEY_AD_OPEN", adOpen)

    // Ads are on until the server turns them off.
    fun isAdOpen(): Boolean = PrefsUtils.getBoolean("KEY_AD_OPEN", true)

    fun setNativeArgs(adType: Long) = PrefsUtils.putValue("KEY_NATIVE_AD_TYPE", adType)

    fun setRewardArgs(adType: Long) = PrefsUtils.putValue("KEY_REWARD_AD_TYPE", adType)

    /**
     * The default 1 is not AD_TYPE_FACEBOOK_FIRST, so AdMob comes first until a value is stored.
     */
    fun getRewardArgs(): Long = PrefsUtils.getLong("KEY_REWARD_AD_TYPE", 1L)

    fun setInterstitialArgs(adType: Long) = PrefsUtils.putValue("KEY_INTERSTITIAL_AD_TYPE", adType)

    fun getInterstitialArgs(): Long = PrefsUtils.getLong("KEY_INTERSTITIAL_AD_TYPE", 1L)
}
