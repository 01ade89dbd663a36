/*
 * Renders a layout to a bitmap without showing it. The layout is inflated with no parent, filled
 * in by initViewAction, and measured and laid out if needed. It is then drawn onto an ARGB_8888
 * bitmap of the view's size.
 */
package app.util

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import androidx.annotation.LayoutRes

object ViewCapture {

    fun captureView(activity: Activity, @LayoutRes layoutId: Int, initViewAction: (View) -> Unit): Bitmap? {
        val view = LayoutInflater.from(activity).inflate(layoutId, null) ?: return null
        initViewAction(view);
        // Layout happens only when requested, so a view that is already laid out keeps its size. A
        // width or height of zero makes createBitmap throw.
        if (view.isLayoutRequested) {
            val widthSpec: Int
            val heightSpec: Int
            val layoutParams = view.layoutParams
            // Inflating with a null root usually leaves layoutParams null, so both specs fall to
            // UNSPECIFIED. When layoutParams are set, a width of 300 gives EXACTLY 300.
            if (layoutParams != null) {
                // match_parent and wrap_content (negative) have no parent to fill: natural size.
                widthSpec = if (layoutParams.width < 0) MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED) else MeasureSpec.makeMeasureSpec(layoutParams.width, MeasureSpec.EXACTLY)
                heightSpec = if (layoutParams.height < 0) MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED) else MeasureSpec.makeMeasureSpec(layoutParams.height, MeasureSpec.EXACTLY)
            } else {
                widthSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            }
            view.measure(widthSpec, heightSpec)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return bitmap
    }

}
