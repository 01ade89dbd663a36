// Stand-in for MPAndroidChart's Legend (not served here): a chart's legend, which the stand-in does not draw.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
