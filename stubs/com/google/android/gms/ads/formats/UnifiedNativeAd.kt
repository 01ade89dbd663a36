// Stand-in for Google Mobile Ads' UnifiedNativeAd (not served here): the texts and icon of a native ad.
package com.google.android.gms.ads.formats

import android.graphics.drawable.Drawable

/**
 * Nothing here loads native ads; whoever has the assets builds one.
 */
class UnifiedNativeAd(val headline: String?, val body: String?, val callToAction: String?, val icon: Image?) {

    class Image(val drawable: Drawable?)
}
