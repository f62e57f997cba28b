/*
 * Holds named int constants and nothing else: the class has no methods, no instance state and no
 * setup beyond the constant initializers, so it only supplies fixed values to code elsewhere.
 * Every field is public static final with a literal initializer, which makes it a compile-time
 * constant that the Java compiler copies into each class reading it. The values are distinct, rise
 * strictly from the first field to the last, and all carry 0x7F07 in their upper 16 bits, so only
 * the lower half tells them apart. There is no shared mutable state and no required order of use.
 */
package d.g.a.c;

/**
 * Declared final, so it cannot be extended and is only read through its static fields. Because the
 * fields are constant variables, a reference such as Dimen.mtrl_btn_z in another class compiles to
 * the literal 0x7F070395, so editing a value here changes nothing in already compiled callers
 * until they are rebuilt as well. The same property lets these names serve as case labels in a
 * switch, where two labels with one value fail to compile, which is one reason the values must
 * stay distinct.
 */
public final class Dimen
{
    /**
     * Smallest value in the class: 0x7F070294, or 2131165844 in decimal, the form logs and
     * debuggers show for an int. It opens a run in which each of the 79 fields through
     * action_bar_size is exactly one above the field before, so that run ends at 0x7F070294 + 78 =
     * 0x7F0702E2.
     */
    public static final int abc_action_bar_content_inset_material = 0x7F070294;
    
    public static final int abc_action_bar_content_inset_with_nav = 0x7F070295;
    
    public static final int abc_action_bar_default_height_material = 0x7F070296;
    
    public static final int abc_action_bar_default_padding_end_material = 0x7F070297;
    
    public static final int abc_action_bar_default_padding_start_material = 0x7F070298;
    
    public static final int abc_action_bar_elevation_material = 0x7F070299;
    
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7F07029A;
    
    public static final int abc_action_bar_overflow_padding_end_material = 0x7F07029B;
    
    public static final int abc_action_bar_overflow_padding_start_material = 0x7F07029C;
    
    public static final int abc_action_bar_stacked_max_height = 0x7F07029D;
    
    public static final int abc_action_bar_stacked_tab_max_width = 0x7F07029E;
    
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7F07029F;
    
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7F0702A0;
    
    public static final int abc_action_button_min_height_material = 0x7F0702A1;
    
    public static final int abc_action_button_min_width_material = 0x7F0702A2;
    
    public static final int abc_action_button_min_width_overflow_material = 0x7F0702A3;
    
    public static final int abc_alert_dialog_button_bar_height = 0x7F0702A4;
    
    public static final int abc_alert_dialog_button_dimen = 0x7F0702A5;
    
    /**
     * Shares its suffix with compat_button_inset_horizontal_material further down, but the values
     * differ, 0x7F0702A6 here against 0x7F07030A there, so swapping one prefix for the other in
     * calling code selects a different constant.
     */
    public static final int abc_button_inset_horizontal_material = 0x7F0702A6;
    
    public static final int abc_button_inset_vertical_material = 0x7F0702A7;
    
    public static final int abc_button_padding_horizontal_material = 0x7F0702A8;
    
    public static final int abc_button_padding_vertical_material = 0x7F0702A9;
    
    public static final int abc_cascading_menus_min_smallest_width = 0x7F0702AA;
    
    public static final int abc_config_prefDialogWidth = 0x7F0702AB;
    
    public static final int abc_control_corner_material = 0x7F0702AC;
    
    public static final int abc_control_inset_material = 0x7F0702AD;
    
    public static final int abc_control_padding_material = 0x7F0702AE;
    
    public static final int abc_dialog_corner_radius_material = 0x7F0702AF;
    
    public static final int abc_dialog_fixed_height_major = 0x7F0702B0;
    
    public static final int abc_dialog_fixed_height_minor = 0x7F0702B1;
    
    public static final int abc_dialog_fixed_width_major = 0x7F0702B2;
    
    public static final int abc_dialog_fixed_width_minor = 0x7F0702B3;
    
    public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7F0702B4;
    
    public static final int abc_dialog_list_padding_top_no_title = 0x7F0702B5;
    
    public static final int abc_dialog_min_width_major = 0x7F0702B6;
    
    public static final int abc_dialog_min_width_minor = 0x7F0702B7;
    
