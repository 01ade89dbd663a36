/*
 * Runs after a layout pass to give the description TextView a minimum height that fills the scroll
 * view below the toolbar, then unregisters itself.
 */
package com.zalrobex.capricornsecret.ui.activity

import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import com.blankj.utilcode.util.SizeUtils
import com.zalrobex.capricornsecret.ViewIds

class CelebrityDetailLayoutListener(
    private val activity: CelebrityDetailActivity
): ViewTreeObserver.OnGlobalLayoutListener {

    // Stretches the description to at least the visible scroll area below the toolbar, once
    override fun onGlobalLayout() {
        val scrollView = activity.findViewById<NestedScrollView>(ViewIds.scrollView)
        // Example: a 1000 px scroll view, 16 dp as 48 px and a 168 px toolbar give 1000 - 96 - 168
        // = 736; a missing toolbar counts as 0.
        val maxHeight = scrollView.height - SizeUtils.dp2px(16.0f) * 2 - (activity.findViewById<Toolbar?>(ViewIds.toolbar)?.height ?: 0)
        val tvDes = activity.findViewById<TextView>(ViewIds.tv_des)
        // Only ever grows the view; a description already taller than the space keeps its own
        // height.
        if (maxHeight > tvDes.height) {
            val lp = tvDes.layoutParams
            lp.height = maxHeight
            tvDes.layoutParams = lp
        }
        // Removal goes through tv_des's observer, so the listener must have been added there for
        // further calls to stop.
        activity.findViewById<TextView>(ViewIds.tv_des).viewTreeObserver.removeOnGlobalLayoutListener(this)
    }
}
