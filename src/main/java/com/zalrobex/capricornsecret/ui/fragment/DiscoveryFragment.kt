/*
 * Shows the discovery screen: five image buttons that each log an analytics event and open their
 * own screen. Blood type, celebrities, historical events and more start their activities directly.
 * The story button goes through clickDelay and then opens DesActivity with the story text. It
 * opens that screen either at once or through an interstitial ad, depending on AdConfig. The story
 * text is read once from an encrypted asset and kept for the life of the fragment.
 */
package com.zalrobex.capricornsecret.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.EventLogger
import app.base.fragment.BaseViewFragment
import app.base.util.clickDelay
import app.ads.manager.AdManager
import app.util.ResourceUtils
import com.evrarel.support.safe.SafeLoader
import com.zalrobex.capricornsecret.R
import com.zalrobex.capricornsecret.helper.AdConfig
import com.zalrobex.capricornsecret.ui.activity.BloodTypeActivity
import com.zalrobex.capricornsecret.ui.activity.CelebritiesActivity
import com.zalrobex.capricornsecret.ui.activity.DesActivity
import com.zalrobex.capricornsecret.ui.activity.HisEventsActivity
import com.zalrobex.capricornsecret.ui.activity.MoreActivity
import kotlinx.android.synthetic.main.fragment_discovery.*
import org.json.JSONObject

class DiscoveryFragment : BaseViewFragment(), View.OnClickListener {

    /**
     * The text is loaded on first access, which is the first story tap, and is then cached. Any
     * failure yields "", and that "" is cached too, so later taps don't retry: a missing asset, a
     * detached activity (the !! throws inside the try), bad JSON or a missing "story" key.
     */
    private val story by lazy {
        try {
            val content = SafeLoader.loadText("story.json.enc", activity!!) ?: ""
            // getString throws when the key is absent, so the catch below handles a missing
            // "story" field, not the elvis.
            JSONObject(content).getString("story") ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    override fun createView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_discovery, container, false)
    }

    override fun releaseViews() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listeners are bound here, after super.onViewCreated. The synthetic view properties
        // resolve only once the layout is inflated.
        bindClickListeners()
    }

    private fun bindClickListeners() {
        iv_blood.setOnClickListener(this)
        iv_celebrities.setOnClickListener(this)
        iv_story.setOnClickListener(this)
        iv_historical.setOnClickListener(this)
        iv_more.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // If the fragment is no longer attached to an activity, the click is ignored.
        val context = activity ?: return
        // A null view or an unknown id matches no branch, so nothing happens.
        when (v?.id) {
            R.id.iv_blood -> {
                EventLogger.logEvent("discovery_blood")
                context.startActivity(Intent(context, BloodTypeActivity::class.java))
            }

            R.id.iv_celebrities -> {
                EventLogger.logEvent("discovery_celebrities")
                context.startActivity(Intent(context, CelebritiesActivity::class.java))
            }

            R.id.iv_story -> iv_story.clickDelay({
                EventLogger.logEvent("discovery_story")
                // The story opens directly when ads are hidden or the forbidden ad locations contain "4";
                // otherwise it opens through an interstitial ad.
                if (AdConfig.shouldHideAds()
                    || AdConfig.getAdForbidLocation().contains("4")) {
                    // Reading story here triggers the one-time asset load on the first tap.
                    DesActivity.start(context, ResourceUtils.getString(R.string.capricorn_story), story)
                } else {
                    // The launch is handed to AdManager as a block, so the story opens only when
                    // the ad manager runs it.
                    AdManager.runWithInterstitialAd {
                        DesActivity.start(
                            context,
                            ResourceUtils.getString(R.string.capricorn_story),
                            story
                        )
                    }
                }
            })

            R.id.iv_historical -> {
                EventLogger.logEvent("discovery_history")
                context.startActivity(Intent(context, HisEventsActivity::class.java))
            }

            R.id.iv_more -> {
                EventLogger.logEvent("discovery_more")
                context.startActivity(Intent(context, MoreActivity::class.java))
            }
        }
    }
}
