/*
 * Linear layout manager that keeps the context it was built with, so scrollToPositionSmoothly can
 * create a SlowLinearSmoothScroller for the target adapter position and start it.
 */
package com.evrarel.support.appstore.widget.recyclerview

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class BestLinearLayoutManager: LinearLayoutManager {
    private val context: Context

    constructor(context: Context) : super(context) {
        this.context = context
    }

    fun scrollToPositionSmoothly(position: Int) {
        val scroller = SlowLinearSmoothScroller(context)
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

}
