/*
 * Turns clicks off, runs the action, then turns them back on after delay milliseconds.
 */
package app.base.util

import android.view.View

/**
 * 点击后禁用并延迟恢复，防止双击。
 */
fun View.clickDelay(action: () -> Any, delay: Long = 800) {
    isClickable = false
    action.invoke()
    postDelayed(ViewClickRunnable(this), delay)
}
