// Stand-in for MPAndroidChart's ChartAnimator (not served here): animates the phases (0..1) a chart scales its drawing by.
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

/**
 * Both phases are 1 until an animation starts them from 0.
 */
public class ChartAnimator {
    private final ValueAnimator.AnimatorUpdateListener mListener;
    private float mPhaseX = 1f;
    private float mPhaseY = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        mListener = listener;
    }

    public void animateXY(int durationMillisX, int durationMillisY, Easing.EasingFunction easing) {
        ValueAnimator x = ValueAnimator.ofFloat(0f, 1f);
        x.setDuration(durationMillisX);
        x.setInterpolator(easing);
        x.addUpdateListener(a -> mPhaseX = (float) a.getAnimatedValue());
        ValueAnimator y = ValueAnimator.ofFloat(0f, 1f);
        y.setDuration(durationMillisY);
        y.setInterpolator(easing);
        y.addUpdateListener(a -> mPhaseY = (float) a.getAnimatedValue());
        // The longer animation redraws the chart.
        (durationMillisX > durationMillisY ? x : y).addUpdateListener(mListener);
        mPhaseX = 0f;
        mPhaseY = 0f;
        x.start();
        y.start();
    }

    public float getPhaseX() {
        return mPhaseX;
    }

    public float getPhaseY() {
        return mPhaseY;
    }
}