    public static final int abc_dialog_padding_material = 0x7F0702B8;
    
    public static final int abc_dialog_padding_top_material = 0x7F0702B9;
    
    public static final int abc_dialog_title_divider_material = 0x7F0702BA;
    
    /**
     * Not the same constant as disabled_alpha_material_dark further down: this one is 0x7F0702BB
     * and that one is 0x7F070341, so the prefix is part of the identity and cannot be dropped.
     */
    public static final int abc_disabled_alpha_material_dark = 0x7F0702BB;
    
    public static final int abc_disabled_alpha_material_light = 0x7F0702BC;
    
    public static final int abc_dropdownitem_icon_width = 0x7F0702BD;
    
    public static final int abc_dropdownitem_text_padding_left = 0x7F0702BE;
    
    public static final int abc_dropdownitem_text_padding_right = 0x7F0702BF;
    
    public static final int abc_edit_text_inset_bottom_material = 0x7F0702C0;
    
    public static final int abc_edit_text_inset_horizontal_material = 0x7F0702C1;
    
    public static final int abc_edit_text_inset_top_material = 0x7F0702C2;
    
    public static final int abc_floating_window_z = 0x7F0702C3;
    
    public static final int abc_list_item_height_large_material = 0x7F0702C4;
    
    public static final int abc_list_item_height_material = 0x7F0702C5;
    
    public static final int abc_list_item_height_small_material = 0x7F0702C6;
    
    public static final int abc_list_item_padding_horizontal_material = 0x7F0702C7;
    
    public static final int abc_panel_menu_list_width = 0x7F0702C8;
    
    public static final int abc_progress_bar_height_material = 0x7F0702C9;
    
    public static final int abc_search_view_preferred_height = 0x7F0702CA;
    
    public static final int abc_search_view_preferred_width = 0x7F0702CB;
    
    public static final int abc_seekbar_track_background_height_material = 0x7F0702CC;
    
    public static final int abc_seekbar_track_progress_height_material = 0x7F0702CD;
    
    public static final int abc_select_dialog_padding_start_material = 0x7F0702CE;
    
    public static final int abc_switch_padding = 0x7F0702CF;
    
    /**
     * First of 18 consecutive fields sharing the abc_text_size_ prefix, 0x7F0702D0 through
     * 0x7F0702E1. Their values follow the order of the name suffixes, so body_1 gets 0x7F0702D0,
     * body_2 gets 0x7F0702D1, and display_1 to display_4 take 0x7F0702D4 to 0x7F0702D7.
     */
    public static final int abc_text_size_body_1_material = 0x7F0702D0;
    
    public static final int abc_text_size_body_2_material = 0x7F0702D1;
    
    public static final int abc_text_size_button_material = 0x7F0702D2;
    
    public static final int abc_text_size_caption_material = 0x7F0702D3;
    
    public static final int abc_text_size_display_1_material = 0x7F0702D4;
    
    public static final int abc_text_size_display_2_material = 0x7F0702D5;
    
    public static final int abc_text_size_display_3_material = 0x7F0702D6;
    
    public static final int abc_text_size_display_4_material = 0x7F0702D7;
    
    public static final int abc_text_size_headline_material = 0x7F0702D8;
    
    public static final int abc_text_size_large_material = 0x7F0702D9;
    
    public static final int abc_text_size_medium_material = 0x7F0702DA;
    
    public static final int abc_text_size_menu_header_material = 0x7F0702DB;
    
    public static final int abc_text_size_menu_material = 0x7F0702DC;
    
    public static final int abc_text_size_small_material = 0x7F0702DD;
    
    public static final int abc_text_size_subhead_material = 0x7F0702DE;
    
    public static final int abc_text_size_subtitle_material_toolbar = 0x7F0702DF;
    
    public static final int abc_text_size_title_material = 0x7F0702E0;
    
    public static final int abc_text_size_title_material_toolbar = 0x7F0702E1;
    
    /**
     * Last field of the opening run, 0x7F070294 + 78. It is also one of three distinct values
     * among fields whose names mention a bar or toolbar height:
     * abc_action_bar_default_height_material is 0x7F070296 and mtrl_toolbar_default_height is
     * 0x7F07040B.
     */
    public static final int action_bar_size = 0x7F0702E2;
    
