/*
 * An MPAndroidChart marker that shows the highlighted entry's y value as a percentage, so 72.34
 * becomes "72.3 %".
 */
package com.zalrobex.capricornsecret.ui.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.zalrobex.capricornsecret.R
import java.text.DecimalFormat

@SuppressLint("ViewConstructor")
class RadarMarkerView(context: Context) : MarkerView(context, R.layout.radar_marker_view) {
    private lateinit var valueView: TextView
    private lateinit var formatter : DecimalFormat

    init {
        valueView = findViewById(R.id.tv_content)
        formatter = DecimalFormat("##0.0")
    }

    /**
     * Shifts left by half the width and up by the full height plus 10, so a 100x40 marker sits at
     * (-50, -50), centred above the point.
     */
    override fun getOffset() = MPPointF(-(width / 2).toFloat(), -height.toFloat() - 10f)

    override fun refreshContent(e: Entry?, highlight: Highlight?) {
        // A null entry throws here because of e!!.
        valueView.text = String.format("%s %%", formatter.format(e!!.y))
        super.refreshContent(e, highlight)
    }
}
