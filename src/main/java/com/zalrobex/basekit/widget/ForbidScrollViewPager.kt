/*
 * A ViewPager that ignores swipe gestures and changes pages without animation. scrollEnabled is
 * never set to true, so both touch overrides return false without calling the superclass. Both
 * setCurrentItem overloads force smoothScroll to false.
 */
package com.zalrobex.basekit.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class ForbidScrollViewPager : ViewPager {
    private var scrollEnabled = false

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        return scrollEnabled && super.onInterceptTouchEvent(ev) // Block all touch events.
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return scrollEnabled && super.onTouchEvent(ev) // Block all scroll touch events.
    }

    override fun setCurrentItem(item: Int, smoothScroll: Boolean) {
        // The smoothScroll argument is dropped, so every page change jumps.
        super.setCurrentItem(item,false)
    }

    override fun setCurrentItem(item: Int) {
        super.setCurrentItem(item,false)
    }
}
