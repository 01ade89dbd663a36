// Stand-in for MPAndroidChart's MarkerView (not served here): a layout shown over a selected value, offset from its point.
package com.github.mikephil.charting.components;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

public class MarkerView extends RelativeLayout {

    public MarkerView(Context context, int layoutResource) {
        super(context);
        if (context != null && layoutResource != 0) LayoutInflater.from(context).inflate(layoutResource, this);
    }

    /**
     * Returns a new point on each call; the real marker returns its own offset, which can be set.
     */
    public MPPointF getOffset() {
        return new MPPointF();
    }

    /**
     * Subclasses fill their views first, then call this to measure and lay out the marker.
     */
    public void refreshContent(Entry e, Highlight highlight) {
        int unspecified = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        measure(unspecified, unspecified);
        layout(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }
}
