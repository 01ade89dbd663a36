/*
 * Radar chart view whose constructors each re-run the base init() and then install a
 * CustomRadarRenderer built from the chart's animator and viewport handler. The renderer is set
 * after init() so that setup cannot overwrite it.
 */
package com.zalrobex.capricornsecret.ui.mpchart

import android.content.Context
import android.util.AttributeSet
import com.github.mikephil.charting.charts.RadarChart

class MyRadarChart : RadarChart {
    constructor(context: Context?) : super(context) {
        super.init()
        mRenderer = CustomRadarRenderer(this, mAnimator, mViewPortHandler)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        super.init()
        mRenderer = CustomRadarRenderer(this, mAnimator, mViewPortHandler)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        super.init()
        mRenderer = CustomRadarRenderer(this, mAnimator, mViewPortHandler)
    }
}
