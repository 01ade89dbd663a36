package com.zalrobex.capricornsecret.ui.mpchart

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.RadarChart
import com.github.mikephil.charting.renderer.RadarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

/**
 * The renderer MyRadarChart draws with.
 */
class CustomRadarRenderer(chart: RadarChart, animator: ChartAnimator, viewPortHandler: ViewPortHandler) :
    RadarChartRenderer(chart, animator, viewPortHandler)
