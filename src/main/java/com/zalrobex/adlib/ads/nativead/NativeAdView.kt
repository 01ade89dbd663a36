/*
 * Fills a native ad from AdMob or Facebook into this frame: it inflates that network's layout,
 * sets the headline, body, call to action and icon, and registers the views with the ad. Each load
 * callback clears old children, logs any failure, then calls notifyListener even if binding
 * stopped partway.
 */
package com.zalrobex.adlib.ads.nativead

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.ads.core.R
import app.ads.base.BaseAdRequest
import app.log.logError
import com.facebook.ads.AdChoicesView
import com.facebook.ads.AdIconView
import com.facebook.ads.NativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView

/**
 * 将Google Admob或Facebook的原生广告数据填充到对应的自定义控件中
 */
abstract class NativeAdView : FrameLayout, NativeAdListener {

    interface OnAdListener {
        /**
         * @param adView 广告布局
         */
        fun onNativeAdReady(adView: NativeAdView)
    }

    /**
     * Only one listener is kept; setting another replaces it, and while it is null notifyListener
     * does nothing.
     */
    private var adListener: OnAdListener? = null

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    fun setOnAdListener(listener: OnAdListener) {
        adListener = listener
    }

    fun notifyListener() {
        adListener?.onNativeAdReady(this)
    }

    @SuppressLint("InflateParams")
    override fun onAdMobAdLoaded(googleAd: UnifiedNativeAd) {
        try {
            // Drops the previous ad's layout so the frame holds a single ad.
            this.removeAllViews()
            // With this frame as root, the layout is attached and the frame itself is returned, so
            // the lookups below search the new children.
            val view = View.inflate(context, R.layout.ad_admob_native, this)
            val nativeAdView = view.findViewById<UnifiedNativeAdView>(R.id.nativeUnifiedView)
            // 广告标题
            nativeAdView.headlineView = nativeAdView.findViewById(R.id.tvAdTitle)
            // 广告描述
            nativeAdView.bodyView = nativeAdView.findViewById(R.id.tvAdDesc)
            // 行动按钮
            nativeAdView.callToActionView = nativeAdView.findViewById(R.id.btnAdAction)
            // 广告图标
            nativeAdView.iconView = nativeAdView.findViewById(R.id.ivAdIcon)

            (nativeAdView.headlineView as TextView).text = googleAd.headline
            (nativeAdView.callToActionView as TextView).text = googleAd.callToAction
            // The icon may be absent; then the image view keeps what the layout gave it.
            googleAd.icon?.run {
                (nativeAdView.iconView as ImageView).setImageDrawable(this.drawable)
            }
            (nativeAdView.bodyView as TextView).text = googleAd.body
            nativeAdView.setNativeAd(googleAd)
        } catch (th: Throwable) {
            // A failed cast or lookup is only logged; the listener below still gets a partly
            // filled view.
            th.logError()
        }
        notifyListener()
    }

    @SuppressLint("InflateParams")
    override fun onFacebookAdLoaded(facebookAd: NativeAd) {
        try {
            // Detaches the ad from views it was registered on earlier before it is bound again.
            facebookAd.unregisterView()
            this.removeAllViews()

            val adViews = View.inflate(context, R.layout.ad_facebook_native, this)

            //广告图标
            val iconView = adViews.findViewById<View>(R.id.native_ad_icon) as AdIconView
            //名称
            val nameView = adViews.findViewById<View>(R.id.native_ad_title) as TextView
            //详细描述
            val bodyView = adViews.findViewById<View>(R.id.native_ad_body) as TextView
            //CTA
            val ctaView = adViews.findViewById<View>(R.id.native_ad_call_to_action) as TextView

            nameView.text = facebookAd.adHeadline
            bodyView.text = facebookAd.adBodyText
            ctaView.text = facebookAd.adCallToAction
            // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift.
            ctaView.visibility = if (facebookAd.hasCallToAction()) View.VISIBLE else View.INVISIBLE

            val choicesContainerLayout = adViews.findViewById<View>(R.id.ad_choices_container) as LinearLayout
            choicesContainerLayout.removeAllViews()
            // The AdChoices badge is built for this ad and hosted in its own container.
            val adChoicesView = AdChoicesView(context, facebookAd, true)
            choicesContainerLayout.addView(adChoicesView)

            val clickableViews = ArrayList<View>()
            clickableViews.add(iconView)
            clickableViews.add(nameView)
            clickableViews.add(bodyView)
            clickableViews.add(ctaView)
            // The whole frame is registered as the ad's view, but only the four listed views react
            // to clicks.
            facebookAd.registerViewForInteraction(adViews, iconView, clickableViews)
        } catch (th: Throwable) {
            th.logError()
        }
        notifyListener()
    }

    /**
     * Left empty; as overrides in an abstract class they stay open, so subclasses can handle
     * failure, dismissal, impression or click.
     */
    override fun onAdLoadFailed(errMsg: String, request: BaseAdRequest) {
    }

    override fun onAdDismissed(request: BaseAdRequest) {
    }

    override fun onAdImpression(request: BaseAdRequest) {
    }

    override fun onAdClicked(request: BaseAdRequest) {
    }
}
