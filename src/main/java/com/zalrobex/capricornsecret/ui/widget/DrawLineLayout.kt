/*
 * Constraint layout that joins the centres of its image children with one dashed polyline, in
 * child order, before the children are drawn. dispatchDraw rebuilds the paint and the point list
 * on every pass, paints the lines, and then lets the children draw over them.
 */
package com.zalrobex.capricornsecret.ui.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.PathEffect
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.blankj.utilcode.util.ConvertUtils
import app.log.AppLogger

/**
 * 一个定制的Layout, 他可以在所有孩子的ImageView中划线.
 */

class DrawLineLayout : ConstraintLayout {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun dispatchDraw(canvas: Canvas?) {
        // Any exception while building or drawing the line is logged and swallowed, so the
        // children are still drawn below.
        try {
            val p = Paint();
            p.setAntiAlias(true);
            p.setStyle(Paint.Style.STROKE);
            p.setColor(Color.parseColor("#80FFFFFF"));
            p.strokeWidth = ConvertUtils.dp2px(3f).toFloat()
            // Dashes and gaps are each 6dp long, with a 1px phase offset.
            val effects: PathEffect = DashPathEffect(floatArrayOf(ConvertUtils.dp2px(6f).toFloat(), ConvertUtils.dp2px(6f).toFloat()), 1f)
            p.setPathEffect(effects);

            val linePoints = mutableListOf<Float>()
            for (v in children) {
                // Only ImageView and AppCompatImageView children become points, and the line
                // follows their order in the child list, not their positions on screen.
                if (!(v is ImageView || v is androidx.appcompat.widget.AppCompatImageView)) {
                    continue
                }

                // The Int sum is divided by 2f, so a centre can fall on a half pixel: left 10 and
                // right 25 give 17.5.
                linePoints.add((v.left + v.right) / 2.toFloat())
                linePoints.add((v.top + v.bottom) / 2.toFloat())

                // Every image after the first one adds its centre twice, so it ends one segment
                // and starts the next in drawLines' point pairs.
                if (linePoints.size > 2) {
                    linePoints.add((v.left + v.right) / 2.toFloat())
                    linePoints.add((v.top + v.bottom) / 2.toFloat())
                }
            }
            // drawLines reads four floats per segment and ignores any remainder. Three images A, B
            // and C leave 10 floats (A B B C C), which draw the segments A–B and B–C and leave the
            // trailing C unused. A single image leaves 2 floats and draws nothing.
            canvas?.drawLines(linePoints.toFloatArray(), p)
        } catch (e: Exception) {
            AppLogger.e(e)
        }
        // The lines are painted before this call so the images appear on top of them.
        super.dispatchDraw(canvas)
    }
}
