/*
 * Holds integer identifiers for animation resources as public static final int fields, one per
 * animation, so other code can name an animation by field instead of by raw number. Fields are
 * declared in alphabetical order, and their values rise by one in that order, from 0x7f010000 to
 * 0x7f01003e. All fields but fade_in and fade_out are compile-time constants; those two get their
 * values in the static initializer at the end.
 */
package app.base;

/**
 * Final and holds only static fields, so nothing here needs an instance; reading one of the
 * constant fields from another class does not initialize this class, because the compiler copies
 * the value into the caller.
 */
public final class AnimRes {
  /**
   * The lowest value; each following field adds one, so abc_tooltip_exit at 0x7f01000b is the
   * twelfth entry.
   */
  public static final int abc_fade_in = 0x7f010000;
  public static final int abc_fade_out = 0x7f010001;
  public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
  public static final int abc_popup_enter = 0x7f010003;
  public static final int abc_popup_exit = 0x7f010004;
  public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
  public static final int abc_slide_in_bottom = 0x7f010006;
  public static final int abc_slide_in_top = 0x7f010007;
  public static final int abc_slide_out_bottom = 0x7f010008;
  public static final int abc_slide_out_top = 0x7f010009;
  public static final int abc_tooltip_enter = 0x7f01000a;
  public static final int abc_tooltip_exit = 0x7f01000b;
  public static final int anim_alert_dialog_in = 0x7f01000c;
  public static final int anim_alert_dialog_out = 0x7f01000d;
  public static final int anim_close_in = 0x7f01000e;
  public static final int anim_close_out = 0x7f01000f;
  public static final int anim_none = 0x7f010010;
  public static final int anim_open_in = 0x7f010011;
  public static final int anim_open_out = 0x7f010012;
  public static final int anim_rade_in = 0x7f010013;
  public static final int anim_rotate = 0x7f010014;
  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010015;
  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010016;
  public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010017;
  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010018;
  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010019;
  public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f01001a;
  public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f01001b;
  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f01001c;
  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f01001d;
  public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001e;
  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001f;
  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010020;
  public static final int design_bottom_sheet_slide_in = 0x7f010021;
  public static final int design_bottom_sheet_slide_out = 0x7f010022;
  public static final int design_snackbar_in = 0x7f010023;
  public static final int design_snackbar_out = 0x7f010024;
  /**
   * Declared without an initializer, so this is not a constant variable: it cannot serve as a
   * switch case label, and callers read it at run time, which initializes the class first.
   */
  public static final int fade_in;
  public static final int fade_out;
  /**
   * Continues at 0x7f010027 after fade_in (0x7f010025) and fade_out (0x7f010026), whose values
   * come from the static block, so the sequence has no gap.
   */
  public static final int grid_layout_animation_from_bottom = 0x7f010027;
  public static final int item_animation_fall_down = 0x7f010028;
  public static final int item_animation_from_bottom = 0x7f010029;
  public static final int mtrl_bottom_sheet_slide_in = 0x7f01002a;
  public static final int mtrl_bottom_sheet_slide_out = 0x7f01002b;
  public static final int mtrl_card_lowers_interpolator = 0x7f01002c;
  public static final int popup_top_in = 0x7f01002d;
  public static final int popup_top_out = 0x7f01002e;
  public static final int recycler_ani_fall_down = 0x7f01002f;
  public static final int rotate_3d_enter = 0x7f010030;
  public static final int rotate_3d_exit = 0x7f010031;
  public static final int scale_in = 0x7f010032;
  public static final int scale_out = 0x7f010033;
  public static final int slide_bottom_in = 0x7f010034;
  public static final int slide_bottom_out = 0x7f010035;
  public static final int slide_in_left = 0x7f010036;
  public static final int slide_in_right = 0x7f010037;
  public static final int slide_out_left = 0x7f010038;
  public static final int slide_out_right = 0x7f010039;
  public static final int slide_top_in = 0x7f01003a;
  public static final int slide_top_out = 0x7f01003b;
  public static final int start_fullscreen = 0x7f01003c;
  public static final int toggle_gallery_in = 0x7f01003d;
  /**
   * Highest value, 0x7f01003e, which makes 63 fields in all counting up from 0x7f010000.
   */
  public static final int toggle_gallery_out = 0x7f01003e;

  static {
    // Runs once on class initialization and must assign each blank final exactly once; these two
    // values sit between design_snackbar_out and grid_layout_animation_from_bottom.
    fade_in = 0x7f010025;
    fade_out = 0x7f010026;
  }
}
