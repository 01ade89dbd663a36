/*
 * Sizes DesActivity's tv_des once its views have been measured. The scroll view height, less two
 * 16dp margins and any toolbar height, becomes a minimum height for the text. The listener
 * unregisters itself at the end of its first call, so it acts on a single layout pass only.
 */
package com.zalrobex.capricornsecret.ui.activity

import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import com.blankj.utilcode.util.SizeUtils
import com.zalrobex.capricornsecret.ViewIds

// Stretches the description text so it fills the visible scroll area.
class DesLayoutListener(private val activity: DesActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val scrollViewHeight = (activity.findCachedViewById(ViewIds.scrollView) as NestedScrollView).height
        // SizeUtils.dp2px(16f) is subtracted twice. For example, 1000 − 2 × 48 − 0 = 904.
        var desHeight = scrollViewHeight - SizeUtils.dp2px(16.0f) *2
        val toolbarHeight = (activity.findCachedViewById(ViewIds.toolbar) as Toolbar?)?.height ?: 0
        desHeight -= toolbarHeight
        // The height only ever grows. For example, a target of 904 against a text already 1000
        // tall leaves the text at 1000.
        if (desHeight > (activity.findCachedViewById(ViewIds.tv_des) as TextView).height) {
            val layoutParams = (activity.findCachedViewById(ViewIds.tv_des) as TextView).layoutParams
            layoutParams.height = desHeight
            (activity.findCachedViewById(ViewIds.tv_des) as TextView).layoutParams = layoutParams
        }
        (activity.findCachedViewById(ViewIds.tv_des) as TextView).viewTreeObserver.removeOnGlobalLayoutListener(this)
    }

}
