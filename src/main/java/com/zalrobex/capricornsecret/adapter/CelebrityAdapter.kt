/*
 * Lists celebrities with name, occupation and an avatar loaded off the main thread, and opens a
 * detail screen when a row is tapped. Each holder remembers the celebrity it was last bound to.
 * The click handler reads it to pick the detail screen, and the background load checks it before
 * showing the bitmap. A daily tap counter in preferences decides whether an interstitial runs
 * before navigation.
 */
package com.zalrobex.capricornsecret.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.manager.AdManager
import app.util.PrefsUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ThreadUtils
import com.evrarel.support.safe.SafeLoader
import com.gcssloop.widget.RCImageView
import com.zalrobex.capricornsecret.R
import com.zalrobex.capricornsecret.ViewIds
import com.zalrobex.capricornsecret.helper.AdConfig
import com.zalrobex.capricornsecret.model.CelebrityBean
import com.zalrobex.capricornsecret.ui.activity.CelebrityDetailActivity
import java.util.Locale

class CelebrityAdapter(private val celebrities: ArrayList<CelebrityBean>) : RecyclerView.Adapter<CelebrityAdapter.CelebrityViewHolder>() {

    /**
     * Registers itself as the row's click listener, so each holder handles taps for whichever
     * celebrity it currently shows.
     */
    inner class CelebrityViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        /**
         * Null until the first bind, so taps before that are ignored.
         */
        private var celebrity: CelebrityBean? = null

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            celebrity?: return
            val context = itemView.context
            // Navigation needs an Activity context, so a tap on a view with any other context does
            // nothing.
            if (context !is Activity) return

            val todayClickCount = PrefsUtils.incrementDailyCount(
                "KEY_TODAY_CAPRICORN_CELEBRITIES_CLICK_COUNTS"
            )
            // Only every n-th click of the day may be preceded by an interstitial
            val shouldShowAds = (todayClickCount - 1) % AdConfig.getInterstitialAdInterval() == 0
            // The interstitial is also skipped when ads are hidden or the forbidden-location list
            // contains "6", and in that case navigation happens at once. Example with an interval
            // of 3: counts 1, 4 and 7 give (count - 1) % 3 == 0, so those taps go through
            // runWithInterstitialAd.
            if (shouldShowAds && !AdConfig.shouldHideAds() && !AdConfig.getAdForbidLocation().contains("6")) {
                AdManager.instance.runWithInterstitialAd {
                    CelebrityDetailActivity.start(context, celebrity?.name ?: "")
                }
            } else {
                CelebrityDetailActivity.start(context, celebrity?.name ?: "")
            }
        }

        fun bind(info: CelebrityBean) {
            celebrity = info

            // The name must be non-null here or bind throws. Example: "Mary J. Blige" becomes
            // "avatar/mary_j_blige.jpg.enc" after lowercasing, turning hyphens and spaces into
            // underscores and dropping dots.
            val avatarFileName =
                "avatar/" + info.name!!.toLowerCase(Locale.US).replace("-", "_").replace(" ", "_")
                    .replace(".", "") + ".jpg.enc"
            val tvName = itemView.findViewById<TextView>(ViewIds.tv_name)
            tvName.text = info.name

            val tvDes = itemView.findViewById<TextView>(ViewIds.tv_des)
            tvDes.text = info.occupation

            // The bitmap is read on a two-thread pool, and SafeLoader is given the top activity
            // rather than the row's own context.
            ThreadUtils.getFixedPool(2).execute {
                val currentActivity = ActivityUtils.getTopActivity()
                val bitmap = SafeLoader.loadBitmap(avatarFileName, currentActivity)
                val context = itemView.context
                // If the view's context is not an Activity, the loaded bitmap is never shown. A load
                // that finishes after the holder was bound to another celebrity is dropped.
                if (context is Activity) {
                    // The result is posted back to the UI thread because the image view may only
                    // be changed on the main thread.
                    context.runOnUiThread {
                        if (celebrity === info) itemView.findViewById<RCImageView>(ViewIds.iv_avatar).setImageBitmap(bitmap)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int = celebrities.size

    override fun onBindViewHolder(holder: CelebrityViewHolder, position: Int) {
        holder.bind(celebrities[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CelebrityViewHolder {
        return CelebrityViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_celebrity, parent, false)
        )
    }
}
