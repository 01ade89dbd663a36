// Stand-in for MPAndroidChart's Description (not served here): a chart's description text, which the stand-in does not draw.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
