/*
 * Smooth scroller that moves more slowly than its base class and, once the target view is laid
 * out, finishes with a constant-speed move instead of slowing down at the end.
 */
package com.evrarel.support.appstore.widget.recyclerview

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.sqrt

class SlowLinearSmoothScroller(ctx: Context) : LinearSmoothScroller(ctx) {
    private val linearInterpolator: LinearInterpolator = LinearInterpolator()

    // Four times slower than the default scroll speed
    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics)
            = super.calculateSpeedPerPixel(displayMetrics) * 4


    override fun onTargetFound(targetView: View, state: RecyclerView.State, action: RecyclerView.SmoothScroller.Action) {
        val dx = calculateDxToMakeVisible(targetView, horizontalSnapPreference)
        val dy = calculateDyToMakeVisible(targetView, verticalSnapPreference)
        // Straight-line length of the offset: dx 30 and dy 40 give 50 pixels, and that length sets
        // the remaining duration.
        val distance = sqrt((dx * dx + dy * dy).toDouble()).toInt()
        val time = calculateTimeForDeceleration(distance)
        if (time > 0) {
            // The offsets are negated because they give how far the view must move, while the
            // action scrolls the content.
            action.update(-dx, -dy, time, linearInterpolator)
        }
    }

}
