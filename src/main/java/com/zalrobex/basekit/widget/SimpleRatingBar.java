/*
 * Measuring and drawing both derive one square star size from the view's height minus its vertical
 * padding, with the five stars placed side by side from the left padding. The setters only store
 * state and request a redraw. A new measure is requested as well when the bitmap that gives the
 * size changes.
 */
package com.zalrobex.basekit.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws a row of stars from three bitmaps: a star is filled up to the rating, half for a remaining
 * half step, empty after that. Stars are as tall as the view and as wide as they are tall.
 */
public class SimpleRatingBar extends View {

    private static final int STAR_COUNT = 5;

    /**
     * FILTER_BITMAP_FLAG smooths bitmaps that are scaled to the star size.
     */
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    /**
     * Reused by every draw, so onDraw allocates nothing.
     */
    private final Rect starRect = new Rect();
    private Bitmap bitmapEmpty;
    private Bitmap bitmapHalf;
    private Bitmap bitmapFilled;
    private float rating;

    public SimpleRatingBar(Context context) {
        super(context);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBitmapEmpty(Bitmap bitmap) {
        bitmapEmpty = bitmap;
        requestLayout();
        invalidate();
    }

    /**
     * onMeasure reads only the filled or empty bitmap, so a new half bitmap needs a redraw only.
     */
    public void setBitmapHalf(Bitmap bitmap) {
        bitmapHalf = bitmap;
        invalidate();
    }

    public void setBitmapFilled(Bitmap bitmap) {
        bitmapFilled = bitmap;
        requestLayout();
        invalidate();
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        // Example: 7 becomes 5, -1 becomes 0, and 3.5 stays 3.5.
        this.rating = Math.max(0f, Math.min(STAR_COUNT, rating));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without a height from the layout, a star takes its bitmap's height.
        Bitmap sample = bitmapFilled != null ? bitmapFilled : bitmapEmpty;
        int starSize = sample != null ? sample.getHeight() : 0;
        // resolveSize returns the spec size for EXACTLY, the smaller of the two for AT_MOST, and
        // the wanted size for UNSPECIFIED.
        int height = resolveSize(starSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int star = height - getPaddingTop() - getPaddingBottom();
        // Example: height 40 with no padding gives a 40 px star and a wanted width of 200.
        int width = resolveSize(star * STAR_COUNT + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int star = getHeight() - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < STAR_COUNT; i++) {
            Bitmap bitmap;
            // Example: for a rating of 3.5, stars 0 to 2 are filled (3.5 >= 1, 2 and 3), star 3 is
            // half (3.5 >= 3.5) and star 4 is empty.
            if (rating >= i + 1) {
                bitmap = bitmapFilled;
            } else if (rating >= i + 0.5f) {
                bitmap = bitmapHalf;
            } else {
                bitmap = bitmapEmpty;
            }
            // A missing bitmap leaves its slot blank while the other stars keep their places.
            if (bitmap == null) {
                continue;
            }
            int left = getPaddingLeft() + i * star;
            starRect.set(left, getPaddingTop(), left + star, getPaddingTop() + star);
            // A null source rect scales the whole bitmap into the square.
            canvas.drawBitmap(bitmap, null, starRect, paint);
        }
    }
}
