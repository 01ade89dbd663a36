/*
 * A ViewPager that moves forward one page every 4000 ms by means of a Handler message that posts
 * itself again. The loop starts when the view attaches to a window and is cleared when it
 * detaches. Setting an adapter also installs a touch listener that is given this pager.
 */
package com.zalrobex.basekit.widget

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

class AutoScrollViewPager : ViewPager {
    companion object

    var pauseAutoScroll = false

    @SuppressLint("HandlerLeak")
    private val autoScrollHandler = object : Handler() {
        fun clearCallbacks() {
            removeCallbacksAndMessages(null)
        }

        override fun handleMessage(msg: Message) {
            // pauseAutoScroll only skips the page change, and the loop keeps running.
            if (!pauseAutoScroll) {
                setCurrentItem(currentItem + 1, true)
            }
            // The message is posted again even while paused, so clearing the pause resumes paging
            // within at most 4000 ms.
            sendEmptyMessageDelayed(msg.what, 4000)
        }
    }

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    fun stopAutoScroll() {
        // Passing null removes every pending message and ends the loop until the next attach.
        autoScrollHandler.clearCallbacks()
    }

    /**
     * Starts the loop once the view is in a window; onDetachedFromWindow stops it.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        autoScrollHandler.sendEmptyMessageDelayed(0, 4000)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        this.stopAutoScroll()
    }

    override fun setAdapter(adapter: PagerAdapter?) {
        super.setAdapter(adapter)
        setOnTouchListener(PauseAutoScrollTouchListener(this))
    }
}
