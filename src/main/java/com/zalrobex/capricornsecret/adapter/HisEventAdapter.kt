/*
 * Lists historical events showing the event's first line plus a day and a short month taken from
 * its date, and opens a detail screen on tap. Each holder keeps its bound event. On a tap it
 * passes the full date and event text on, after a daily tap counter decides whether an
 * interstitial runs first.
 */
package com.zalrobex.capricornsecret.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.manager.AdManager
import app.base.util.toFirstUpperCase
import app.util.PrefsUtils
import app.log.AppLogger
import com.zalrobex.capricornsecret.R
import com.zalrobex.capricornsecret.ViewIds
import com.zalrobex.capricornsecret.helper.AdConfig
import com.zalrobex.capricornsecret.model.HisEventBean
import com.zalrobex.capricornsecret.ui.activity.HisDetailActivity

class HisEventAdapter(private val events: ArrayList<HisEventBean>) : RecyclerView.Adapter<HisEventAdapter.HisEventViewHolder>() {

    inner class HisEventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        /**
         * Set by bind and read by onClick. Null means the holder was never bound, and taps are
         * then ignored.
         */
        private var event: HisEventBean? = null

        init {
            itemView.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            val data = event ?: return
            val context = itemView.context
            if (context !is Activity) return

            val todayClickCount = PrefsUtils.incrementDailyCount(
                "KEY_TODAY_HIS_EVENTS_CLICK_COUNTS"
            )
            // Only every n-th click of the day may be preceded by an interstitial
            val shouldShowAds = (todayClickCount - 1) % AdConfig.getInterstitialAdInterval() == 0
            // Uses the same gating as the celebrity list, but with its own daily counter key and
            // location code "5". With an interval of 2, taps 1, 3 and 5 may show an interstitial.
            if (shouldShowAds && !AdConfig.shouldHideAds() && !AdConfig.getAdForbidLocation().contains("5")) {
                AdManager.instance.runWithInterstitialAd {
                    HisDetailActivity.start(context, data.date, data.event)
                }
            } else {
                HisDetailActivity.start(context, data.date, data.event)
            }
        }

        fun bind(info: HisEventBean) {
            event = info
            try {
                val tvDes = itemView.findViewById<TextView>(ViewIds.tv_event)
                // Only the text before the first newline shows in the row, while the detail screen
                // receives the whole text.
                tvDes.text = info.event.split("\n")[0]

                // The date is expected as a month and then a day, separated by a space. For
                // example, "january 15" gives the day "15" and a month built from "january".
                val dateInfo = info.date.split(" ")
                val tvDay = itemView.findViewById<TextView>(ViewIds.tv_day)
                tvDay.text = dateInfo[1]

                val tvMonth = itemView.findViewById<TextView>(ViewIds.tv_month)
                // The month is cut to its first three characters and then passed through
                // toFirstUpperCase, so "january" goes in as "jan".
                tvMonth.text = dateInfo[0].trim()
                    .substring(0, 3).toFirstUpperCase()
            } catch (e: Exception) {
                // A date with no space, or a month shorter than three characters, throws above.
                // The error is only logged, and the views set before the failure keep their new
                // text.
                AppLogger.e(e)
            }
        }

    }

    override fun getItemCount(): Int = events.size

    override fun onBindViewHolder(holder: HisEventViewHolder, position: Int) {
        holder.bind(events[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HisEventViewHolder {
        return HisEventViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_his_event, parent, false)
        )
    }
}
