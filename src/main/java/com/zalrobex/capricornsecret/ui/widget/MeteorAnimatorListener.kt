/*
 * Lifecycle listener for one meteor animation. It shows the meteor at start, hides it on cancel or
 * end, and on end launches the next of the four meteors.
 */
package com.zalrobex.capricornsecret.ui.widget

import android.animation.Animator
import android.view.View
import android.widget.ImageView

/**
 * 流星帧停止事件
 */
class MeteorAnimatorListener(
    private val layout: StarBgConstraintLayout,
    private val star: ImageView,
    private val index: Int
) :
    Animator.AnimatorListener {

    override fun onAnimationRepeat(animator: Animator?) {
    }

    override fun onAnimationCancel(animator: Animator?) {
        star.visibility = View.GONE
    }

    override fun onAnimationEnd(animator: Animator?) {
        star.visibility = View.GONE
        // Android's cancel() also calls onAnimationEnd, so these two flags are what keep a stop or
        // a pause from starting another meteor.
        if (!layout.cancelAni && !layout.pause) {
            var next = index + 1
            // The index wraps from 3 back to 0, so the meteors run in the order 0, 1, 2, 3, 0 and
            // so on.
            if (next >= 4) {
                next = 0
            }
            StarBgConstraintLayout.launchShootingStar(layout, next)
        }
    }

    override fun onAnimationStart(animator: Animator?) {
        star.visibility = View.VISIBLE
    }
}