    /**
     * First break in the sequence: the value jumps by 6, from 0x7F0702E2 to 0x7F0702E8, so code
     * that reaches one constant by adding an offset to another lands on a number no field here
     * holds.
     */
    public static final int appcompat_dialog_background_inset = 0x7F0702E8;
    
    /**
     * Steps 29 above the previous field (0x7F0702E8 to 0x7F070305) and starts a run of three
     * consecutive values ending at 0x7F070307.
     */
    public static final int cardview_compat_inset_shadow = 0x7F070305;
    
    public static final int cardview_default_elevation = 0x7F070306;
    
    public static final int cardview_default_radius = 0x7F070307;
    
    /**
     * Resumes 3 above cardview_default_radius (0x7F070307 to 0x7F07030A); the eight fields from
     * here through default_dimension rise by one each, ending at 0x7F07030A + 7 = 0x7F070311.
     */
    public static final int compat_button_inset_horizontal_material = 0x7F07030A;
    
    public static final int compat_button_inset_vertical_material = 0x7F07030B;
    
    public static final int compat_button_padding_horizontal_material = 0x7F07030C;
    
    public static final int compat_button_padding_vertical_material = 0x7F07030D;
    
    /**
     * Counterpart by suffix of abc_control_corner_material, yet 0x7F07030E here against 0x7F0702AC
     * there; the two names are separate constants.
     */
    public static final int compat_control_corner_material = 0x7F07030E;
    
    public static final int compat_notification_large_icon_max_height = 0x7F07030F;
    
    public static final int compat_notification_large_icon_max_width = 0x7F070310;
    
    public static final int default_dimension = 0x7F070311;
    
    /**
     * Skips one value after default_dimension (0x7F070311 to 0x7F070313), then 48 fields rise by
     * one each through disabled_alpha_material_light, ending at 0x7F070313 + 47 = 0x7F070342.
     */
    public static final int design_appbar_elevation = 0x7F070313;
    
    public static final int design_bottom_navigation_active_item_max_width = 0x7F070314;
    
    public static final int design_bottom_navigation_active_item_min_width = 0x7F070315;
    
    public static final int design_bottom_navigation_active_text_size = 0x7F070316;
    
    public static final int design_bottom_navigation_elevation = 0x7F070317;
    
    public static final int design_bottom_navigation_height = 0x7F070318;
    
    public static final int design_bottom_navigation_icon_size = 0x7F070319;
    
    public static final int design_bottom_navigation_item_max_width = 0x7F07031A;
    
    public static final int design_bottom_navigation_item_min_width = 0x7F07031B;
    
    public static final int design_bottom_navigation_margin = 0x7F07031C;
    
    public static final int design_bottom_navigation_shadow_height = 0x7F07031D;
    
    public static final int design_bottom_navigation_text_size = 0x7F07031E;
    
    public static final int design_bottom_sheet_elevation = 0x7F07031F;
    
    public static final int design_bottom_sheet_modal_elevation = 0x7F070320;
    
    public static final int design_bottom_sheet_peek_height_min = 0x7F070321;
    
    public static final int design_fab_border_width = 0x7F070322;
    
    /**
     * Differs from mtrl_fab_elevation further down, 0x7F070323 here against 0x7F0703DC there, even
     * though both names end in fab_elevation.
     */
    public static final int design_fab_elevation = 0x7F070323;
    
    public static final int design_fab_image_size = 0x7F070324;
    
    public static final int design_fab_size_mini = 0x7F070325;
    
    public static final int design_fab_size_normal = 0x7F070326;
    
    public static final int design_fab_translation_z_hovered_focused = 0x7F070327;
    
    public static final int design_fab_translation_z_pressed = 0x7F070328;
    
    /**
     * Same suffix as mtrl_navigation_elevation but a different value, 0x7F070329 here against
     * 0x7F0703EA there.
     */
    public static final int design_navigation_elevation = 0x7F070329;
    
    public static final int design_navigation_icon_padding = 0x7F07032A;
    
    public static final int design_navigation_icon_size = 0x7F07032B;
    
    public static final int design_navigation_item_horizontal_padding = 0x7F07032C;
    
