/*
 * Per-frame update for one meteor. It reads that meteor's start point from the layout and, as the
 * animated value goes from 0 to 1, slides the view left and down by distance while fading it out.
 */
package com.zalrobex.capricornsecret.ui.widget

import android.animation.ValueAnimator
import android.widget.ImageView

/**
 * 流星帧事件
 */
internal class MeteorUpdateListener(
    private val layout: StarBgConstraintLayout,
    private val star: ImageView,
    private val index: Int,
    private val distance: Float
) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val p = StarBgConstraintLayout.getShootingStarPoints(layout)[index]
        val value = animation.animatedValue as Float
        // At value 0.5 the view sits distance/2 to the left of and below its start point, with
        // alpha 0.5.
        star.translationX = p.x - distance * value
        star.translationY = p.y + distance * value
        star.alpha = 1f - value
    }
}
