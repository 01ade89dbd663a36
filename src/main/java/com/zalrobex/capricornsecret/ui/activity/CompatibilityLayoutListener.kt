package com.zalrobex.capricornsecret.ui.activity

import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.blankj.utilcode.util.SizeUtils
import com.zalrobex.capricornsecret.ViewIds

// Stretches the description card so it fills the space left below the compatibility header.
class CompatibilityLayoutListener(private val activity: CompatibilityActivity): ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * This only ever grows ll_card_des. The target height is the scroll view height minus the
     * header, minus SizeUtils.dp2px(40f) and SizeUtils.dp2px(16f), minus the toolbar. For example, 1200 − 500 − 120 − 48 −
     * 0 = 532.
     */
    override fun onGlobalLayout() {
        val scrollViewHeight = (activity.findCachedViewById(ViewIds.scrollView) as NestedScrollView).height
        val scrollViewPaddingTop = SizeUtils.dp2px(40.0f)
        val margin = SizeUtils.dp2px(16.0f)
        val relationLayoutHeight = (activity.findCachedViewById(ViewIds.cl_compatibility) as ConstraintLayout).height
        val desHeight = scrollViewHeight - relationLayoutHeight - scrollViewPaddingTop - margin
        // A missing toolbar counts as 0.
        val toolbarHeight = (activity.findCachedViewById(ViewIds.toolbar) as Toolbar?)?.height ?: 0
        if (desHeight - toolbarHeight > (activity.findCachedViewById(ViewIds.ll_card_des) as LinearLayout).height) {
            val layoutParams = (activity.findCachedViewById(ViewIds.ll_card_des) as LinearLayout).layoutParams
            layoutParams.height = desHeight - toolbarHeight
            (activity.findCachedViewById(ViewIds.ll_card_des) as LinearLayout).layoutParams = layoutParams
        }
        (activity.findCachedViewById(ViewIds.ll_card_des) as LinearLayout).viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
