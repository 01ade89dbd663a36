/*
 * Maps names to int ids through public static final fields only, with no methods or instances.
 * Most fields take a literal in their declaration, so under Java's rules they are constant
 * variables. The exceptions are app_name, share, share_app, share_by, share_message_title and
 * support_email: these are blank finals that get their values only in the static block at the end.
 * Taken in declaration order, with those six at their assigned numbers, the values climb strictly
 * from 2131820544 to 2131820817, so no two names share an id.
 */
package app.base;

/**
 * Resource ids of strings.
 **/
public final class StringIds {

    /**
     * As a constant variable, this number is copied into any class compiled against it, so
     * changing it here reaches that class only after that class is recompiled. In return, it may
     * serve as a switch case label or an annotation value. This field and the ones that follow
     * through abc_toolbar_collapse_description run without a gap from 2131820544 to 2131820570.
     * Later entries skip values, as from back_toast at 2131820578 to bottom_sheet_behavior at
     * 2131820582.
     */
    public static final int abc_action_bar_home_description = 2131820544;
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
    public static final int about = 2131820571;
    /**
     * Has no initializer, so Java requires the static block below to assign it exactly once.
     * Because it is not a constant variable, it cannot be a switch case label or annotation
     * element, and code that tests against it must use if/else. Classes that read it fetch the
     * value at run time, so they see a changed number without being recompiled.
     */
    public static final int app_name;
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
     * Holds 2131820661, one above exit at 2131820660. The two names are separate entries, and code
     * must use the one it means.
     */
    public static final int exit_ = 2131820661;
    public static final int exit_message = 2131820662;
    public static final int exposed_dropdown_menu_content_description = 2131820663;
    public static final int fab_transformation_scrim_behavior = 2131820664;
    public static final int fab_transformation_sheet_behavior = 2131820665;
    public static final int find = 2131820672;
    public static final int format_date_no_year = 2131820674;
    public static final int format_week = 2131820675;
    public static final int friday = 2131820677;
    public static final int got_it_button = 2131820690;
    public static final int help = 2131820694;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820695;
    public static final int icon_content_description = 2131820698;
    public static final int install = 2131820699;
    public static final int language_values = 2131820701;
    public static final int later = 2131820702;
    public static final int loading = 2131820703;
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
    /**
     * share, share_app and share_by are blank finals like app_name, but share_message just below
     * is an ordinary constant. These neighbouring share fields therefore differ in whether they
     * can appear as case labels.
     */
    public static final int share;
    public static final int share_app;
    public static final int share_by;
    public static final int share_message = 2131820768;
    /**
     * Another blank final set in the static block, lying between two constants, share_message at
     * 2131820768 and skip at 2131820770.
     */
    public static final int share_message_title;
    public static final int skip = 2131820770;
    public static final int status_bar_notification_info_overflow = 2131820776;
    public static final int submit = 2131820778;
    public static final int sunday = 2131820779;
    /**
     * Blank final: support_privacy_url and support_website next to it are constants, but this
     * field gets its value only in the static block.
     */
    public static final int support_email;
    public static final int support_privacy_url = 2131820781;
    public static final int support_website = 2131820782;
    public static final int thursday = 2131820783;
    public static final int tip = 2131820784;
    public static final int toast_check_open_location_service = 2131820789;
    public static final int toast_load_failed = 2131820791;
    public static final int toast_locate_fail = 2131820792;
    public static final int toast_no_net = 2131820793;
    public static final int tuesday = 2131820799;
    public static final int undo = 2131820804;
    public static final int uninstall = 2131820805;
    /**
     * unit_count and unit_counts are distinct ids, 2131820806 and 2131820807.
     */
    public static final int unit_count = 2131820806;
    public static final int unit_counts = 2131820807;
    public static final int unit_hour = 2131820808;
    public static final int unit_minute = 2131820809;
    public static final int unselect_all = 2131820810;
    public static final int update_title = 2131820811;
    public static final int warning = 2131820813;
    public static final int wednesday = 2131820815;
    public static final int yes = 2131820817;

    // assigned here so they are not inlined as compile-time constants
    static {
        // Runs once, when the class is initialized; until then these six fields hold the default
        // 0, a value no field here uses. Removing an assignment, repeating one, or also giving a
        // declaration an initializer each stops the class from compiling. app_name's 2131820575
        // falls between about (2131820571) and appbar_scrolling_view_behavior (2131820576), so it
        // keeps the table's rising order.
        app_name = 2131820575;
        share = 2131820765;
        share_app = 2131820766;
        share_by = 2131820767;
        share_message_title = 2131820769;
        support_email = 2131820780;
    }
}
