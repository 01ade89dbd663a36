// Stand-in for MPAndroidChart's XAxis (not served here): a chart's x axis (on a radar chart, the spokes).
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
}
