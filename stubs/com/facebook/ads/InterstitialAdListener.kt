// Stand-in for Facebook Audience Network's InterstitialAdListener (not served here): an interstitial's show callbacks.
package com.facebook.ads

interface InterstitialAdListener : AdListener {
    fun onInterstitialDisplayed(ad: Ad)
    fun onInterstitialDismissed(ad: Ad)
}
