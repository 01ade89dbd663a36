/*
 * Maps names to fixed integer ids that the trailing comments label as string entries; there are no
 * methods or state, and callers only read the fields. The values rise in declaration order but
 * skip numbers between groups, so an id can be reached from another by adding an offset only
 * inside a consecutive run.
 */
package app.res2;

/**
 * Every field is a static final int with a constant initializer, so the Java compiler copies each
 * value into the classes that read it; changing a number here has no effect on already compiled
 * readers until they are recompiled too.
 */
public final class StringIds {
    /**
     * The abc_ entries form one consecutive run, from 2131820544 here up to 2131820570 for
     * abc_toolbar_collapse_description: 27 ids, each one above the previous.
     */
    public static final int abc_action_bar_home_description = 2131820544; // string/abc_action_bar_home_description
    public static final int abc_action_bar_up_description = 2131820545; // string/abc_action_bar_up_description
    public static final int abc_action_menu_overflow_description = 2131820546; // string/abc_action_menu_overflow_description
    public static final int abc_action_mode_done = 2131820547; // string/abc_action_mode_done
    public static final int abc_activity_chooser_view_see_all = 2131820548; // string/abc_activity_chooser_view_see_all
    public static final int abc_activitychooserview_choose_application = 2131820549; // string/abc_activitychooserview_choose_application
    public static final int abc_capital_off = 2131820550; // string/abc_capital_off
    public static final int abc_capital_on = 2131820551; // string/abc_capital_on
    /**
     * The nine abc_menu_*_shortcut_label ids run from 2131820552 to 2131820560 in name order, and
     * abc_prepend_shortcut_label follows directly at 2131820561.
     */
    public static final int abc_menu_alt_shortcut_label = 2131820552; // string/abc_menu_alt_shortcut_label
    public static final int abc_menu_ctrl_shortcut_label = 2131820553; // string/abc_menu_ctrl_shortcut_label
    public static final int abc_menu_delete_shortcut_label = 2131820554; // string/abc_menu_delete_shortcut_label
    public static final int abc_menu_enter_shortcut_label = 2131820555; // string/abc_menu_enter_shortcut_label
    public static final int abc_menu_function_shortcut_label = 2131820556; // string/abc_menu_function_shortcut_label
    public static final int abc_menu_meta_shortcut_label = 2131820557; // string/abc_menu_meta_shortcut_label
    public static final int abc_menu_shift_shortcut_label = 2131820558; // string/abc_menu_shift_shortcut_label
    public static final int abc_menu_space_shortcut_label = 2131820559; // string/abc_menu_space_shortcut_label
    public static final int abc_menu_sym_shortcut_label = 2131820560; // string/abc_menu_sym_shortcut_label
    public static final int abc_prepend_shortcut_label = 2131820561; // string/abc_prepend_shortcut_label
    public static final int abc_search_hint = 2131820562; // string/abc_search_hint
    public static final int abc_searchview_description_clear = 2131820563; // string/abc_searchview_description_clear
    public static final int abc_searchview_description_query = 2131820564; // string/abc_searchview_description_query
    public static final int abc_searchview_description_search = 2131820565; // string/abc_searchview_description_search
    public static final int abc_searchview_description_submit = 2131820566; // string/abc_searchview_description_submit
    public static final int abc_searchview_description_voice = 2131820567; // string/abc_searchview_description_voice
    public static final int abc_shareactionprovider_share_with = 2131820568; // string/abc_shareactionprovider_share_with
    public static final int abc_shareactionprovider_share_with_application = 2131820569; // string/abc_shareactionprovider_share_with_application
    public static final int abc_toolbar_collapse_description = 2131820570; // string/abc_toolbar_collapse_description
    /**
     * The run breaks here: 2131820576 is six above the previous 2131820570, so the ids between
     * them are not fields of this class.
     */
    public static final int appbar_scrolling_view_behavior = 2131820576; // string/appbar_scrolling_view_behavior
    public static final int bottom_sheet_behavior = 2131820582; // string/bottom_sheet_behavior
    public static final int character_counter_content_description = 2131820590; // string/character_counter_content_description
    /**
     * character_counter_pattern is 2131820592, two above character_counter_content_description, so
     * neighbouring names do not imply neighbouring values.
     */
    public static final int character_counter_pattern = 2131820592; // string/character_counter_pattern
    public static final int fab_transformation_scrim_behavior = 2131820664; // string/fab_transformation_scrim_behavior
    public static final int fab_transformation_sheet_behavior = 2131820665; // string/fab_transformation_sheet_behavior
    /**
     * Because the values strictly increase down the class, no two names share an id, and a switch
     * over any of these constants has no duplicate case labels.
     */
    public static final int free = 2131820676; // string/free
    public static final int group_apps = 2131820691; // string/group_apps
    public static final int group_games = 2131820692; // string/group_games
    public static final int hide_bottom_view_on_scroll_behavior = 2131820695; // string/hide_bottom_view_on_scroll_behavior
    public static final int language_sys = 2131820700; // string/language_sys
    public static final int mtrl_chip_close_icon_content_description = 2131820713; // string/mtrl_chip_close_icon_content_description
    public static final int open = 2131820724; // string/open
    public static final int password_toggle_content_description = 2131820726; // string/password_toggle_content_description
    /**
     * The four path_password_ entries occupy 2131820727 to 2131820730 with no gap, in name order.
     */
    public static final int path_password_eye = 2131820727; // string/path_password_eye
    public static final int path_password_eye_mask_strike_through = 2131820728; // string/path_password_eye_mask_strike_through
    public static final int path_password_eye_mask_visible = 2131820729; // string/path_password_eye_mask_visible
    public static final int path_password_strike_through = 2131820730; // string/path_password_strike_through
    public static final int refresh = 2131820743; // string/refresh
    public static final int search_menu_title = 2131820757; // string/search_menu_title
    public static final int status_bar_notification_info_overflow = 2131820776; // string/status_bar_notification_info_overflow
    /**
     * store_title holds the highest value here, 2131820777, one above
     * status_bar_notification_info_overflow; a new entry placed after it keeps the values
     * ascending only if its number is larger.
     */
    public static final int store_title = 2131820777; // string/store_title
}
