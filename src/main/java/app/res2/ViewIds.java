/*
 * Lists integer ids that the trailing comments label as view ids, each a compile-time constant
 * with no behaviour or shared state. The values strictly increase down the class, so all of them
 * are distinct, but they come in consecutive runs separated by gaps of varying width. There are no
 * methods, so no call order applies; readers take the fields directly.
 */
package app.res2;

/**
 * Each field is a constant variable, so its value is inlined into every class compiled against it;
 * renumbering a field here without rebuilding the readers leaves them holding the old number.
 */
public final class ViewIds {
    /**
     * AD and Default come first because their values, 2131361792 and 2131361795, are the two
     * lowest here; the next value, 2131361838 for action0, is 43 higher.
     */
    public static final int AD = 2131361792; // id/AD
    public static final int Default = 2131361795; // id/Default
    /**
     * From action0 at 2131361838 to activity_chooser_view_content at 2131361858 the values are
     * consecutive, 21 ids with no gap.
     */
    public static final int action0 = 2131361838; // id/action0
    public static final int action_bar = 2131361839; // id/action_bar
    public static final int action_bar_activity_content = 2131361840; // id/action_bar_activity_content
    public static final int action_bar_container = 2131361841; // id/action_bar_container
    public static final int action_bar_root = 2131361842; // id/action_bar_root
    public static final int action_bar_spinner = 2131361843; // id/action_bar_spinner
    public static final int action_bar_subtitle = 2131361844; // id/action_bar_subtitle
    public static final int action_bar_title = 2131361845; // id/action_bar_title
    public static final int action_close = 2131361846; // id/action_close
    public static final int action_container = 2131361847; // id/action_container
    public static final int action_context_bar = 2131361848; // id/action_context_bar
    public static final int action_divider = 2131361849; // id/action_divider
    public static final int action_image = 2131361850; // id/action_image
    public static final int action_menu_divider = 2131361851; // id/action_menu_divider
    public static final int action_menu_presenter = 2131361852; // id/action_menu_presenter
    public static final int action_mode_bar = 2131361853; // id/action_mode_bar
    public static final int action_mode_bar_stub = 2131361854; // id/action_mode_bar_stub
    public static final int action_mode_close_button = 2131361855; // id/action_mode_close_button
    public static final int action_text = 2131361856; // id/action_text
    public static final int actions = 2131361857; // id/actions
    public static final int activity_chooser_view_content = 2131361858; // id/activity_chooser_view_content
    /**
     * add is 2131361861, three above activity_chooser_view_content, so the previous run ends here.
     */
    public static final int add = 2131361861; // id/add
    public static final int alertTitle = 2131361864; // id/alertTitle
    public static final int appBarLayout = 2131361871; // id/appBarLayout
    /**
     * async and auto are adjacent at 2131361873 and 2131361874, and blocking and bottom are
     * adjacent at 2131361882 and 2131361883, with a gap of eight between the pairs.
     */
    public static final int async = 2131361873; // id/async
    public static final int auto = 2131361874; // id/auto
    public static final int blocking = 2131361882; // id/blocking
    public static final int bottom = 2131361883; // id/bottom
    /**
     * btnAction is 2131361891 and btnBack is 2131361893, so the value between them is not a field
     * here; btnBack and btnRefresh (2131361894) are adjacent.
     */
    public static final int btnAction = 2131361891; // id/btnAction
    public static final int btnBack = 2131361893; // id/btnBack
    public static final int btnRefresh = 2131361894; // id/btnRefresh
    public static final int buttonPanel = 2131361897; // id/buttonPanel
    public static final int cancel_action = 2131361900; // id/cancel_action
    public static final int center = 2131361902; // id/center
    public static final int checkbox = 2131361907; // id/checkbox
    public static final int chronometer = 2131361911; // id/chronometer
    /**
     * container through coordinator run one apart from 2131361937 to 2131361940, and custom then
     * skips to 2131361942.
     */
    public static final int container = 2131361937; // id/container
    public static final int content = 2131361938; // id/content
    public static final int contentPanel = 2131361939; // id/contentPanel
    public static final int coordinator = 2131361940; // id/coordinator
    public static final int custom = 2131361942; // id/custom
    public static final int customPanel = 2131361943; // id/customPanel
    public static final int decor_content_parent = 2131361951; // id/decor_content_parent
    public static final int default_activity_button = 2131361952; // id/default_activity_button
    /**
     * The five design_ fields run without a gap from 2131361954 to 2131361958.
     */
    public static final int design_bottom_sheet = 2131361954; // id/design_bottom_sheet
    public static final int design_menu_item_action_area = 2131361955; // id/design_menu_item_action_area
    public static final int design_menu_item_action_area_stub = 2131361956; // id/design_menu_item_action_area_stub
    public static final int design_menu_item_text = 2131361957; // id/design_menu_item_text
    public static final int design_navigation_view = 2131361958; // id/design_navigation_view
    /**
     * edit_query, emptyView, end and end_padder take 2131361972 to 2131361975 in that order.
     */
    public static final int edit_query = 2131361972; // id/edit_query
    public static final int emptyView = 2131361973; // id/emptyView
    public static final int end = 2131361974; // id/end
    public static final int end_padder = 2131361975; // id/end_padder
    public static final int expand_activities_button = 2131361979; // id/expand_activities_button
    public static final int expanded_menu = 2131361980; // id/expanded_menu
    public static final int fill = 2131361982; // id/fill
    public static final int filled = 2131361985; // id/filled
    public static final int fixed = 2131361988; // id/fixed
    public static final int forever = 2131361990; // id/forever
    public static final int ghost_view = 2131361991; // id/ghost_view
    public static final int glide_custom_view_target_tag = 2131361992; // id/glide_custom_view_target_tag
    public static final int gone = 2131361993; // id/gone
    public static final int group_divider = 2131361996; // id/group_divider
    public static final int home = 2131362001; // id/home
    public static final int icon = 2131362003; // id/icon
    public static final int icon_group = 2131362004; // id/icon_group
    /**
     * image through info run from 2131362008 to 2131362016 with no gap, including the seven imv
     * fields from 2131362009 to 2131362015; invisible then skips to 2131362018.
     */
    public static final int image = 2131362008; // id/image
    public static final int imvAdClose = 2131362009; // id/imvAdClose
    public static final int imvAdFlag = 2131362010; // id/imvAdFlag
    public static final int imvDownload = 2131362011; // id/imvDownload
    public static final int imvIcon = 2131362012; // id/imvIcon
    public static final int imvPhoto = 2131362013; // id/imvPhoto
    public static final int imvStar = 2131362014; // id/imvStar
    public static final int imvTopFlag = 2131362015; // id/imvTopFlag
    public static final int info = 2131362016; // id/info
    public static final int invisible = 2131362018; // id/invisible
    public static final int italic = 2131362019; // id/italic
    public static final int item_touch_helper_previous_elevation = 2131362020; // id/item_touch_helper_previous_elevation
    /**
     * labeled is 2131362059, 39 above item_touch_helper_previous_elevation at 2131362020; the
     * values in that span are not fields of this class.
     */
    public static final int labeled = 2131362059; // id/labeled
    public static final int largeLabel = 2131362061; // id/largeLabel
    public static final int left = 2131362062; // id/left
    /**
     * line1 and line3 hold adjacent values, 2131362065 and 2131362066, so the digit in a name says
     * nothing about its value.
     */
    public static final int line1 = 2131362065; // id/line1
    public static final int line3 = 2131362066; // id/line3
    public static final int listMode = 2131362068; // id/listMode
    public static final int list_item = 2131362069; // id/list_item
    /**
     * loadingView is 2131362084, fifteen above list_item at 2131362069.
     */
    public static final int loadingView = 2131362084; // id/loadingView
    public static final int masked = 2131362089; // id/masked
    public static final int media_actions = 2131362090; // id/media_actions
    public static final int message = 2131362095; // id/message
    public static final int mini = 2131362098; // id/mini
    /**
     * mtrl_child_content_container, mtrl_internal_children_alpha_tag and multiply are consecutive,
     * from 2131362106 to 2131362108.
     */
    public static final int mtrl_child_content_container = 2131362106; // id/mtrl_child_content_container
    public static final int mtrl_internal_children_alpha_tag = 2131362107; // id/mtrl_internal_children_alpha_tag
    public static final int multiply = 2131362108; // id/multiply
    public static final int navigation_header_container = 2131362114; // id/navigation_header_container
    public static final int none = 2131362118; // id/none
    public static final int normal = 2131362119; // id/normal
    /**
     * notification_background, notification_main_column and notification_main_column_container are
     * consecutive from 2131362120 to 2131362122, directly after none and normal at 2131362118 and
     * 2131362119.
     */
    public static final int notification_background = 2131362120; // id/notification_background
    public static final int notification_main_column = 2131362121; // id/notification_main_column
    public static final int notification_main_column_container = 2131362122; // id/notification_main_column_container
    public static final int outline = 2131362126; // id/outline
    public static final int packed = 2131362127; // id/packed
    /**
     * parallax, parent and parentPanel run from 2131362129 to 2131362131, and parent_matrix then
     * skips to 2131362133.
     */
    public static final int parallax = 2131362129; // id/parallax
    public static final int parent = 2131362130; // id/parent
    public static final int parentPanel = 2131362131; // id/parentPanel
    public static final int parent_matrix = 2131362133; // id/parent_matrix
    public static final int percent = 2131362139; // id/percent
    public static final int pin = 2131362140; // id/pin
    /**
     * progress_circular and progress_horizontal are adjacent, 2131362146 and 2131362147.
     */
    public static final int progress_circular = 2131362146; // id/progress_circular
    public static final int progress_horizontal = 2131362147; // id/progress_horizontal
    public static final int radio = 2131362149; // id/radio
    /**
     * right, right_icon and right_side are consecutive from 2131362163, fourteen above radio at
     * 2131362149.
     */
    public static final int right = 2131362163; // id/right
    public static final int right_icon = 2131362164; // id/right_icon
    public static final int right_side = 2131362165; // id/right_side
    /**
     * rlvAppList and rlvBannerList are adjacent at 2131362172 and 2131362173.
     */
    public static final int rlvAppList = 2131362172; // id/rlvAppList
    public static final int rlvBannerList = 2131362173; // id/rlvBannerList
    /**
     * The three save_ fields take 2131362175 to 2131362177, and screen follows four later at
     * 2131362181.
     */
    public static final int save_image_matrix = 2131362175; // id/save_image_matrix
    public static final int save_non_transition_alpha = 2131362176; // id/save_non_transition_alpha
    public static final int save_scale_type = 2131362177; // id/save_scale_type
    public static final int screen = 2131362181; // id/screen
    /**
     * From scrollIndicatorDown at 2131362183 to shortcut at 2131362199, each value is one above
     * the one before: seventeen ids, including all ten search_ fields.
     */
    public static final int scrollIndicatorDown = 2131362183; // id/scrollIndicatorDown
    public static final int scrollIndicatorUp = 2131362184; // id/scrollIndicatorUp
    public static final int scrollView = 2131362185; // id/scrollView
    public static final int scrollable = 2131362186; // id/scrollable
    public static final int search_badge = 2131362187; // id/search_badge
    public static final int search_bar = 2131362188; // id/search_bar
    public static final int search_button = 2131362189; // id/search_button
    public static final int search_close_btn = 2131362190; // id/search_close_btn
    public static final int search_edit_frame = 2131362191; // id/search_edit_frame
    public static final int search_go_btn = 2131362192; // id/search_go_btn
    public static final int search_mag_icon = 2131362193; // id/search_mag_icon
    public static final int search_plate = 2131362194; // id/search_plate
    public static final int search_src_text = 2131362195; // id/search_src_text
    public static final int search_voice_btn = 2131362196; // id/search_voice_btn
    public static final int select_dialog_listview = 2131362197; // id/select_dialog_listview
    public static final int selected = 2131362198; // id/selected
    public static final int shortcut = 2131362199; // id/shortcut
    public static final int smallLabel = 2131362209; // id/smallLabel
    /**
     * snackbar_action and snackbar_text are adjacent at 2131362210 and 2131362211, one after
     * smallLabel at 2131362209.
     */
    public static final int snackbar_action = 2131362210; // id/snackbar_action
    public static final int snackbar_text = 2131362211; // id/snackbar_text
    public static final int spacer = 2131362215; // id/spacer
    public static final int split_action_bar = 2131362217; // id/split_action_bar
    public static final int spread = 2131362218; // id/spread
    public static final int spread_inside = 2131362219; // id/spread_inside
    /**
     * src_atop, src_in and src_over are consecutive, from 2131362221 to 2131362223.
     */
    public static final int src_atop = 2131362221; // id/src_atop
    public static final int src_in = 2131362222; // id/src_in
    public static final int src_over = 2131362223; // id/src_over
    public static final int start = 2131362229; // id/start
    public static final int status_bar_latest_event_content = 2131362232; // id/status_bar_latest_event_content
    /**
     * stretch, submenuarrow, submit_area and tabMode run from 2131362234 to 2131362237.
     */
    public static final int stretch = 2131362234; // id/stretch
    public static final int submenuarrow = 2131362235; // id/submenuarrow
    public static final int submit_area = 2131362236; // id/submit_area
    public static final int tabMode = 2131362237; // id/tabMode
    /**
     * The three tag_ fields run from 2131362243 to 2131362245, and text and text2 follow at once
     * with 2131362246 and 2131362247.
     */
    public static final int tag_transition_group = 2131362243; // id/tag_transition_group
    public static final int tag_unhandled_key_event_manager = 2131362244; // id/tag_unhandled_key_event_manager
    public static final int tag_unhandled_key_listeners = 2131362245; // id/tag_unhandled_key_listeners
    public static final int text = 2131362246; // id/text
    public static final int text2 = 2131362247; // id/text2
    public static final int textSpacerNoButtons = 2131362249; // id/textSpacerNoButtons
    public static final int textSpacerNoTitle = 2131362250; // id/textSpacerNoTitle
    /**
     * textinput_counter, textinput_error and textinput_helper_text run from 2131362254 to
     * 2131362256, and time, title, titleDividerNoCustom and title_template continue the run to
     * 2131362260.
     */
    public static final int textinput_counter = 2131362254; // id/textinput_counter
    public static final int textinput_error = 2131362255; // id/textinput_error
    public static final int textinput_helper_text = 2131362256; // id/textinput_helper_text
    public static final int time = 2131362257; // id/time
    public static final int title = 2131362258; // id/title
    public static final int titleDividerNoCustom = 2131362259; // id/titleDividerNoCustom
    public static final int title_template = 2131362260; // id/title_template
    /**
     * toolbar, top, topPanel and touch_outside take 2131362262 to 2131362265, skipping one value
     * after title_template.
     */
    public static final int toolbar = 2131362262; // id/toolbar
    public static final int top = 2131362263; // id/top
    public static final int topPanel = 2131362264; // id/topPanel
    public static final int touch_outside = 2131362265; // id/touch_outside
    /**
     * The five transition_ fields take 2131362268 to 2131362272 in name order.
     */
    public static final int transition_current_scene = 2131362268; // id/transition_current_scene
    public static final int transition_layout_save = 2131362269; // id/transition_layout_save
    public static final int transition_position = 2131362270; // id/transition_position
    public static final int transition_scene_layoutid_cache = 2131362271; // id/transition_scene_layoutid_cache
    public static final int transition_transform = 2131362272; // id/transition_transform
    /**
     * txvDownloads is 2131362312, forty above transition_transform, and the five txv fields then
     * run consecutively to txvTitle at 2131362316.
     */
    public static final int txvDownloads = 2131362312; // id/txvDownloads
    public static final int txvName = 2131362313; // id/txvName
    public static final int txvNew = 2131362314; // id/txvNew
    public static final int txvRate = 2131362315; // id/txvRate
    public static final int txvTitle = 2131362316; // id/txvTitle
    /**
     * uniform is 2131362318, unlabeled 2131362320 and up 2131362321; the skipped 2131362319 is not
     * a field here.
     */
    public static final int uniform = 2131362318; // id/uniform
    public static final int unlabeled = 2131362320; // id/unlabeled
    public static final int up = 2131362321; // id/up
    public static final int view_offset_helper = 2131362323; // id/view_offset_helper
    public static final int visible = 2131362324; // id/visible
    public static final int wrap = 2131362328; // id/wrap
    /**
     * wrap_content closes the class with the highest value, 2131362329, one above wrap; any field
     * added after it must be larger to keep the values ascending.
     */
    public static final int wrap_content = 2131362329; // id/wrap_content
}
