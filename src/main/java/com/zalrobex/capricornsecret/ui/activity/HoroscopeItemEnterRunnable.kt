/*
 * Runnable that plays a horoscope list item's enter animation with an overshooting interpolator,
 * then makes the item visible so it appears as the animation starts.
 */
package com.zalrobex.capricornsecret.ui.activity

import android.view.View
import android.view.animation.OvershootInterpolator

class HoroscopeItemEnterRunnable(private val holder: HoroscopeListActivity.HoroscopeViewHolder) : Runnable {
    override fun run() {
        holder.getEnterAnimation().interpolator = OvershootInterpolator()
        holder.itemView.startAnimation(holder.getEnterAnimation())
        holder.itemView.visibility = View.VISIBLE
    }
}
