/*
 * Maps names to integer ids for string entries, one public static final int per name, so callers
 * pass a named id instead of a bare number. Most values are written inline, which makes them
 * compile-time constants that javac copies into each caller's bytecode. The last five are assigned
 * in the static initializer instead, so callers read them from this class at run time. The class
 * holds no text and no instance state; it only pairs names with numbers.
 */
package app.res3;

/**
 * Declared final so it cannot be subclassed; with no declared constructor it still gets Java's
 * default public one, though an instance would carry nothing.
 */
public final class StringIds {

    /**
     * Each inline value here is a constant expression, so a changed number reaches other classes
     * only when they are recompiled, not merely when this class is replaced.
     */
    public static final int abc_action_bar_home_description = 2131820544;

    /**
     * Within the inline run the values rise with declaration order and no two are equal, so each
     * name identifies exactly one id.
     */
    public static final int abc_action_bar_up_description = 2131820545;

    public static final int abc_action_menu_overflow_description = 2131820546;

    public static final int abc_action_mode_done = 2131820547;

    public static final int abc_activity_chooser_view_see_all = 2131820548;

    public static final int abc_activitychooserview_choose_application = 2131820549;

    public static final int abc_capital_off = 2131820550;

    public static final int abc_capital_on = 2131820551;

    public static final int abc_menu_alt_shortcut_label = 2131820552;

    public static final int abc_menu_ctrl_shortcut_label = 2131820553;

    public static final int abc_menu_delete_shortcut_label = 2131820554;

    public static final int abc_menu_enter_shortcut_label = 2131820555;

    public static final int abc_menu_function_shortcut_label = 2131820556;

    public static final int abc_menu_meta_shortcut_label = 2131820557;

    public static final int abc_menu_shift_shortcut_label = 2131820558;

    public static final int abc_menu_space_shortcut_label = 2131820559;

    public static final int abc_menu_sym_shortcut_label = 2131820560;

    public static final int abc_prepend_shortcut_label = 2131820561;

    public static final int abc_search_hint = 2131820562;

    public static final int abc_searchview_description_clear = 2131820563;

    public static final int abc_searchview_description_query = 2131820564;

    public static final int abc_searchview_description_search = 2131820565;

    public static final int abc_searchview_description_submit = 2131820566;

    public static final int abc_searchview_description_voice = 2131820567;

    public static final int abc_shareactionprovider_share_with = 2131820568;

    public static final int abc_shareactionprovider_share_with_application = 2131820569;

    public static final int abc_toolbar_collapse_description = 2131820570;

    /**
     * The numbers are not contiguous: about is 2131820571 and app_name jumps to 2131820575, so no
     * id may be computed by adding an offset to another one.
     */
    public static final int about = 2131820571;

    public static final int app_name = 2131820575;

    public static final int appbar_scrolling_view_behavior = 2131820576;

    public static final int back = 2131820577;

    public static final int back_toast = 2131820578;

    public static final int bottom_sheet_behavior = 2131820582;

    public static final int character_counter_content_description = 2131820590;

    public static final int character_counter_overflowed_content_description = 2131820591;

    public static final int character_counter_pattern = 2131820592;

    public static final int chip_text = 2131820593;

    public static final int clear = 2131820594;

    public static final int clear_text_end_icon_content_description = 2131820595;

    public static final int close = 2131820596;

    public static final int com_facebook_device_auth_instructions = 2131820598;

    public static final int com_facebook_image_download_unknown_error = 2131820599;

    public static final int com_facebook_internet_permission_error_message = 2131820600;

    public static final int com_facebook_internet_permission_error_title = 2131820601;

    public static final int com_facebook_like_button_liked = 2131820602;

    public static final int com_facebook_like_button_not_liked = 2131820603;

    public static final int com_facebook_loading = 2131820604;

    public static final int com_facebook_loginview_cancel_action = 2131820605;

    public static final int com_facebook_loginview_log_in_button = 2131820606;

