// Stand-in for Facebook Audience Network's NativeAd (not served here): the texts of a native ad and the views registered for it.
package com.facebook.ads

import android.content.Context
import android.view.View

/**
 * Nothing here loads native ads; whoever has the texts sets them.
 */
class NativeAd(private val context: Context?, override val placementId: String) : Ad {
    var adHeadline: String? = null
    var adBodyText: String? = null
    var adCallToAction: String? = null
    private var registeredViews: List<View> = emptyList()

    fun hasCallToAction() = !adCallToAction.isNullOrEmpty()

    /**
     * Only stores the clickable views; the real ad reports their clicks and impressions.
     */
    fun registerViewForInteraction(view: View, adIconView: AdIconView, clickableViews: List<View>) {
        unregisterView()
        registeredViews = clickableViews.toList()
    }

    fun unregisterView() {
        registeredViews = emptyList()
    }

    override fun destroy() {
        unregisterView()
    }
}