    public static final int design_navigation_item_icon_padding = 0x7F07032D;
    
    public static final int design_navigation_max_width = 0x7F07032E;
    
    public static final int design_navigation_padding_bottom = 0x7F07032F;
    
    public static final int design_navigation_separator_vertical_padding = 0x7F070330;
    
    public static final int design_snackbar_action_inline_max_width = 0x7F070331;
    
    /**
     * Its mtrl_snackbar_ namesake holds 0x7F0703FD, while this one is 0x7F070332; callers must
     * pick the prefix they mean.
     */
    public static final int design_snackbar_action_text_color_alpha = 0x7F070332;
    
    public static final int design_snackbar_background_corner_radius = 0x7F070333;
    
    public static final int design_snackbar_elevation = 0x7F070334;
    
    public static final int design_snackbar_extra_spacing_horizontal = 0x7F070335;
    
    public static final int design_snackbar_max_width = 0x7F070336;
    
    public static final int design_snackbar_min_width = 0x7F070337;
    
    public static final int design_snackbar_padding_horizontal = 0x7F070338;
    
    public static final int design_snackbar_padding_vertical = 0x7F070339;
    
    public static final int design_snackbar_padding_vertical_2lines = 0x7F07033A;
    
    public static final int design_snackbar_text_size = 0x7F07033B;
    
    public static final int design_tab_max_width = 0x7F07033C;
    
    public static final int design_tab_scrollable_min_width = 0x7F07033D;
    
    public static final int design_tab_text_size = 0x7F07033E;
    
    public static final int design_tab_text_size_2line = 0x7F07033F;
    
    public static final int design_textinput_caption_translate_y = 0x7F070340;
    
    /**
     * Paired with disabled_alpha_material_light just below; both differ from the abc_ fields of
     * the same suffix, 0x7F070341 and 0x7F070342 here against 0x7F0702BB and 0x7F0702BC.
     */
    public static final int disabled_alpha_material_dark = 0x7F070341;
    
    public static final int disabled_alpha_material_light = 0x7F070342;
    
    /**
     * Steps 6 above disabled_alpha_material_light (0x7F070342 to 0x7F070348); three consecutive
     * fields follow, ending at 0x7F07034A.
     */
    public static final int fastscroll_default_thickness = 0x7F070348;
    
    public static final int fastscroll_margin = 0x7F070349;
    
    public static final int fastscroll_minimum_range = 0x7F07034A;
    
    /**
     * Steps 5 above fastscroll_minimum_range (0x7F07034A to 0x7F07034F), then seven fields rise by
     * one each through hint_pressed_alpha_material_light at 0x7F070355.
     */
    public static final int highlight_alpha_material_colored = 0x7F07034F;
    
    public static final int highlight_alpha_material_dark = 0x7F070350;
    
    public static final int highlight_alpha_material_light = 0x7F070351;
    
    public static final int hint_alpha_material_dark = 0x7F070352;
    
    public static final int hint_alpha_material_light = 0x7F070353;
    
    public static final int hint_pressed_alpha_material_dark = 0x7F070354;
    
    public static final int hint_pressed_alpha_material_light = 0x7F070355;
    
    /**
     * Another step of 5 (0x7F070355 to 0x7F07035A), starting three consecutive fields that end at
     * 0x7F07035C.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7F07035A;
    
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7F07035B;
    
    public static final int item_touch_helper_swipe_escape_velocity = 0x7F07035C;
    
    /**
     * Steps 8 above the previous field (0x7F07035C to 0x7F070364); five consecutive fields end at
     * 0x7F070368. The material_ names come before mtrl_ ones because 'a' sorts below 't'.
     */
    public static final int material_emphasis_disabled = 0x7F070364;
    
    public static final int material_emphasis_high_type = 0x7F070365;
    
    public static final int material_emphasis_medium = 0x7F070366;
    
    public static final int material_text_view_test_line_height = 0x7F070367;
    
    public static final int material_text_view_test_line_height_override = 0x7F070368;
    
    /**
     * Steps 7 above the previous field (0x7F070368 to 0x7F07036F) and opens the longest run in the
     * class: 163 fields rising by one each through mtrl_transition_shared_axis_slide_distance,
     * ending at 0x7F07036F + 162 = 0x7F070411.
     */
    public static final int mtrl_alert_dialog_background_inset_bottom = 0x7F07036F;
    
