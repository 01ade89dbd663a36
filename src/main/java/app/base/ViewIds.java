/*
 * Binds names to int ids through public static final fields and nothing else. Seven fields
 * (iv_icon, iv_loading and the five tv_ names) are declared without a value and filled by the
 * static block at the end; every other field is a constant variable set where it is declared.
 * Taken in declaration order, with those seven placed where their numbers fall, the values rise
 * strictly from 2131361798 (NO_DEBUG) to 2131362329 (wrap_content), so each id is unique within
 * this class. The whole range lies below the smallest id in StringIds, 2131820544, so a view id
 * here never equals a string id there.
 */
package app.base;

/**
 * Resource ids of views.
 **/
public final class ViewIds {

    /**
     * These blank finals are grouped ahead of the constants, and the language makes the static
     * block below assign each exactly once. None is a constant variable, so none can be a switch
     * case label or annotation value, and classes reading them see a changed number without being
     * recompiled. Their values (2131362041 and 2131362043 for the iv_ pair, 2131362280 to
     * 2131362302 for the tv_ group) fall inside the sequence of the constants below, not after it.
     */
    public static final int iv_icon;
    public static final int iv_loading;
    public static final int tv_cancel;
    public static final int tv_confirm;
    public static final int tv_des;
    public static final int tv_loading;
    public static final int tv_msg;

