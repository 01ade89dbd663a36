/*
 * On each frame, reads the animator's rotationY value. The first time it exceeds 70 while the
 * shared flag is clear, it sets the flag and calls onFlipped, so the callback runs once per run.
 */
package com.zalrobex.capricornsecret.ui.fragment

import android.animation.ValueAnimator
import kotlin.jvm.internal.Ref

internal class FlipUpdateListener(private val startFlipped: Ref.BooleanRef, private val onFlipped: () -> Unit) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator?) {
        val value = animation?.getAnimatedValue("rotationY") as Float
        if (value > 70f) {
            if (!startFlipped.element) {
                startFlipped.element = true
                onFlipped.invoke()
            }
        }
    }
}
