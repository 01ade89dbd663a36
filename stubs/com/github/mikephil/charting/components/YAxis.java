// Stand-in for MPAndroidChart's YAxis (not served here): a chart's y axis (on a radar chart, the value scale of the rings).
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