    public static final int mtrl_alert_dialog_background_inset_end = 0x7F070370;
    
    public static final int mtrl_alert_dialog_background_inset_start = 0x7F070371;
    
    public static final int mtrl_alert_dialog_background_inset_top = 0x7F070372;
    
    public static final int mtrl_alert_dialog_picker_background_inset = 0x7F070373;
    
    public static final int mtrl_badge_horizontal_edge_offset = 0x7F070374;
    
    public static final int mtrl_badge_long_text_horizontal_padding = 0x7F070375;
    
    public static final int mtrl_badge_radius = 0x7F070376;
    
    public static final int mtrl_badge_text_horizontal_edge_offset = 0x7F070377;
    
    public static final int mtrl_badge_text_size = 0x7F070378;
    
    public static final int mtrl_badge_with_text_radius = 0x7F070379;
    
    /**
     * Sits just before mtrl_bottomappbar_fab_bottom_margin (0x7F07037A, then 0x7F07037B) because
     * names compare case-sensitively by character code, where 'O' (0x4F) is below '_' (0x5F);
     * names that differ only in case would be separate fields.
     */
    public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7F07037A;
    
    public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7F07037B;
    
    public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7F07037C;
    
    public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7F07037D;
    
    public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7F07037E;
    
    public static final int mtrl_bottomappbar_height = 0x7F07037F;
    
    public static final int mtrl_btn_corner_radius = 0x7F070380;
    
    public static final int mtrl_btn_dialog_btn_min_width = 0x7F070381;
    
    public static final int mtrl_btn_disabled_elevation = 0x7F070382;
    
    public static final int mtrl_btn_disabled_z = 0x7F070383;
    
    public static final int mtrl_btn_elevation = 0x7F070384;
    
    public static final int mtrl_btn_focused_z = 0x7F070385;
    
    public static final int mtrl_btn_hovered_z = 0x7F070386;
    
    public static final int mtrl_btn_icon_btn_padding_left = 0x7F070387;
    
    public static final int mtrl_btn_icon_padding = 0x7F070388;
    
    public static final int mtrl_btn_inset = 0x7F070389;
    
    public static final int mtrl_btn_letter_spacing = 0x7F07038A;
    
    public static final int mtrl_btn_padding_bottom = 0x7F07038B;
    
    public static final int mtrl_btn_padding_left = 0x7F07038C;
    
    public static final int mtrl_btn_padding_right = 0x7F07038D;
    
    public static final int mtrl_btn_padding_top = 0x7F07038E;
    
    public static final int mtrl_btn_pressed_z = 0x7F07038F;
    
    public static final int mtrl_btn_stroke_size = 0x7F070390;
    
    public static final int mtrl_btn_text_btn_icon_padding = 0x7F070391;
    
    public static final int mtrl_btn_text_btn_padding_left = 0x7F070392;
    
    public static final int mtrl_btn_text_btn_padding_right = 0x7F070393;
    
    public static final int mtrl_btn_text_size = 0x7F070394;
    
    /**
     * One above mtrl_btn_text_size (0x7F070394 to 0x7F070395), since 't' (0x74) sorts below 'z'
     * (0x7A) in the name order the values follow.
     */
    public static final int mtrl_btn_z = 0x7F070395;
    
    public static final int mtrl_calendar_action_height = 0x7F070396;
    
    public static final int mtrl_calendar_action_padding = 0x7F070397;
    
    public static final int mtrl_calendar_bottom_padding = 0x7F070398;
    
    public static final int mtrl_calendar_content_padding = 0x7F070399;
    
    /**
     * Not the same field as test_mtrl_calendar_day_cornerSize near the end: 0x7F07039A here
     * against 0x7F07046E there.
     */
    public static final int mtrl_calendar_day_corner = 0x7F07039A;
    
    public static final int mtrl_calendar_day_height = 0x7F07039B;
    
    public static final int mtrl_calendar_day_horizontal_padding = 0x7F07039C;
    
    public static final int mtrl_calendar_day_today_stroke = 0x7F07039D;
    
    public static final int mtrl_calendar_day_vertical_padding = 0x7F07039E;
    
