package com.zalrobex.basekit.widget

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class SpeedLimitRecyclerView : RecyclerView {

    var flingVelocityYLimit: Int = Int.MAX_VALUE
    var flingVelocityXLimit: Int = Int.MAX_VALUE

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle)


    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        // Only velocities above the limit are lowered. With limit 8000, 12000 becomes 8000 and
        // -12000 passes unchanged. The Int.MAX_VALUE defaults leave X and Y as they are.
        val y = if (velocityY > flingVelocityYLimit) flingVelocityYLimit else velocityY
        val x = if (velocityX > flingVelocityXLimit) flingVelocityXLimit else velocityX
        return super.fling(x, y)
    }

}
