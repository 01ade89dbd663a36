package com.zalrobex.capricornsecret.ui.activity

import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import com.blankj.utilcode.util.SizeUtils
import com.zalrobex.capricornsecret.ViewIds

// Stretches the description text so it fills the visible scroll area.
class HisDetailLayoutListener(private val activity: HisDetailActivity) : ViewTreeObserver.OnGlobalLayoutListener{
    override fun onGlobalLayout() {
        val scrollViewHeight = (activity.findCachedViewById(ViewIds.scrollView) as NestedScrollView).height
        val margin = SizeUtils.dp2px(16.0f)
        val titleHeight = SizeUtils.dp2px(28.0f)
        // The space is the scroll height minus SizeUtils.dp2px(16f) and SizeUtils.dp2px(28f), with the toolbar taken off
        // below. For example, 1000 − 48 − 84 − 0 = 868.
        val desAvailableHeight = scrollViewHeight - margin - titleHeight
        val toolbarHeight = (activity.findCachedViewById(ViewIds.toolbar) as Toolbar?)?.height ?: 0
        // tv_des is only enlarged, never shrunk.
        if (desAvailableHeight - toolbarHeight > (activity.findCachedViewById(ViewIds.tv_des) as TextView).height) {
            val layoutParams = (activity.findCachedViewById(ViewIds.tv_des) as TextView).layoutParams
            layoutParams.height = desAvailableHeight - toolbarHeight
            (activity.findCachedViewById(ViewIds.tv_des) as TextView).layoutParams = layoutParams
        }
        (activity.findCachedViewById(ViewIds.tv_des) as TextView).viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