    public static final int mtrl_calendar_day_width = 0x7F07039F;
    
    public static final int mtrl_calendar_days_of_week_height = 0x7F0703A0;
    
    public static final int mtrl_calendar_dialog_background_inset = 0x7F0703A1;
    
    public static final int mtrl_calendar_header_content_padding = 0x7F0703A2;
    
    public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7F0703A3;
    
    public static final int mtrl_calendar_header_divider_thickness = 0x7F0703A4;
    
    public static final int mtrl_calendar_header_height = 0x7F0703A5;
    
    public static final int mtrl_calendar_header_height_fullscreen = 0x7F0703A6;
    
    public static final int mtrl_calendar_header_selection_line_height = 0x7F0703A7;
    
    public static final int mtrl_calendar_header_text_padding = 0x7F0703A8;
    
    public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7F0703A9;
    
    public static final int mtrl_calendar_header_toggle_margin_top = 0x7F0703AA;
    
    public static final int mtrl_calendar_landscape_header_width = 0x7F0703AB;
    
    public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7F0703AC;
    
    public static final int mtrl_calendar_month_horizontal_padding = 0x7F0703AD;
    
    public static final int mtrl_calendar_month_vertical_padding = 0x7F0703AE;
    
    public static final int mtrl_calendar_navigation_bottom_padding = 0x7F0703AF;
    
    public static final int mtrl_calendar_navigation_height = 0x7F0703B0;
    
    public static final int mtrl_calendar_navigation_top_padding = 0x7F0703B1;
    
    public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7F0703B2;
    
    public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7F0703B3;
    
    public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7F0703B4;
    
    public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7F0703B5;
    
    public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7F0703B6;
    
    public static final int mtrl_calendar_text_input_padding_top = 0x7F0703B7;
    
    public static final int mtrl_calendar_title_baseline_to_top = 0x7F0703B8;
    
    public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7F0703B9;
    
    public static final int mtrl_calendar_year_corner = 0x7F0703BA;
    
    public static final int mtrl_calendar_year_height = 0x7F0703BB;
    
    public static final int mtrl_calendar_year_horizontal_padding = 0x7F0703BC;
    
    public static final int mtrl_calendar_year_vertical_padding = 0x7F0703BD;
    
    public static final int mtrl_calendar_year_width = 0x7F0703BE;
    
    public static final int mtrl_card_checked_icon_margin = 0x7F0703BF;
    
    public static final int mtrl_card_checked_icon_size = 0x7F0703C0;
    
    public static final int mtrl_card_corner_radius = 0x7F0703C1;
    
    public static final int mtrl_card_dragged_z = 0x7F0703C2;
    
    public static final int mtrl_card_elevation = 0x7F0703C3;
    
    public static final int mtrl_card_spacing = 0x7F0703C4;
    
    public static final int mtrl_chip_pressed_translation_z = 0x7F0703C5;
    
    public static final int mtrl_chip_text_size = 0x7F0703C6;
    
    public static final int mtrl_edittext_rectangle_top_offset = 0x7F0703C7;
    
    public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7F0703C8;
    
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7F0703C9;
    
    public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7F0703CA;
    
    public static final int mtrl_extended_fab_bottom_padding = 0x7F0703CB;
    
    public static final int mtrl_extended_fab_corner_radius = 0x7F0703CC;
    
    public static final int mtrl_extended_fab_disabled_elevation = 0x7F0703CD;
    
    public static final int mtrl_extended_fab_disabled_translation_z = 0x7F0703CE;
    
    public static final int mtrl_extended_fab_elevation = 0x7F0703CF;
    
    public static final int mtrl_extended_fab_end_padding = 0x7F0703D0;
    
    public static final int mtrl_extended_fab_end_padding_icon = 0x7F0703D1;
    
    public static final int mtrl_extended_fab_icon_size = 0x7F0703D2;
    
    public static final int mtrl_extended_fab_icon_text_spacing = 0x7F0703D3;
    
    public static final int mtrl_extended_fab_min_height = 0x7F0703D4;
    
    public static final int mtrl_extended_fab_min_width = 0x7F0703D5;
    
    public static final int mtrl_extended_fab_start_padding = 0x7F0703D6;
    
    public static final int mtrl_extended_fab_start_padding_icon = 0x7F0703D7;
    
