/*
 * Lays out a content child with a right-hand child placed just past its right edge, and reveals
 * that child by scrolling the whole group horizontally. Children are found by the ids given in the
 * leftContainer, contentContainer and rightContainer attributes; onMeasure stores them, and
 * onLayout and the touch code rely on them. Horizontal drags seen in onInterceptTouchEvent move
 * the scroll directly, clamped between 0 and the right child's width. On release, swipeTo snaps
 * the group open or shut through the Scroller, which computeScroll advances frame by frame. After
 * a swipe, mClickAble is cleared for one second.
 */
package com.zalrobex.basekit.widget

import android.content.Context
import android.graphics.Point
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Scroller
import app.base.StyleableIds

class SwipeDeleteLayout(context: Context, attributeSet: AttributeSet) :
    ViewGroup(context, attributeSet) {


    interface OnSwipeOpenListener {
        fun onSwipeStateChanged(isOpen: Boolean)
    }

    private var leftView: View? = null
    private var rightView: View? = null
    private var contentView: View? = null
    /**
     * Animates the snaps started in swipeTo; computeScroll applies its position.
     */
    private var scroller = Scroller(context)
    /**
     * Holds the target state of the last swipeTo call, not the live scroll position; swipeTo
     * compares against it to skip repeated requests.
     */
    private var isClosed = true
    /**
     * Cleared by swipeTo after a real swipe and restored 1000 ms later by ClickEnableRunnable;
     * this class never reads it.
     */
    var mClickAble = true
    /**
     * Set on ACTION_DOWN; the move handler reads lastPoint, so a down must come before any move.
     */
    private lateinit var lastPoint: Point
    private lateinit var downPoint: Point
    /**
     * Scroll offset at the last finger release; a non-zero value makes the next swipeTo suppress
     * clicks.
     */
    private var lastScrollX = 0
    private val viewConfiguration: ViewConfiguration = ViewConfiguration.get(context)
    private var leftContentId = -1
    private var contentViewId = -1
    private var rightContentId = -1
    private var swipeListener: OnSwipeOpenListener? = null

    init {
        val typedArray =
            context.obtainStyledAttributes(attributeSet, StyleableIds.SwipeDeleteLayout)
        // Each id stays -1 when its attribute is missing.
        leftContentId = typedArray.getResourceId(StyleableIds.SwipeDeleteLayout_leftContainer, -1)
        contentViewId = typedArray.getResourceId(StyleableIds.SwipeDeleteLayout_contentContainer, -1)
        rightContentId = typedArray.getResourceId(StyleableIds.SwipeDeleteLayout_rightContainer, -1)
        typedArray.recycle()
    }

    override fun computeScroll() {
        // Runs only while a snap animation is active; invalidate requests another frame, so
        // computeScroll keeps being called until the Scroller finishes.
        if (scroller.computeScrollOffset()) {
            var distanceX = scroller.currX
            var maxScrollX = rightView!!.width
            // Clamps the animation so it never scrolls past the fully revealed right child.
            if (distanceX > maxScrollX) {
                distanceX = rightView!!.width
            }
            scrollTo(distanceX, 0)
            invalidate()
        }
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                downPoint = Point(event.x.toInt(), event.y.toInt())
                lastPoint = Point(event.x.toInt(), event.y.toInt())
            }
            MotionEvent.ACTION_MOVE -> {
                // A positive dX means the finger moved left, which raises scrollX and uncovers the
                // right child; for example, last x 300 and now 280 gives dX 20.
                val dX = lastPoint.x - event.x.toInt()
                val dY = lastPoint.y - event.y.toInt()
                if (rightView != null) {
                    // Only mostly horizontal moves scroll, so vertical drags stay with the parent.
                    if (Math.abs(dX) > Math.abs(dY)) {
                        scrollBy(dX, 0)
                        if (scrollX < 0) {
                            scrollTo(0, 0)
                        } else {
                            if (scrollX > rightView!!.width) {
                                scrollTo(rightView!!.width, 0)
                            } else if (Math.abs(dX) > Math.abs(dY)) {
                                // While the offset is in range, asking the parent not to intercept
                                // stops a scrolling parent from taking over the drag.
                                parent.requestDisallowInterceptTouchEvent(true)
                            }
                        }
                    }
                }
                // Updated on every move, so dX is the step since the previous event, not since the
                // down.
                lastPoint = Point(event.x.toInt(), event.y.toInt())
            }
            MotionEvent.ACTION_UP -> {
                if (rightView == null) {
                    return super.onInterceptTouchEvent(event)
                }
                // Snaps open when past half the right child's width, otherwise shut; with a 240 px
                // child, releasing at 121 opens and releasing at 120 closes.
                swipeTo(scrollX > rightView!!.width / 2, false)
                // Read after swipeTo, which only starts the Scroller, so it still holds the offset
                // at release.
                lastScrollX = scrollX
            }
            MotionEvent.ACTION_CANCEL -> {
                if (rightView == null) {
                    return super.onInterceptTouchEvent(event)
                }
                swipeTo(scrollX > rightView!!.width / 2, false)
                lastScrollX = scrollX
            }
            else -> return super.onInterceptTouchEvent(event)
        }
        // Always returns ViewGroup's default, so this class does not claim the gesture; scrolling
        // happens as a side effect while events pass to the children.
        return super.onInterceptTouchEvent(event)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        var i = 0
        var childCount = childCount
        while (i < childCount) {
            val childAt = getChildAt(i)
            val id = childAt.id
            // The left child is laid out to end at x = 0, left of the content; the move handler
            // clamps scrolling at 0.
            if (id == leftContentId) {
                childAt.layout(
                    childAt.left - childAt.width,
                    0,
                    0,
                    childAt.top + childAt.measuredHeight
                )
            } else if (id == contentViewId) {
                // Made clickable so it consumes ACTION_DOWN; without a consuming child, later
                // moves and ups would not pass through onInterceptTouchEvent.
                childAt.isClickable = true
                childAt.layout(
                    this.paddingLeft,
                    this.paddingTop,
                    this.paddingLeft + childAt.measuredWidth,
                    this.paddingTop + childAt.measuredHeight
                )
            } else if (id == rightContentId && contentView != null) {
                // Starts at the content's measured width, off screen at scrollX 0; for example,
                // content 1080 wide and right child 240 wide places it at 1080 to 1320, fully
                // shown at scrollX 240.
                val contentWidth = contentView!!.measuredWidth
                val childTop = childAt.top
                childAt.layout(contentWidth, childTop, childAt.measuredWidth + contentWidth, childAt.measuredHeight + childTop)
            }
            i++
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        var measuredWidth = 0
        var measuredHeight = 0
        var childCount = this.childCount
        for (i in 0 until childCount) {
            val childAt = getChildAt(i)
            val id = childAt.id
            // Child references are captured here, so onLayout and swipeTo depend on a prior
            // measure pass.
            if (id == leftContentId) {
                leftView = childAt
            } else if (id == contentViewId) {
                contentView = childAt
            } else if (id == rightContentId) {
                rightView = childAt
            }
            // The group's size is its largest child in each dimension, without padding; GONE
            // children are neither measured nor counted.
            if (childAt.visibility != View.GONE) {
                this.measureChild(childAt, widthMeasureSpec, heightMeasureSpec)
                measuredWidth = Math.max(measuredWidth, childAt.measuredWidth)
                measuredHeight = Math.max(measuredHeight, childAt.measuredHeight)
            }
        }
        this.setMeasuredDimension(measuredWidth, measuredHeight)
    }

    fun setOnSwipeOpenListener(onSwipeOpenListener: OnSwipeOpenListener) {
        swipeListener = onSwipeOpenListener
    }

    // immediately: jump to the target position at once instead of animating
    fun swipeTo(swipeOpen: Boolean, immediately: Boolean = false) {
        // Skips a request for the current state when the scroll already sits at its end; for
        // example, open is asked while open and scrollX equals the right child's width.
        if (swipeOpen != isClosed) {
            if (!swipeOpen && scrollX == 0)return
            if (swipeOpen && scrollX == rightView!!.width)return
        }
        // An offset over 10 px, or a non-zero offset at the last release, counts as a swipe, so
        // clicks are blocked for 1000 ms.
        if ((scrollX > 10 || lastScrollX != 0)) {
            mClickAble = false
            postDelayed(ClickEnableRunnable(this),1000)
        }
        // Opening requires the right child, since its width is the target offset.
        if (swipeOpen) {
            isClosed = false
            if (immediately) {
                scrollTo(rightView!!.width, 0)
            } else {
                // Animates the remaining distance from the current offset to the right child's
                // full width.
                scroller.startScroll(
                    scrollX,
                    0,
                    rightView!!.width - scrollX,
                    0
                )
                // The listener fires only on the animated path, not when immediately jumps straight
                // to the target.
                swipeListener?.onSwipeStateChanged(true)
            }
        } else {
            isClosed = true
            if (immediately) {
                scrollTo(0, 0)
            } else {
                // A negative distance of -scrollX animates back to 0.
                scroller.startScroll(scrollX, 0, -scrollX, 0)
                swipeListener?.onSwipeStateChanged(false)
            }
        }
        // Triggers a redraw so the jump is drawn and computeScroll runs for the animation.
        invalidate()
    }

}
