/*
 * Pauses an AutoScrollViewPager while a finger is on the view. It sets pauseAutoScroll on down and
 * move events and clears it on up or cancel.
 */
package com.zalrobex.basekit.widget

import android.view.MotionEvent
import android.view.View

internal class PauseAutoScrollTouchListener(private val mAutoScrollViewPager: AutoScrollViewPager) :
    View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                mAutoScrollViewPager.pauseAutoScroll = true
            }
            MotionEvent.ACTION_MOVE -> {
                mAutoScrollViewPager.pauseAutoScroll = true
            }
            MotionEvent.ACTION_CANCEL -> {
                mAutoScrollViewPager.pauseAutoScroll = false
            }
            MotionEvent.ACTION_UP -> {
                mAutoScrollViewPager.pauseAutoScroll = false
            }
            else -> {}
        }
        // Returning false leaves the event unconsumed, so the view still handles it normally.
        return false
    }
}
