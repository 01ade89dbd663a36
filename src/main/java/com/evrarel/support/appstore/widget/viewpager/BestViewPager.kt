/*
 * ViewPager whose touch interception and touch handling catch any exception from the base
 * implementation, print its stack trace and report the event as not handled.
 */
package com.evrarel.support.appstore.widget.viewpager

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

open class BestViewPager: ViewPager {

    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet): super(context, attrs)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(ev)
        } catch (e: Exception) {
            e.printStackTrace()
            // Returning false here leaves the gesture with the child views instead of taking it
            // for paging.
            false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        return try {
            super.onTouchEvent(ev)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

}
