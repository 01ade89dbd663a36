package com.zalrobex.capricornsecret.ui.activity

import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.zalrobex.capricornsecret.ViewIds

// Shrinks the sign icon when it is taller than the space left beside the date and name.
class HoroscopeItemLayoutListener(private val view: View, private val adapter: HoroscopeListActivity.HoroscopeAdapter) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        // Content height is the base height minus the date and name heights minus SizeUtils.dp2px(35f). For
        // example, 400 − 40 − 50 − 105 = 205.
        var itemContentAvailableHeight = adapter.getBaseHeight()
        itemContentAvailableHeight -= view.findViewById<TextView>(ViewIds.tv_horoscope_date).height
        itemContentAvailableHeight -= view.findViewById<TextView>(ViewIds.tv_horoscope_name).height
        itemContentAvailableHeight -= SizeUtils.dp2px(35.0f)
        adapter.setContentHeight(itemContentAvailableHeight)
        // Only an icon taller than getIconSize is resized, to a square of that size. The flag is
        // kept on the adapter.
        adapter.setIconLarge(view.findViewById<ImageView>(ViewIds.iv_icon).height > adapter.getIconSize())
        if (adapter.isIconLarge()) {
            val layoutParams = view.findViewById<ImageView>(ViewIds.iv_icon).layoutParams
            layoutParams.width = adapter.getIconSize()
            layoutParams.height = adapter.getIconSize()
            view.findViewById<ImageView>(ViewIds.iv_icon).layoutParams = layoutParams
        }
        // One-shot, so the resize is not repeated.
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