    public static final int com_facebook_loginview_log_in_button_continue = 2131820607;

    public static final int com_facebook_loginview_log_in_button_long = 2131820608;

    public static final int com_facebook_loginview_log_out_action = 2131820609;

    public static final int com_facebook_loginview_log_out_button = 2131820610;

    public static final int com_facebook_loginview_logged_in_as = 2131820611;

    public static final int com_facebook_loginview_logged_in_using_facebook = 2131820612;

    /**
     * Another gap: the entry above ends at 2131820612 and this one starts at 2131820614, so
     * neighbouring names do not imply neighbouring values.
     */
    public static final int com_facebook_send_button_text = 2131820614;

    public static final int com_facebook_share_button_text = 2131820615;

    public static final int com_facebook_smart_device_instructions = 2131820616;

    public static final int com_facebook_smart_device_instructions_or = 2131820617;

    public static final int com_facebook_smart_login_confirmation_cancel = 2131820618;

    public static final int com_facebook_smart_login_confirmation_continue_as = 2131820619;

    public static final int com_facebook_smart_login_confirmation_title = 2131820620;

    public static final int com_facebook_tooltip_default = 2131820621;

    public static final int common_google_play_services_enable_button = 2131820622;

    public static final int common_google_play_services_enable_text = 2131820623;

    public static final int common_google_play_services_enable_title = 2131820624;

    public static final int common_google_play_services_install_button = 2131820625;

    public static final int common_google_play_services_install_text = 2131820626;

    public static final int common_google_play_services_install_title = 2131820627;

    public static final int common_google_play_services_notification_channel_name = 2131820628;

    public static final int common_google_play_services_notification_ticker = 2131820629;

    public static final int common_google_play_services_unknown_issue = 2131820630;

    public static final int common_google_play_services_unsupported_text = 2131820631;

    public static final int common_google_play_services_update_button = 2131820632;

    public static final int common_google_play_services_update_text = 2131820633;

    public static final int common_google_play_services_update_title = 2131820634;

    public static final int common_google_play_services_updating_text = 2131820635;

    public static final int common_google_play_services_wear_update_text = 2131820636;

    public static final int common_open_on_phone = 2131820637;

    public static final int common_signin_button_text = 2131820638;

    public static final int common_signin_button_text_long = 2131820639;

    public static final int confirm = 2131820641;

    public static final int contact_us = 2131820642;

    public static final int delete = 2131820649;

    public static final int dialog_has_not_allow_location_permission = 2131820651;

    public static final int dialog_location_tip = 2131820652;

    public static final int dialog_rate_is_not_five_star = 2131820654;

    public static final int done = 2131820657;

    public static final int edit = 2131820658;

    public static final int error_occur = 2131820659;

    public static final int exit = 2131820660;

    /**
     * exit and exit_ are separate entries with distinct values, 2131820660 and 2131820661; using
     * one in place of the other selects a different id.
     */
    public static final int exit_ = 2131820661;

    public static final int exit_message = 2131820662;

    public static final int exposed_dropdown_menu_content_description = 2131820663;

    public static final int fab_transformation_scrim_behavior = 2131820664;

    public static final int fab_transformation_sheet_behavior = 2131820665;

    public static final int find = 2131820672;

    public static final int format_date_no_year = 2131820674;

    public static final int format_week = 2131820675;

    /**
     * The weekday ids are neither contiguous nor in week order (friday 2131820677, monday
     * 2131820708, saturday 2131820754), so mapping a day number to its name needs an explicit
     * table rather than arithmetic from one of them.
     */
    public static final int friday = 2131820677;

    public static final int got_it_button = 2131820690;

    public static final int help = 2131820694;

    public static final int hide_bottom_view_on_scroll_behavior = 2131820695;

    public static final int icon_content_description = 2131820698;

    public static final int install = 2131820699;

    public static final int language_values = 2131820701;

    public static final int later = 2131820702;

    public static final int loading = 2131820703;

    public static final int messenger_send_button_text = 2131820707;

