// Stand-in for Facebook Audience Network's AdChoicesView (not served here): an empty frame for a native ad's AdChoices mark.
package com.facebook.ads

import android.content.Context
import android.widget.FrameLayout

class AdChoicesView(context: Context, val nativeAd: NativeAd, val expandable: Boolean) : FrameLayout(context) {
    init {
        contentDescription = "AdChoices"
    }
}
