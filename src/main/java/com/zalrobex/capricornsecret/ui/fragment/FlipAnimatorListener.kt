/*
 * Clears the shared startFlipped flag each time an animation starts, so that any update listener
 * reading the same Ref is re-armed for that run. Other animation events are ignored.
 */
package com.zalrobex.capricornsecret.ui.fragment

import android.animation.Animator
import kotlin.jvm.internal.Ref

class FlipAnimatorListener internal constructor(private val startFlipped: Ref.BooleanRef) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator?) { startFlipped.element = false }
    override fun onAnimationEnd(animation: Animator?) {}
    override fun onAnimationCancel(animation: Animator?) {}
    override fun onAnimationRepeat(animation: Animator?) {}
}
