package com.zalrobex.capricornsecret.ui.activity

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.zalrobex.capricornsecret.ViewIds

// Shrinks the sign icon when it is taller than the space left beside the date and name.
class HoroscopeItemLayoutListener(private val view: View, private val holder: HoroscopeListActivity.HoroscopeCardLayout) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Content height is the base height minus the date and name heights minus SizeUtils.dp2px(35f). For
        // example, 400 − 40 − 50 − 105 = 205.
        var itemContentAvailableHeight = holder.getBaseHeight()
        itemContentAvailableHeight -= view.findViewById<TextView>(ViewIds.tv_horoscope_date).height
        itemContentAvailableHeight -= view.findViewById<TextView>(ViewIds.tv_horoscope_name).height
        itemContentAvailableHeight -= SizeUtils.dp2px(35.0f)
        holder.setContentHeight(itemContentAvailableHeight)
        // Only an icon taller than getIconSize is resized, to a square of that size. The flag is
        // kept on the holder.
        holder.setIconLarge(view.findViewById<ImageView>(ViewIds.iv_icon).height > holder.getIconSize())
        if (holder.isIconLarge()) {
            val layoutParams = view.findViewById<ImageView>(ViewIds.iv_icon).layoutParams
            layoutParams.width = holder.getIconSize()
            layoutParams.height = holder.getIconSize()
            view.findViewById<ImageView>(ViewIds.iv_icon).layoutParams = layoutParams
        }
        // One-shot, so the resize is not repeated.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
