/*
 * Declares three int arrays with identical contents, each paired with nine index constants that
 * give a named slot's position in that array. A value is read as array[index]; for example,
 * RCImageView[RCImageView_round_corner] is RCImageView[2], which is 2130969226. Each prefix's
 * indices match its array only by position, so adding or removing an element shifts every later
 * index.
 */
package app.styles;

public final class RoundedImageAttrs {
    /**
     * final fixes the array reference, not its nine elements, and the three arrays are separate
     * objects, so writing to one leaves the other two as they are.
     */
    public static final int[] RCAttrs = new int[] {
            2130968741, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969291, 2130969292
    };

    /**
     * Indices 0 to 8 cover all nine slots and follow the attribute names in alphabetical order,
     * and the array values rise in that same order.
     */
    public static final int RCAttrs_clip_background = 0;
    public static final int RCAttrs_round_as_circle = 1;
    public static final int RCAttrs_round_corner = 2;
    public static final int RCAttrs_round_corner_bottom_left = 3;
    public static final int RCAttrs_round_corner_bottom_right = 4;
    public static final int RCAttrs_round_corner_top_left = 5;
    public static final int RCAttrs_round_corner_top_right = 6;
    public static final int RCAttrs_stroke_color = 7;
    public static final int RCAttrs_stroke_width = 8;

    public static final int[] RCImageView = new int[] {
            2130968741, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969291, 2130969292
    };

    public static final int RCImageView_clip_background = 0;
    public static final int RCImageView_round_as_circle = 1;
    public static final int RCImageView_round_corner = 2;
    public static final int RCImageView_round_corner_bottom_left = 3;
    public static final int RCImageView_round_corner_bottom_right = 4;
    public static final int RCImageView_round_corner_top_left = 5;
    public static final int RCImageView_round_corner_top_right = 6;
    public static final int RCImageView_stroke_color = 7;
    public static final int RCImageView_stroke_width = 8;

    /**
     * RCRelativeLayout repeats the same nine values, so its index constants equal the RCAttrs and
     * RCImageView ones slot for slot.
     */
    public static final int[] RCRelativeLayout = new int[] {
            2130968741, 2130969225, 2130969226, 2130969227, 2130969228, 2130969229, 2130969230, 2130969291, 2130969292
    };

    public static final int RCRelativeLayout_clip_background = 0;
    public static final int RCRelativeLayout_round_as_circle = 1;
    public static final int RCRelativeLayout_round_corner = 2;
    public static final int RCRelativeLayout_round_corner_bottom_left = 3;
    public static final int RCRelativeLayout_round_corner_bottom_right = 4;
    public static final int RCRelativeLayout_round_corner_top_left = 5;
    public static final int RCRelativeLayout_round_corner_top_right = 6;
    public static final int RCRelativeLayout_stroke_color = 7;
    public static final int RCRelativeLayout_stroke_width = 8;
}
