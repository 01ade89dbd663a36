/*
 * Copies the SwipeDeleteLayout styleable array and its three attribute indexes from the app's R.
 */
package app.base;

import com.zalrobex.capricornsecret.R;

/**
 * Styleable attribute arrays and their indexes, as aapt gave them in R.
 */
public final class StyleableIds {
    /**
     * Pass this array to obtainStyledAttributes; the indexes below pick entries out of the
     * TypedArray that results.
     */
    public static final int[] SwipeDeleteLayout = R.styleable.SwipeDeleteLayout;
    public static final int SwipeDeleteLayout_contentContainer = R.styleable.SwipeDeleteLayout_contentContainer;
    public static final int SwipeDeleteLayout_leftContainer = R.styleable.SwipeDeleteLayout_leftContainer;
    public static final int SwipeDeleteLayout_rightContainer = R.styleable.SwipeDeleteLayout_rightContainer;
}