    public static final int mtrl_extended_fab_top_padding = 0x7F0703D8;
    
    public static final int mtrl_extended_fab_translation_z_base = 0x7F0703D9;
    
    public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7F0703DA;
    
    public static final int mtrl_extended_fab_translation_z_pressed = 0x7F0703DB;
    
    public static final int mtrl_fab_elevation = 0x7F0703DC;
    
    public static final int mtrl_fab_min_touch_target = 0x7F0703DD;
    
    public static final int mtrl_fab_translation_z_hovered_focused = 0x7F0703DE;
    
    public static final int mtrl_fab_translation_z_pressed = 0x7F0703DF;
    
    /**
     * The four high_ripple fields take 0x7F0703E0 to 0x7F0703E3 and the four low_ripple fields
     * 0x7F0703E5 to 0x7F0703E8; mtrl_large_touch_target sits between them at 0x7F0703E4 because
     * "high" < "large" < "low" in name order.
     */
    public static final int mtrl_high_ripple_default_alpha = 0x7F0703E0;
    
    public static final int mtrl_high_ripple_focused_alpha = 0x7F0703E1;
    
    public static final int mtrl_high_ripple_hovered_alpha = 0x7F0703E2;
    
    public static final int mtrl_high_ripple_pressed_alpha = 0x7F0703E3;
    
    public static final int mtrl_large_touch_target = 0x7F0703E4;
    
    public static final int mtrl_low_ripple_default_alpha = 0x7F0703E5;
    
    public static final int mtrl_low_ripple_focused_alpha = 0x7F0703E6;
    
    public static final int mtrl_low_ripple_hovered_alpha = 0x7F0703E7;
    
    public static final int mtrl_low_ripple_pressed_alpha = 0x7F0703E8;
    
    /**
     * Three touch-target fields hold three different values: mtrl_fab_min_touch_target 0x7F0703DD,
     * mtrl_large_touch_target 0x7F0703E4 and this one 0x7F0703E9.
     */
    public static final int mtrl_min_touch_target_size = 0x7F0703E9;
    
    public static final int mtrl_navigation_elevation = 0x7F0703EA;
    
    public static final int mtrl_navigation_item_horizontal_padding = 0x7F0703EB;
    
    public static final int mtrl_navigation_item_icon_padding = 0x7F0703EC;
    
    public static final int mtrl_navigation_item_icon_size = 0x7F0703ED;
    
    public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7F0703EE;
    
    public static final int mtrl_navigation_item_shape_vertical_margin = 0x7F0703EF;
    
    public static final int mtrl_shape_corner_size_large_component = 0x7F0703F0;
    
    public static final int mtrl_shape_corner_size_medium_component = 0x7F0703F1;
    
    public static final int mtrl_shape_corner_size_small_component = 0x7F0703F2;
    
    public static final int mtrl_slider_halo_radius = 0x7F0703F3;
    
    public static final int mtrl_slider_label_padding = 0x7F0703F4;
    
    public static final int mtrl_slider_label_radius = 0x7F0703F5;
    
    public static final int mtrl_slider_label_square_side = 0x7F0703F6;
    
    public static final int mtrl_slider_thumb_elevation = 0x7F0703F7;
    
    public static final int mtrl_slider_thumb_radius = 0x7F0703F8;
    
    public static final int mtrl_slider_track_height = 0x7F0703F9;
    
    public static final int mtrl_slider_track_side_padding = 0x7F0703FA;
    
    public static final int mtrl_slider_track_top = 0x7F0703FB;
    
    public static final int mtrl_slider_widget_height = 0x7F0703FC;
    
    public static final int mtrl_snackbar_action_text_color_alpha = 0x7F0703FD;
    
    public static final int mtrl_snackbar_background_corner_radius = 0x7F0703FE;
    
    public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7F0703FF;
    
    public static final int mtrl_snackbar_margin = 0x7F070400;
    
    public static final int mtrl_switch_thumb_elevation = 0x7F070401;
    
    public static final int mtrl_textinput_box_corner_radius_medium = 0x7F070402;
    
    public static final int mtrl_textinput_box_corner_radius_small = 0x7F070403;
    
    public static final int mtrl_textinput_box_label_cutout_padding = 0x7F070404;
    
