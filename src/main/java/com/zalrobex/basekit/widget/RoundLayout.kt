/*
 * Rounds a RelativeLayout's corners by erasing the four corner areas after the children are drawn.
 * The constructor reads the radius from XML and sets up a CLEAR-mode paint on a software layer.
 * dispatchDraw then has each corner method fill the region between the corner square and a quarter
 * arc, which clears those pixels. A radius of zero or less leaves the corners square.
 */
package com.zalrobex.basekit.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.zalrobex.basekit.R

//Android 实现圆角
class RoundLayout : RelativeLayout {

    private val paint: Paint
    private var autoRadius = false
    var radius = 0f
    @set:JvmName("setIsRound")
    var isRound = false

    /**
     * This is the only constructor, and it needs an AttributeSet. Without rl_radius the radius
     * stays 0 and no corner is erased.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        val array = context.obtainStyledAttributes(attrs, R.styleable.RoundLayout)
        if (array != null) {
            autoRadius = array.getBoolean(R.styleable.RoundLayout_rl_autoRadius, false)
            radius = array.getDimension(R.styleable.RoundLayout_rl_radius, 0f)
            isRound = array.getBoolean(R.styleable.RoundLayout_rl_isRound, true)
        }
        array.recycle()
        // 关闭硬件加速
        setLayerType(LAYER_TYPE_SOFTWARE, null)
        paint = Paint()
        paint.color = Color.BLACK
        paint.isAntiAlias = true // 抗锯齿
        paint.style = Paint.Style.FILL
        // 选择绘制的部分
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    // 左下
    private fun drawBottomLeftCorner(canvas: Canvas) {
        if (radius > 0) {
            val height = height.toFloat()
            val path = Path()
            path.moveTo(0f, height - radius)
            path.lineTo(0f, height)
            path.lineTo(radius, height)
            // With radius 20 and height 100, the oval spans y 60 to 100 and the arc runs from
            // (20,100) at 90° to (0,80) at 180°, which closes the cut corner.
            path.arcTo(RectF(0f, height - 2 * radius, 2 * radius, height), 90f, 90f)
            path.close()
            canvas.drawPath(path, paint)
        }
    }

    // 右下
    private fun drawBottomRightCorner(canvas: Canvas) {
        if (radius > 0) {
            val height = height.toFloat()
            val width = width.toFloat()
            val path = Path()
            path.moveTo(width - radius, height)
            path.lineTo(width, height)
            path.lineTo(width, height - radius)
            path.arcTo(RectF(width - 2 * radius, height - 2 * radius, width, height), 0f, 90f)
            path.close()
            canvas.drawPath(path, paint)
        }
    }

    // 左上
    private fun drawTopLeftCorner(canvas: Canvas) {
        if (radius > 0) {
            val path = Path()
            path.moveTo(0f, radius)
            path.lineTo(0f, 0f)
            path.lineTo(radius, 0f)
            // Sweeping from -90° to -180° goes from (radius, 0) to (0, radius), so the closed path
            // is the corner outside the arc.
            path.arcTo(RectF(0f, 0f, 2 * radius, 2 * radius), -90f, -90f)
            path.close()
            canvas.drawPath(path, paint)
        }
    }

    // 右上
    private fun drawTopRightCorner(canvas: Canvas) {
        if (radius > 0) {
            val width = width.toFloat()
            val path = Path()
            path.moveTo(width - radius, 0f)
            path.lineTo(width, 0f)
            path.lineTo(width, radius)
            path.arcTo(RectF(width - 2 * radius, 0f, width, 2 * radius), 0f, -90f)
            path.close()
            canvas.drawPath(path, paint)
        }
    }

    override fun dispatchDraw(canvas: Canvas?) {
        // Children are drawn first, so the erased corners cut through them as well.
        super.dispatchDraw(canvas)
        canvas?.apply {
            drawTopLeftCorner(this)
            drawTopRightCorner(this)
            drawBottomLeftCorner(this)
            drawBottomRightCorner(this)
        }

    }
}
