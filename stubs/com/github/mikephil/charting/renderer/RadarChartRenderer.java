// Stand-in for MPAndroidChart's RadarChartRenderer (not served here): draws the web and one polygon per data set.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Axis 0 points up and the others follow clockwise; a value's distance from the centre is its
 * share of the y axis range. Widths are in dp.
 */
public class RadarChartRenderer extends DataRenderer {
    protected RadarChart mChart;
    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mWebPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public RadarChartRenderer(RadarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mWebPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void drawData(Canvas c) {
        RadarData data = mChart.getData();
        if (data == null) return;
        int axes = axisCount(data);
        for (IRadarDataSet set : data.getDataSets()) drawDataSet(c, set, axes);
    }

    protected void drawDataSet(Canvas c, IRadarDataSet set, int axes) {
        int count = set.getEntryCount();
        if (count == 0) return;
        float min = mChart.getYAxis().getAxisMinimum();
        float range = mChart.getYChartMax() - min;
        mPath.reset();
        for (int i = 0; i < count; i++) {
            float share = range > 0f ? (set.getEntryForIndex(i).getValue() - min) / range : 0f;
            // Only the y phase is applied; MPAndroidChart's renderer also scales each axis angle
            // by the animator's x phase.
            MPPointF p = getPosition(i, axes, share * mAnimator.getPhaseY());
            if (i == 0) mPath.moveTo(p.x, p.y);
            else mPath.lineTo(p.x, p.y);
        }
        mPath.close();
        if (set.isDrawFilledEnabled()) {
            mRenderPaint.setStyle(Paint.Style.FILL);
            mRenderPaint.setColor(set.getFillColor());
            mRenderPaint.setAlpha(set.getFillAlpha());
            c.drawPath(mPath, mRenderPaint);
        }
        if (set.getLineWidth() > 0f) {
            mRenderPaint.setStyle(Paint.Style.STROKE);
            mRenderPaint.setColor(set.getColor());
            mRenderPaint.setStrokeWidth(set.getLineWidth() * density());
            c.drawPath(mPath, mRenderPaint);
        }
    }

    /**
     * The web: a spoke per axis, and as many inner rings as the y axis has labels.
     */
    @Override
    public void drawExtras(Canvas c) {
        RadarData data = mChart.getData();
        int axes = data == null ? 0 : axisCount(data);
        if (axes == 0) return;
        MPPointF center = mViewPortHandler.getContentCenter();
        mWebPaint.setStrokeWidth(mChart.getWebLineWidth() * density());
        mWebPaint.setColor(mChart.getWebColor());
        mWebPaint.setAlpha(mChart.getWebAlpha());
        // Draws every spoke, while MPAndroidChart skips spokes as set by the chart's web line skip
        // count.
        for (int i = 0; i < axes; i++) {
            MPPointF p = getPosition(i, axes, 1f);
            c.drawLine(center.x, center.y, p.x, p.y, mWebPaint);
        }
        mWebPaint.setStrokeWidth(mChart.getWebLineWidthInner() * density());
        mWebPaint.setColor(mChart.getWebColorInner());
        mWebPaint.setAlpha(mChart.getWebAlpha());
        int rings = mChart.getYAxis().getLabelCount();
        for (int r = 1; r <= rings; r++) {
            mPath.reset();
            for (int i = 0; i < axes; i++) {
                MPPointF p = getPosition(i, axes, (float) r / rings);
                if (i == 0) mPath.moveTo(p.x, p.y);
                else mPath.lineTo(p.x, p.y);
            }
            mPath.close();
            c.drawPath(mPath, mWebPaint);
        }
    }

    /**
     * The point on the given axis at the given share (0 centre, 1 edge) of the radius.
     */
    protected MPPointF getPosition(int axis, int axes, float share) {
        RectF content = mViewPortHandler.getContentRect();
        MPPointF center = mViewPortHandler.getContentCenter();
        float distance = Math.min(content.width(), content.height()) / 2f * 0.9f * share;
        // Ignores the chart's rotation angle, which MPAndroidChart adds to every axis angle, so
        // rotating the chart does not turn this drawing.
        double angle = Math.toRadians(360.0 * axis / axes - 90.0);
        return new MPPointF(center.x + (float) (distance * Math.cos(angle)), center.y + (float) (distance * Math.sin(angle)));
    }

    private static int axisCount(RadarData data) {
        int axes = 0;
        for (IRadarDataSet set : data.getDataSets()) axes = Math.max(axes, set.getEntryCount());
        return axes;
    }

    private float density() {
        return mChart.getResources().getDisplayMetrics().density;
    }
}
