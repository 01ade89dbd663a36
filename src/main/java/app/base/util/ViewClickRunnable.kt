/*
 * Posted task that makes its view clickable again and ignores any exception raised.
 */
package app.base.util

import android.view.View

/** 恢复视图的可点击状态。 */
internal class ViewClickRunnable(val view: View) : Runnable {

    override fun run() {
        try {
            view.isClickable = true
        } catch (e: Exception) {
        }
    }
}
