/*
 * Fixes the generic types of AdEventListener to the AdMob and Facebook interstitial classes.
 */
package app.ads.interstitial

import app.ads.base.AdEventListener
import com.google.android.gms.ads.InterstitialAd

interface InterstitialListener: AdEventListener<InterstitialAd, com.facebook.ads.InterstitialAd>