    /**
     * Upper-case names share one number sequence with the rest. NO_DEBUG, at 2131361798, is the
     * smallest value in the class, and SHOW_ALL follows at 2131361800, so 2131361799 belongs to no
     * field here.
     */
    public static final int NO_DEBUG = 2131361798;
    public static final int SHOW_ALL = 2131361800;
    public static final int SHOW_PATH = 2131361801;
    public static final int SHOW_PROGRESS = 2131361802;
    public static final int accelerate = 2131361804;
    public static final int accessibility_action_clickable_span = 2131361805;
    /**
     * The thirty-two accessibility_custom_action fields take consecutive values from 2131361806 to
     * 2131361837. They are ordered by their names as text, not by their numeric suffixes: _1 is
     * 2131361807, _10 is 2131361808 and _2 is 2131361818. Computing an id as
     * accessibility_custom_action_0 plus an index therefore gives the wrong field; for example, _0
     * + 2 yields 2131361808, which is _10, not _2. Mapping an index to a field needs an explicit
     * table.
     */
    public static final int accessibility_custom_action_0 = 2131361806;
    public static final int accessibility_custom_action_1 = 2131361807;
    public static final int accessibility_custom_action_10 = 2131361808;
    public static final int accessibility_custom_action_11 = 2131361809;
    public static final int accessibility_custom_action_12 = 2131361810;
    public static final int accessibility_custom_action_13 = 2131361811;
    public static final int accessibility_custom_action_14 = 2131361812;
    public static final int accessibility_custom_action_15 = 2131361813;
    public static final int accessibility_custom_action_16 = 2131361814;
    public static final int accessibility_custom_action_17 = 2131361815;
    public static final int accessibility_custom_action_18 = 2131361816;
    public static final int accessibility_custom_action_19 = 2131361817;
    /**
     * _2, at 2131361818, comes after _19 (2131361817) and before _20 (2131361819), following the
     * text ordering of the names.
     */
    public static final int accessibility_custom_action_2 = 2131361818;
    public static final int accessibility_custom_action_20 = 2131361819;
    public static final int accessibility_custom_action_21 = 2131361820;
    public static final int accessibility_custom_action_22 = 2131361821;
    public static final int accessibility_custom_action_23 = 2131361822;
    public static final int accessibility_custom_action_24 = 2131361823;
    public static final int accessibility_custom_action_25 = 2131361824;
    public static final int accessibility_custom_action_26 = 2131361825;
    public static final int accessibility_custom_action_27 = 2131361826;
    public static final int accessibility_custom_action_28 = 2131361827;
    public static final int accessibility_custom_action_29 = 2131361828;
    /**
     * _3 is 2131361829, eleven above _2, because _20 through _29 sit between them.
     */
    public static final int accessibility_custom_action_3 = 2131361829;
    public static final int accessibility_custom_action_30 = 2131361830;
    public static final int accessibility_custom_action_31 = 2131361831;
    /**
     * _4, at 2131361832, follows _31 (2131361831), so the suffixes 4 through 9 hold the last six
     * values of the run, ending with _9 at 2131361837.
     */
    public static final int accessibility_custom_action_4 = 2131361832;
    public static final int accessibility_custom_action_5 = 2131361833;
    public static final int accessibility_custom_action_6 = 2131361834;
    public static final int accessibility_custom_action_7 = 2131361835;
    public static final int accessibility_custom_action_8 = 2131361836;
    public static final int accessibility_custom_action_9 = 2131361837;
    public static final int action0 = 2131361838;
    public static final int action_bar = 2131361839;
    public static final int action_bar_activity_content = 2131361840;
    public static final int action_bar_container = 2131361841;
    public static final int action_bar_root = 2131361842;
    public static final int action_bar_spinner = 2131361843;
    public static final int action_bar_subtitle = 2131361844;
    public static final int action_bar_title = 2131361845;
    public static final int action_container = 2131361847;
    public static final int action_context_bar = 2131361848;
    public static final int action_divider = 2131361849;
    public static final int action_image = 2131361850;
    public static final int action_menu_divider = 2131361851;
    public static final int action_menu_presenter = 2131361852;
    public static final int action_mode_bar = 2131361853;
    public static final int action_mode_bar_stub = 2131361854;
    public static final int action_mode_close_button = 2131361855;
    public static final int action_text = 2131361856;
    public static final int actions = 2131361857;
    public static final int activity_chooser_view_content = 2131361858;
    public static final int add = 2131361861;
    public static final int alertTitle = 2131361864;
    public static final int aligned = 2131361865;
    public static final int always = 2131361867;
    public static final int animateToEnd = 2131361868;
    public static final int animateToStart = 2131361869;
    public static final int anticipate = 2131361870;
    public static final int asConfigured = 2131361872;
    public static final int async = 2131361873;
    public static final int auto = 2131361874;
    public static final int autoComplete = 2131361875;
    public static final int autoCompleteToEnd = 2131361876;
    public static final int autoCompleteToStart = 2131361877;
    public static final int baseline = 2131361880;
    public static final int beginning = 2131361881;
    public static final int blocking = 2131361882;
    public static final int bottom = 2131361883;
    public static final int bounce = 2131361884;
    public static final int buttonPanel = 2131361897;
    public static final int calendar_days_header = 2131361898;
    public static final int calendar_frame = 2131361899;
    /**
     * cancel_action (2131361900), cancel_button (2131361901) and tv_cancel (2131362280) are three
     * separate ids, and a comparison against one of them does not match the other two.
     */
    public static final int cancel_action = 2131361900;
    public static final int cancel_button = 2131361901;
    public static final int center = 2131361902;
    public static final int chain = 2131361905;
    public static final int checkbox = 2131361907;
    public static final int checked = 2131361908;
    public static final int chip = 2131361909;
    public static final int chip_group = 2131361910;
    public static final int chronometer = 2131361911;
    public static final int clear_text = 2131361921;
    public static final int collapseActionView = 2131361924;
    /**
     * confirm_button, at 2131361935, differs from tv_confirm at 2131362289, so the two names
     * cannot be swapped for each other.
     */
    public static final int confirm_button = 2131361935;
    public static final int container = 2131361937;
    public static final int content = 2131361938;
    public static final int contentPanel = 2131361939;
    public static final int coordinator = 2131361940;
    public static final int cos = 2131361941;
    public static final int custom = 2131361942;
    public static final int customPanel = 2131361943;
    public static final int cut = 2131361944;
    public static final int date_picker_actions = 2131361946;
    public static final int date_picker_header = 2131361947;
    public static final int date_picker_header_title = 2131361948;
    public static final int decelerate = 2131361949;
    public static final int decelerateAndComplete = 2131361950;
    public static final int decor_content_parent = 2131361951;
    public static final int default_activity_button = 2131361952;
    public static final int deltaRelative = 2131361953;
    public static final int design_bottom_sheet = 2131361954;
    public static final int design_menu_item_action_area = 2131361955;
    public static final int design_menu_item_action_area_stub = 2131361956;
    public static final int design_menu_item_text = 2131361957;
    public static final int design_navigation_view = 2131361958;
    public static final int dialog_button = 2131361959;
    public static final int disableHome = 2131361962;
    public static final int dragDown = 2131361964;
    public static final int dragLeft = 2131361965;
    public static final int dragRight = 2131361966;
    public static final int dragUp = 2131361967;
    public static final int dropdown_menu = 2131361968;
    public static final int easeIn = 2131361969;
    public static final int easeInOut = 2131361970;
    public static final int easeOut = 2131361971;
    public static final int edit_query = 2131361972;
    public static final int end = 2131361974;
    public static final int end_padder = 2131361975;
    public static final int expand_activities_button = 2131361979;
    public static final int expanded_menu = 2131361980;
    public static final int fade = 2131361981;
    public static final int fill = 2131361982;
    public static final int filled = 2131361985;
    public static final int filter_chip = 2131361986;
    public static final int fixed = 2131361988;
    public static final int flip = 2131361989;
    public static final int forever = 2131361990;
    public static final int ghost_view = 2131361991;
    public static final int glide_custom_view_target_tag = 2131361992;
    public static final int gone = 2131361993;
    public static final int group_divider = 2131361996;
    public static final int home = 2131362001;
    public static final int homeAsUp = 2131362002;
    public static final int icon = 2131362003;
    public static final int icon_group = 2131362004;
    public static final int ifRoom = 2131362006;
    public static final int ignore = 2131362007;
    public static final int image = 2131362008;
    public static final int info = 2131362016;
    public static final int invisible = 2131362018;
    public static final int italic = 2131362019;
    public static final int item_touch_helper_previous_elevation = 2131362020;
    public static final int jumpToEnd = 2131362057;
    public static final int jumpToStart = 2131362058;
    public static final int labeled = 2131362059;
    public static final int largeLabel = 2131362061;
    public static final int left = 2131362062;
    public static final int line1 = 2131362065;
    public static final int line3 = 2131362066;
    public static final int linear = 2131362067;
    public static final int listMode = 2131362068;
    public static final int list_item = 2131362069;
    public static final int masked = 2131362089;
    public static final int media_actions = 2131362090;
    public static final int message = 2131362095;
    public static final int middle = 2131362097;
    public static final int mini = 2131362098;
    public static final int month_bar = 2131362099;
    public static final int month_drop_select = 2131362100;
    public static final int month_grid = 2131362101;
    public static final int month_next = 2131362102;
    public static final int month_pager = 2131362103;
    public static final int month_previous = 2131362104;
    public static final int mtrl_card_checked_layer_id = 2131362105;
    public static final int mtrl_child_content_container = 2131362106;
    public static final int mtrl_internal_children_alpha_tag = 2131362107;
    public static final int multiply = 2131362108;
    public static final int navigation_header_container = 2131362114;
    public static final int never = 2131362115;
    public static final int none = 2131362118;
    public static final int normal = 2131362119;
    public static final int notification_background = 2131362120;
    public static final int notification_main_column = 2131362121;
    public static final int notification_main_column_container = 2131362122;
    public static final int off = 2131362123;
    public static final int on = 2131362124;
    public static final int outline = 2131362126;
    public static final int packed = 2131362127;
    public static final int parallax = 2131362129;
    public static final int parent = 2131362130;
    public static final int parentPanel = 2131362131;
    public static final int parentRelative = 2131362132;
    public static final int parent_matrix = 2131362133;
    public static final int password_toggle = 2131362134;
    public static final int path = 2131362135;
    public static final int pathRelative = 2131362136;
    public static final int percent = 2131362139;
    public static final int pin = 2131362140;
    public static final int position = 2131362141;
    public static final int positionX = 2131362142;
    public static final int positionY = 2131362143;
    public static final int progressBar = 2131362144;
    public static final int progress_circular = 2131362146;
    public static final int progress_horizontal = 2131362147;
    public static final int radio = 2131362149;
    public static final int rectangles = 2131362157;
    public static final int reverseSawtooth = 2131362161;
    public static final int right = 2131362163;
    public static final int right_icon = 2131362164;
    public static final int right_side = 2131362165;
    public static final int rounded = 2131362174;
    public static final int save_image_matrix = 2131362175;
    public static final int save_non_transition_alpha = 2131362176;
    public static final int save_scale_type = 2131362177;
    public static final int sawtooth = 2131362178;
    public static final int scale = 2131362180;
    public static final int screen = 2131362181;
    public static final int scrollIndicatorDown = 2131362183;
    public static final int scrollIndicatorUp = 2131362184;
    public static final int scrollView = 2131362185;
    public static final int scrollable = 2131362186;
    public static final int search_badge = 2131362187;
    public static final int search_bar = 2131362188;
    public static final int search_button = 2131362189;
    public static final int search_close_btn = 2131362190;
    public static final int search_edit_frame = 2131362191;
    public static final int search_go_btn = 2131362192;
    public static final int search_mag_icon = 2131362193;
    public static final int search_plate = 2131362194;
    public static final int search_src_text = 2131362195;
    public static final int search_voice_btn = 2131362196;
    public static final int select_dialog_listview = 2131362197;
    public static final int selected = 2131362198;
    public static final int shortcut = 2131362199;
    public static final int showCustom = 2131362200;
    public static final int showHome = 2131362201;
    public static final int showTitle = 2131362202;
    public static final int sin = 2131362203;
    public static final int sizeX = 2131362204;
    public static final int sizeY = 2131362205;
    public static final int slide = 2131362207;
    public static final int smallLabel = 2131362209;
    public static final int snackbar_action = 2131362210;
    public static final int snackbar_text = 2131362211;
    public static final int spacer = 2131362215;
    public static final int spline = 2131362216;
    public static final int split_action_bar = 2131362217;
    public static final int spread = 2131362218;
    public static final int spread_inside = 2131362219;
    public static final int square = 2131362220;
    public static final int src_atop = 2131362221;
    public static final int src_in = 2131362222;
    public static final int src_over = 2131362223;
    public static final int standard = 2131362225;
    public static final int start = 2131362229;
    public static final int startHorizontal = 2131362230;
    public static final int startVertical = 2131362231;
    public static final int status_bar_latest_event_content = 2131362232;
    public static final int stop = 2131362233;
    public static final int stretch = 2131362234;
    public static final int submenuarrow = 2131362235;
    public static final int submit_area = 2131362236;
    public static final int tabMode = 2131362237;
    public static final int tag_accessibility_actions = 2131362238;
    public static final int tag_accessibility_clickable_spans = 2131362239;
    public static final int tag_accessibility_heading = 2131362240;
    public static final int tag_accessibility_pane_title = 2131362241;
    public static final int tag_screen_reader_focusable = 2131362242;
    public static final int tag_transition_group = 2131362243;
    public static final int tag_unhandled_key_event_manager = 2131362244;
    public static final int tag_unhandled_key_listeners = 2131362245;
    public static final int text = 2131362246;
    /**
     * text (2131362246) and text2 (2131362247) are adjacent but distinct, and both differ from
     * action_text and snackbar_text.
     */
    public static final int text2 = 2131362247;
    public static final int textSpacerNoButtons = 2131362249;
    public static final int textSpacerNoTitle = 2131362250;
    public static final int text_input_end_icon = 2131362252;
    public static final int text_input_start_icon = 2131362253;
    public static final int textinput_counter = 2131362254;
    public static final int textinput_error = 2131362255;
    public static final int textinput_helper_text = 2131362256;
    public static final int time = 2131362257;
    public static final int title = 2131362258;
    public static final int titleDividerNoCustom = 2131362259;
    public static final int title_template = 2131362260;
    public static final int top = 2131362263;
    public static final int topPanel = 2131362264;
    public static final int touch_outside = 2131362265;
    public static final int transition_current_scene = 2131362268;
    public static final int transition_layout_save = 2131362269;
    public static final int transition_position = 2131362270;
    public static final int transition_scene_layoutid_cache = 2131362271;
    public static final int transition_transform = 2131362272;
    public static final int triangle = 2131362273;
    public static final int unchecked = 2131362317;
    public static final int uniform = 2131362318;
    public static final int unlabeled = 2131362320;
    public static final int up = 2131362321;
    public static final int useLogo = 2131362322;
    public static final int view_offset_helper = 2131362323;
    public static final int visible = 2131362324;
    public static final int withText = 2131362327;
    /**
     * wrap (2131362328) and wrap_content (2131362329) are separate ids; wrap_content holds the
     * largest value in the class.
     */
    public static final int wrap = 2131362328;
    public static final int wrap_content = 2131362329;

    // assigned here so they are not inlined as compile-time constants
    static {
        // Runs once, at class initialization; until it finishes, these seven fields hold the
        // default 0, which no field in this class uses as its id. Removing an assignment,
        // repeating one, or adding an initializer to one of their declarations above stops the
        // class from compiling. iv_icon (2131362041) and iv_loading (2131362043) sit between
        // item_touch_helper_previous_elevation (2131362020) and jumpToEnd (2131362057), which
        // keeps the strict rising order of the table.
        iv_icon = 2131362041;
        iv_loading = 2131362043;
        // tv_cancel through tv_msg take values from 2131362280 to 2131362302. They land between
        // triangle (2131362273) and unchecked (2131362317), so they collide with none of the
        // declared constants.
        tv_cancel = 2131362280;
        tv_confirm = 2131362289;
        tv_des = 2131362291;
        tv_loading = 2131362296;
        tv_msg = 2131362302;
    }
}