    public static final int monday = 2131820708;

    public static final int more = 2131820711;

    public static final int mtrl_badge_numberless_content_description = 2131820712;

    public static final int mtrl_chip_close_icon_content_description = 2131820713;

    public static final int mtrl_exceed_max_badge_number_suffix = 2131820714;

    public static final int mtrl_picker_cancel = 2131820715;

    public static final int mtrl_picker_confirm = 2131820716;

    public static final int mtrl_picker_date_format = 2131820717;

    public static final int mtrl_picker_header_prompt = 2131820718;

    public static final int mtrl_picker_header_selected = 2131820719;

    public static final int mtrl_picker_range_header_prompt = 2131820720;

    public static final int mtrl_picker_range_header_selected = 2131820721;

    public static final int no = 2131820722;

    public static final int no_thanks = 2131820723;

    public static final int open = 2131820724;

    public static final int password_toggle_content_description = 2131820726;

    public static final int path_password_eye = 2131820727;

    public static final int path_password_eye_mask_strike_through = 2131820728;

    public static final int path_password_eye_mask_visible = 2131820729;

    public static final int path_password_strike_through = 2131820730;

    public static final int play_store = 2131820734;

    public static final int please_wait = 2131820737;

    public static final int rate = 2131820741;

    public static final int recover = 2131820742;

    public static final int refresh = 2131820743;

    public static final int reset = 2131820746;

    public static final int saturday = 2131820754;

    public static final int save = 2131820755;

    public static final int search = 2131820756;

    public static final int search_menu_title = 2131820757;

    public static final int second = 2131820758;

    public static final int select_all = 2131820759;

    public static final int select_null = 2131820762;

    public static final int send_feedback = 2131820763;

    public static final int settings = 2131820764;

    public static final int share = 2131820765;

    public static final int share_app = 2131820766;

    public static final int share_by = 2131820767;

    public static final int share_message = 2131820768;

    public static final int share_message_title = 2131820769;

    public static final int skip = 2131820770;

    public static final int status_bar_notification_info_overflow = 2131820776;

    public static final int submit = 2131820778;

    public static final int sunday = 2131820779;

    public static final int support_email = 2131820780;

    public static final int support_privacy_url = 2131820781;

    public static final int support_website = 2131820782;

    public static final int thursday = 2131820783;

    public static final int tip = 2131820784;

    public static final int toast_check_open_location_service = 2131820789;

    public static final int toast_load_failed = 2131820791;

    public static final int toast_locate_fail = 2131820792;

    public static final int tuesday = 2131820799;

    public static final int undo = 2131820804;

    public static final int uninstall = 2131820805;

    public static final int unit_count = 2131820806;

    /**
     * unit_count and unit_counts are adjacent but distinct ids, 2131820806 and 2131820807; each
     * must be chosen by name.
     */
    public static final int unit_counts = 2131820807;

    public static final int unit_hour = 2131820808;

    public static final int unit_minute = 2131820809;

    public static final int unselect_all = 2131820810;

    public static final int update_title = 2131820811;

    public static final int warning = 2131820813;

    public static final int wednesday = 2131820815;

    public static final int yes = 2131820817;

    /**
     * Declared without an initializer, so it is a blank final that must be assigned exactly once
     * in the static block below or the class will not compile; since it is not a constant
     * expression it also cannot serve as a switch case label.
     */
    public static final int monthly_subscription_id;

    public static final int privilege_purchase;

    public static final int toast_check_google_play;

    public static final int toast_no_net;

    public static final int yearly_subscription_id;

    static {
        // Runs once, when the class is initialized and before any of these five fields is read.
        // Each value fills a gap in the inline sequence, e.g. 2131820710 sits between monday at
        // 2131820708 and more at 2131820711, so the full set of values stays distinct.
        monthly_subscription_id = 2131820710;
        privilege_purchase = 2131820739;
        toast_check_google_play = 2131820787;
        toast_no_net = 2131820793;
        yearly_subscription_id = 2131820816;
    }
}
