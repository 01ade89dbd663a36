/*
 * Specializes the ad event listener for AdMob and Facebook native ads.
 */
package com.zalrobex.adlib.ads.nativead

import app.ads.base.AdEventListener
import com.facebook.ads.NativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAd

interface NativeAdListener : AdEventListener<UnifiedNativeAd, NativeAd>
