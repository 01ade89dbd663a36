/*
 * Maps string resource names to integer identifiers through public static final int fields, so
 * other code can refer to a string by field rather than by raw number. Fields are declared in
 * alphabetical order and their values rise with that order, from 0x7f110000 for the first to
 * 0x7f110111 for the last, though not every step is one. Most fields are compile-time constants
 * copied into callers when those compile; four ad-related fields are blank finals assigned in the
 * static initializer at the end, so their values are read from this class at run time.
 */
package app.res.string;

/**
 * Holds only static state and declares no constructor, so the compiler supplies a default one and
 * nothing in the class needs an instance. Because the class is final, no subclass can add fields
 * alongside these.
 */
public final class StringRes2 {
  /**
   * The lowest identifier here; the abc_ block that follows runs in steps of one from 0x7f110000
   * up to 0x7f11001a for abc_toolbar_collapse_description, twenty-seven fields in all.
   */
  public static final int abc_action_bar_home_description = 0x7f110000;
  public static final int abc_action_bar_up_description = 0x7f110001;
  public static final int abc_action_menu_overflow_description = 0x7f110002;
  public static final int abc_action_mode_done = 0x7f110003;
  public static final int abc_activity_chooser_view_see_all = 0x7f110004;
  public static final int abc_activitychooserview_choose_application = 0x7f110005;
  public static final int abc_capital_off = 0x7f110006;
  public static final int abc_capital_on = 0x7f110007;
  public static final int abc_menu_alt_shortcut_label = 0x7f110008;
  public static final int abc_menu_ctrl_shortcut_label = 0x7f110009;
  public static final int abc_menu_delete_shortcut_label = 0x7f11000a;
  public static final int abc_menu_enter_shortcut_label = 0x7f11000b;
  public static final int abc_menu_function_shortcut_label = 0x7f11000c;
  public static final int abc_menu_meta_shortcut_label = 0x7f11000d;
  public static final int abc_menu_shift_shortcut_label = 0x7f11000e;
  public static final int abc_menu_space_shortcut_label = 0x7f11000f;
  public static final int abc_menu_sym_shortcut_label = 0x7f110010;
  public static final int abc_prepend_shortcut_label = 0x7f110011;
  public static final int abc_search_hint = 0x7f110012;
  public static final int abc_searchview_description_clear = 0x7f110013;
  public static final int abc_searchview_description_query = 0x7f110014;
  public static final int abc_searchview_description_search = 0x7f110015;
  public static final int abc_searchview_description_submit = 0x7f110016;
  public static final int abc_searchview_description_voice = 0x7f110017;
  public static final int abc_shareactionprovider_share_with = 0x7f110018;
  public static final int abc_shareactionprovider_share_with_application = 0x7f110019;
  public static final int abc_toolbar_collapse_description = 0x7f11001a;
  /**
   * From here the numbering is no longer dense: about takes 0x7f11001b and app_name jumps to
   * 0x7f11001f, so an identifier cannot be worked out from a neighbour by adding one, and code has
   * to name the field it wants.
   */
  public static final int about = 0x7f11001b;
  public static final int app_name = 0x7f11001f;
  public static final int appbar_scrolling_view_behavior = 0x7f110020;
  public static final int back = 0x7f110021;
  public static final int back_toast = 0x7f110022;
  /**
   * Another jump, from back_toast at 0x7f110022 to 0x7f110026; values stay strictly ascending
   * through the whole class, including the four assigned in the static block.
   */
  public static final int bottom_sheet_behavior = 0x7f110026;
  public static final int character_counter_content_description = 0x7f11002e;
  public static final int character_counter_overflowed_content_description = 0x7f11002f;
  public static final int character_counter_pattern = 0x7f110030;
  public static final int chip_text = 0x7f110031;
  public static final int clear = 0x7f110032;
  public static final int clear_text_end_icon_content_description = 0x7f110033;
  public static final int close = 0x7f110034;
  /**
   * The com_facebook_ entries run from 0x7f110036 to 0x7f11004d in steps of one, except between
   * com_facebook_loginview_logged_in_using_facebook (0x7f110044) and com_facebook_send_button_text
   * (0x7f110046).
   */
  public static final int com_facebook_device_auth_instructions = 0x7f110036;
  public static final int com_facebook_image_download_unknown_error = 0x7f110037;
  public static final int com_facebook_internet_permission_error_message = 0x7f110038;
  public static final int com_facebook_internet_permission_error_title = 0x7f110039;
  public static final int com_facebook_like_button_liked = 0x7f11003a;
  public static final int com_facebook_like_button_not_liked = 0x7f11003b;
  public static final int com_facebook_loading = 0x7f11003c;
  public static final int com_facebook_loginview_cancel_action = 0x7f11003d;
  public static final int com_facebook_loginview_log_in_button = 0x7f11003e;
  public static final int com_facebook_loginview_log_in_button_continue = 0x7f11003f;
  public static final int com_facebook_loginview_log_in_button_long = 0x7f110040;
  public static final int com_facebook_loginview_log_out_action = 0x7f110041;
  public static final int com_facebook_loginview_log_out_button = 0x7f110042;
  public static final int com_facebook_loginview_logged_in_as = 0x7f110043;
  public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f110044;
  public static final int com_facebook_send_button_text = 0x7f110046;
  public static final int com_facebook_share_button_text = 0x7f110047;
  public static final int com_facebook_smart_device_instructions = 0x7f110048;
  public static final int com_facebook_smart_device_instructions_or = 0x7f110049;
  public static final int com_facebook_smart_login_confirmation_cancel = 0x7f11004a;
  public static final int com_facebook_smart_login_confirmation_continue_as = 0x7f11004b;
  public static final int com_facebook_smart_login_confirmation_title = 0x7f11004c;
  public static final int com_facebook_tooltip_default = 0x7f11004d;
  /**
   * The common_google_play_services_ group is dense, 0x7f11004e through 0x7f11005c, fifteen
   * consecutive values; common_open_on_phone and the two sign-in fields continue the run to
   * 0x7f11005f.
   */
  public static final int common_google_play_services_enable_button = 0x7f11004e;
  public static final int common_google_play_services_enable_text = 0x7f11004f;
  public static final int common_google_play_services_enable_title = 0x7f110050;
  public static final int common_google_play_services_install_button = 0x7f110051;
  public static final int common_google_play_services_install_text = 0x7f110052;
  public static final int common_google_play_services_install_title = 0x7f110053;
  public static final int common_google_play_services_notification_channel_name = 0x7f110054;
  public static final int common_google_play_services_notification_ticker = 0x7f110055;
  public static final int common_google_play_services_unknown_issue = 0x7f110056;
  public static final int common_google_play_services_unsupported_text = 0x7f110057;
  public static final int common_google_play_services_update_button = 0x7f110058;
  public static final int common_google_play_services_update_text = 0x7f110059;
  public static final int common_google_play_services_update_title = 0x7f11005a;
  public static final int common_google_play_services_updating_text = 0x7f11005b;
  public static final int common_google_play_services_wear_update_text = 0x7f11005c;
  public static final int common_open_on_phone = 0x7f11005d;
  public static final int common_signin_button_text = 0x7f11005e;
  public static final int common_signin_button_text_long = 0x7f11005f;
  public static final int confirm = 0x7f110061;
  public static final int contact_us = 0x7f110062;
  /**
   * Each debug_ field has a counterpart without the prefix further down, such as
   * debug_google_ad_app_id at 0x7f110063 against google_ad_app_id at 0x7f110088; the two carry
   * different identifiers, so choosing one field or the other selects a different string resource.
   */
  public static final int debug_google_ad_app_id = 0x7f110063;
  public static final int debug_google_ad_native_uid = 0x7f110064;
  public static final int debug_google_ad_reward_uid = 0x7f110065;
  public static final int debug_google_interstitial_ad_uid = 0x7f110066;
  public static final int debug_google_interstitial_pic_ad_uid = 0x7f110067;
  public static final int delete = 0x7f110069;
  public static final int dialog_has_not_allow_location_permission = 0x7f11006b;
  public static final int dialog_location_tip = 0x7f11006c;
  public static final int dialog_rate_is_not_five_star = 0x7f11006e;
  public static final int done = 0x7f110071;
  public static final int edit = 0x7f110072;
  public static final int error_occur = 0x7f110073;
  public static final int exit = 0x7f110074;
  public static final int exit_ = 0x7f110075;
  public static final int exit_message = 0x7f110076;
  public static final int exposed_dropdown_menu_content_description = 0x7f110077;
  public static final int fab_transformation_scrim_behavior = 0x7f110078;
  public static final int fab_transformation_sheet_behavior = 0x7f110079;
  /**
   * A compile-time constant like most fields here, unlike the two declared after it; its value
   * 0x7f11007b sits just below theirs, 0x7f11007c and 0x7f11007e.
   */
  public static final int facebook_ad_native_uid = 0x7f11007b;
  /**
   * Blank final with no initializer, so it is not a constant variable: it cannot be a switch case
   * label or an annotation element value, and every read goes through this class, which runs the
   * static block first. Its value is set to 0x7f11007c below.
   */
  public static final int facebook_ad_reward_uid;
  public static final int facebook_interstitial_ad_uid;
  /**
   * The next constant after facebook_interstitial_ad_uid (0x7f11007e), so the ascending order
   * holds across the statically assigned pair.
   */
  public static final int find = 0x7f110080;
  public static final int format_date_no_year = 0x7f110082;
  public static final int format_week = 0x7f110083;
  public static final int friday = 0x7f110085;
  public static final int google_ad_app_id = 0x7f110088;
  public static final int google_ad_native_uid = 0x7f110089;
  /**
   * Like the facebook_ pair, these two are assigned in the static block, to 0x7f11008a and
   * 0x7f11008e, between google_ad_native_uid (0x7f110089) and google_interstitial_pic_ad_uid
   * (0x7f11008f).
   */
  public static final int google_ad_reward_uid;
  public static final int google_interstitial_ad_uid;
  public static final int google_interstitial_pic_ad_uid = 0x7f11008f;
  public static final int got_it_button = 0x7f110092;
  public static final int help = 0x7f110096;
  public static final int hide_bottom_view_on_scroll_behavior = 0x7f110097;
  public static final int icon_content_description = 0x7f11009a;
  public static final int install = 0x7f11009b;
  public static final int language_values = 0x7f11009d;
  public static final int later = 0x7f11009e;
  public static final int loading = 0x7f11009f;
  public static final int messenger_send_button_text = 0x7f1100a3;
  public static final int monday = 0x7f1100a4;
  public static final int more = 0x7f1100a7;
  public static final int mtrl_badge_numberless_content_description = 0x7f1100a8;
  public static final int mtrl_chip_close_icon_content_description = 0x7f1100a9;
  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1100aa;
  public static final int mtrl_picker_cancel = 0x7f1100ab;
  public static final int mtrl_picker_confirm = 0x7f1100ac;
  public static final int mtrl_picker_date_format = 0x7f1100ad;
  public static final int mtrl_picker_header_prompt = 0x7f1100ae;
  public static final int mtrl_picker_header_selected = 0x7f1100af;
  public static final int mtrl_picker_range_header_prompt = 0x7f1100b0;
  public static final int mtrl_picker_range_header_selected = 0x7f1100b1;
  public static final int no = 0x7f1100b2;
  public static final int no_thanks = 0x7f1100b3;
  public static final int open = 0x7f1100b4;
  public static final int password_toggle_content_description = 0x7f1100b6;
  public static final int path_password_eye = 0x7f1100b7;
  public static final int path_password_eye_mask_strike_through = 0x7f1100b8;
  public static final int path_password_eye_mask_visible = 0x7f1100b9;
  public static final int path_password_strike_through = 0x7f1100ba;
  public static final int play_store = 0x7f1100be;
  public static final int please_wait = 0x7f1100c1;
  public static final int rate = 0x7f1100c5;
  public static final int recover = 0x7f1100c6;
  public static final int refresh = 0x7f1100c7;
  public static final int reset = 0x7f1100ca;
  /**
   * These seven fields take consecutive values, 0x7f1100cb through 0x7f1100d1.
   */
  public static final int s1 = 0x7f1100cb;
  public static final int s2 = 0x7f1100cc;
  public static final int s3 = 0x7f1100cd;
  public static final int s4 = 0x7f1100ce;
  public static final int s5 = 0x7f1100cf;
  public static final int s6 = 0x7f1100d0;
  public static final int s7 = 0x7f1100d1;
  public static final int saturday = 0x7f1100d2;
  public static final int save = 0x7f1100d3;
  public static final int search = 0x7f1100d4;
  public static final int search_menu_title = 0x7f1100d5;
  public static final int second = 0x7f1100d6;
  public static final int select_all = 0x7f1100d7;
  public static final int select_null = 0x7f1100da;
  public static final int send_feedback = 0x7f1100db;
  public static final int settings = 0x7f1100dc;
  public static final int share = 0x7f1100dd;
  public static final int share_app = 0x7f1100de;
  public static final int share_by = 0x7f1100df;
  public static final int share_message = 0x7f1100e0;
  public static final int share_message_title = 0x7f1100e1;
  public static final int skip = 0x7f1100e2;
  public static final int status_bar_notification_info_overflow = 0x7f1100e8;
  public static final int submit = 0x7f1100ea;
  public static final int sunday = 0x7f1100eb;
  public static final int support_email = 0x7f1100ec;
  public static final int support_privacy_url = 0x7f1100ed;
  public static final int support_website = 0x7f1100ee;
  public static final int thursday = 0x7f1100ef;
  public static final int tip = 0x7f1100f0;
  public static final int toast_check_open_location_service = 0x7f1100f5;
  public static final int toast_load_failed = 0x7f1100f7;
  public static final int toast_locate_fail = 0x7f1100f8;
  public static final int toast_no_net = 0x7f1100f9;
  public static final int tuesday = 0x7f1100ff;
  public static final int undo = 0x7f110104;
  public static final int uninstall = 0x7f110105;
  /**
   * unit_count and unit_counts differ only by the trailing s yet are separate fields with adjacent
   * values, 0x7f110106 and 0x7f110107, so mixing them up still compiles and picks the other
   * resource.
   */
  public static final int unit_count = 0x7f110106;
  public static final int unit_counts = 0x7f110107;
  public static final int unit_hour = 0x7f110108;
  public static final int unit_minute = 0x7f110109;
  public static final int unselect_all = 0x7f11010a;
  public static final int update_title = 0x7f11010b;
  public static final int warning = 0x7f11010d;
  public static final int wednesday = 0x7f11010f;
  /**
   * The last and highest identifier, 0x7f110111, closing the ascending run that starts at
   * abc_action_bar_home_description.
   */
  public static final int yes = 0x7f110111;

  static {
    // Runs once when the class is initialized and assigns each of the four blank finals exactly
    // once, as the language requires for static final fields without initializers; dropping a line
    // here would stop the class compiling. The assigned values fill the gaps left in the ascending
    // sequence above.
    facebook_ad_reward_uid = 0x7f11007c;
    facebook_interstitial_ad_uid = 0x7f11007e;
    google_ad_reward_uid = 0x7f11008a;
    google_interstitial_ad_uid = 0x7f11008e;
  }
}