    public static final int mtrl_textinput_box_stroke_width_default = 0x7F070405;
    
    public static final int mtrl_textinput_box_stroke_width_focused = 0x7F070406;
    
    public static final int mtrl_textinput_counter_margin_start = 0x7F070407;
    
    public static final int mtrl_textinput_end_icon_margin_start = 0x7F070408;
    
    public static final int mtrl_textinput_outline_box_expanded_padding = 0x7F070409;
    
    public static final int mtrl_textinput_start_icon_margin_end = 0x7F07040A;
    
    public static final int mtrl_toolbar_default_height = 0x7F07040B;
    
    /**
     * The five mtrl_tooltip_ fields take 0x7F07040C to 0x7F070410 and are separate from the
     * tooltip_ fields at the end; for example mtrl_tooltip_cornerSize is 0x7F07040D while
     * tooltip_corner_radius is 0x7F070477.
     */
    public static final int mtrl_tooltip_arrowSize = 0x7F07040C;
    
    public static final int mtrl_tooltip_cornerSize = 0x7F07040D;
    
    public static final int mtrl_tooltip_minHeight = 0x7F07040E;
    
    public static final int mtrl_tooltip_minWidth = 0x7F07040F;
    
    public static final int mtrl_tooltip_padding = 0x7F070410;
    
    /**
     * Closes the longest run at 0x7F070411; the next field steps 9 above it.
     */
    public static final int mtrl_transition_shared_axis_slide_distance = 0x7F070411;
    
    /**
     * Steps 9 above the previous field (0x7F070411 to 0x7F07041A); fifteen fields rise by one each
     * through notification_top_pad_large_text, ending at 0x7F07041A + 14 = 0x7F070428.
     */
    public static final int notification_action_icon_size = 0x7F07041A;
    
    public static final int notification_action_text_size = 0x7F07041B;
    
    public static final int notification_big_circle_margin = 0x7F07041C;
    
    public static final int notification_content_margin_start = 0x7F07041D;
    
    public static final int notification_large_icon_height = 0x7F07041E;
    
    public static final int notification_large_icon_width = 0x7F07041F;
    
    public static final int notification_main_column_padding_top = 0x7F070420;
    
    public static final int notification_media_narrow_margin = 0x7F070421;
    
    public static final int notification_right_icon_size = 0x7F070422;
    
    public static final int notification_right_side_padding_top = 0x7F070423;
    
    public static final int notification_small_icon_background_padding = 0x7F070424;
    
    public static final int notification_small_icon_size_as_large = 0x7F070425;
    
    public static final int notification_subtext_size = 0x7F070426;
    
    public static final int notification_top_pad = 0x7F070427;
    
    public static final int notification_top_pad_large_text = 0x7F070428;
    
    /**
     * The widest step in the class, 70 above the previous field (0x7F070428 to 0x7F07046E), and
     * the only field between two breaks. Its name sorts after notification_ and before tooltip_
     * because "test" < "tooltip".
     */
    public static final int test_mtrl_calendar_day_cornerSize = 0x7F07046E;
    
    /**
     * Steps 9 above the previous field (0x7F07046E to 0x7F070477); the last eight fields rise by
     * one each up to 0x7F07047E.
     */
    public static final int tooltip_corner_radius = 0x7F070477;
    
    public static final int tooltip_horizontal_padding = 0x7F070478;
    
    public static final int tooltip_margin = 0x7F070479;
    
    public static final int tooltip_precise_anchor_extra_offset = 0x7F07047A;
    
    public static final int tooltip_precise_anchor_threshold = 0x7F07047B;
    
    public static final int tooltip_vertical_padding = 0x7F07047C;
    
    public static final int tooltip_y_offset_non_touch = 0x7F07047D;
    
    /**
     * Largest value, 0x7F07047E or 2131166334 in decimal. All values stay below 0x7FFFFFFF, so
     * they are positive and signed int comparison orders them exactly as their hex form does. The
     * 344 fields span 0x7F070294 to 0x7F07047E, 491 values, across 13 runs split by 12 breaks; the
     * 147 values inside the span that no field takes are the only ones a new field here could
     * receive without colliding.
     */
    public static final int tooltip_y_offset_touch = 0x7F07047E;
}
