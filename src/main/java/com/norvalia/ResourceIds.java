/*
 * Holds named int constants that the app passes wherever a resource id is expected. The fragment
 * below, for example, hands ResourceIds.error_occured to getResources().getString to build its
 * error text. Every member is a public static final int with a literal initializer, so each is a
 * compile-time constant that the Java compiler copies into any class that reads it. The table has
 * no methods, no state beyond these constants and no call order to respect. Declaration order
 * loosely follows the names, not the values, so no code may rely on a field's position or on its
 * neighbours' values.
 */
package com.norvalia;

/**
 * Because every field is a compile-time constant, a changed value here reaches a caller only after
 * that caller is recompiled; a class compiled earlier keeps the old number inlined.
 */
public final class ResourceIds {
    /**
     * NoRecent holds the smallest value in the table, 2131755008, and the next field,
     * abc_action_bar_home_description, is 2131755013, so the values have holes from the very
     * start.
     */
    public static final int NoRecent = 2131755008;
    /**
     * The abc_ entries run from 2131755013 to 2131755039 in steps of one, twenty-seven fields
     * whose value order matches their declaration order.
     */
    public static final int abc_action_bar_home_description = 2131755013;
    public static final int abc_action_bar_up_description = 2131755014;
    public static final int abc_action_menu_overflow_description = 2131755015;
    public static final int abc_action_mode_done = 2131755016;
    public static final int abc_activity_chooser_view_see_all = 2131755017;
    public static final int abc_activitychooserview_choose_application = 2131755018;
    public static final int abc_capital_off = 2131755019;
    public static final int abc_capital_on = 2131755020;
    public static final int abc_menu_alt_shortcut_label = 2131755021;
    public static final int abc_menu_ctrl_shortcut_label = 2131755022;
    public static final int abc_menu_delete_shortcut_label = 2131755023;
    public static final int abc_menu_enter_shortcut_label = 2131755024;
    public static final int abc_menu_function_shortcut_label = 2131755025;
    public static final int abc_menu_meta_shortcut_label = 2131755026;
    public static final int abc_menu_shift_shortcut_label = 2131755027;
    public static final int abc_menu_space_shortcut_label = 2131755028;
    public static final int abc_menu_sym_shortcut_label = 2131755029;
    public static final int abc_prepend_shortcut_label = 2131755030;
    public static final int abc_search_hint = 2131755031;
    public static final int abc_searchview_description_clear = 2131755032;
    public static final int abc_searchview_description_query = 2131755033;
    public static final int abc_searchview_description_search = 2131755034;
    public static final int abc_searchview_description_submit = 2131755035;
    public static final int abc_searchview_description_voice = 2131755036;
    public static final int abc_shareactionprovider_share_with = 2131755037;
    public static final int abc_shareactionprovider_share_with_application = 2131755038;
    public static final int abc_toolbar_collapse_description = 2131755039;
    /**
     * addmoney is 2131755041 while abc_toolbar_collapse_description above it is 2131755039, so no
     * field holds 2131755040; an id can never be computed by adding an offset to another field.
     */
    public static final int addmoney = 2131755041;
    public static final int amount = 2131755052;
    public static final int appbar_scrolling_view_behavior = 2131755054;
    /**
     * app_name, 2131755053, is declared after appbar_scrolling_view_behavior, 2131755054, so
     * declaration order and numeric order disagree here; sorting or searching this list by
     * position would misplace it.
     */
    public static final int app_name = 2131755053;
    public static final int bal = 2131755056;
    public static final int balance = 2131755057;
    public static final int book_ticket = 2131755062;
    public static final int bottom_sheet_behavior = 2131755065;
    public static final int btn_logout = 2131755068;
    public static final int btn_submit = 2131755071;
    public static final int btn_verify = 2131755072;
    public static final int bus_private = 2131755073;
    public static final int bus_st = 2131755075;
    public static final int cancel = 2131755079;
    /**
     * c_drawer at 2131755078 comes after cancel at 2131755079, another case where the smaller
     * value is declared second.
     */
    public static final int c_drawer = 2131755078;
    public static final int character_counter_content_description = 2131755084;
    public static final int character_counter_overflowed_content_description = 2131755085;
    public static final int character_counter_pattern = 2131755086;
    public static final int chip_text = 2131755088;
    public static final int clear_text_end_icon_content_description = 2131755095;
    public static final int comingsoon = 2131755098;
    /**
     * checkinternet, 2131755087, is declared after comingsoon, 2131755098, although its value
     * falls between character_counter_pattern (2131755086) and chip_text (2131755088).
     */
    public static final int checkinternet = 2131755087;
    /**
     * The common_ entries take 2131755100 through 2131755117 consecutively, eighteen fields, each
     * one greater than the line before.
     */
    public static final int common_google_play_services_enable_button = 2131755100;
    public static final int common_google_play_services_enable_text = 2131755101;
    public static final int common_google_play_services_enable_title = 2131755102;
    public static final int common_google_play_services_install_button = 2131755103;
    public static final int common_google_play_services_install_text = 2131755104;
    public static final int common_google_play_services_install_title = 2131755105;
    public static final int common_google_play_services_notification_channel_name = 2131755106;
    public static final int common_google_play_services_notification_ticker = 2131755107;
    public static final int common_google_play_services_unknown_issue = 2131755108;
    public static final int common_google_play_services_unsupported_text = 2131755109;
    public static final int common_google_play_services_update_button = 2131755110;
    public static final int common_google_play_services_update_text = 2131755111;
    public static final int common_google_play_services_update_title = 2131755112;
    public static final int common_google_play_services_updating_text = 2131755113;
    public static final int common_google_play_services_wear_update_text = 2131755114;
    public static final int common_open_on_phone = 2131755115;
    public static final int common_signin_button_text = 2131755116;
    public static final int common_signin_button_text_long = 2131755117;
    public static final int connection_error = 2131755118;
    public static final int contactus = 2131755119;
    /**
     * Values jump from contactus at 2131755119 to ctc_tequest at 2131755128, a gap of nine with no
     * field in between.
     */
    public static final int ctc_tequest = 2131755128;
    /**
     * The deviceLocationUtil_ entries cover 2131755138 to 2131755151, fourteen consecutive values
     * in declaration order.
     */
    public static final int deviceLocationUtil_default_rationale_request_messageBody = 2131755138;
    public static final int deviceLocationUtil_default_rationale_request_title = 2131755139;
    public static final int deviceLocationUtil_geocoder_address_not_found = 2131755140;
    public static final int deviceLocationUtil_geocoder_invalid_element = 2131755141;
    public static final int deviceLocationUtil_geocoder_invalid_latLong = 2131755142;
    public static final int deviceLocationUtil_geocoder_not_available = 2131755143;
    public static final int deviceLocationUtil_location_provided_by_lastLocation = 2131755144;
    public static final int deviceLocationUtil_location_provided_by_locationUpdates = 2131755145;
    public static final int deviceLocationUtil_location_settings_not_satisfied = 2131755146;
    public static final int deviceLocationUtil_location_settings_satisfied = 2131755147;
    public static final int deviceLocationUtil_location_updates_removed = 2131755148;
    public static final int deviceLocationUtil_location_updates_resumed = 2131755149;
    public static final int deviceLocationUtil_request_returned_null = 2131755150;
    public static final int deviceLocationUtil_requests_currently_active = 2131755151;
    /**
     * The three dialog_ button ids follow directly at 2131755152, 2131755153 and 2131755154.
     */
    public static final int dialog_no_button = 2131755152;
    public static final int dialog_ok_button = 2131755153;
    public static final int dialog_yes_button = 2131755154;
    public static final int disc = 2131755155;
    public static final int dthserviceid = 2131755164;
    /**
     * dth_activation, 2131755163, sits one below dthserviceid, 2131755164, though it is declared
     * after it.
     */
    public static final int dth_activation = 2131755163;
    public static final int ecommerce = 2131755165;
    public static final int enquiry = 2131755171;
    public static final int error_icon_content_description = 2131755177;
    public static final int error_occured = 2131755178;
    public static final int exposed_dropdown_menu_content_description = 2131755179;
    public static final int fab_transformation_scrim_behavior = 2131755180;
    public static final int fab_transformation_sheet_behavior = 2131755181;
    public static final int flightbooking = 2131755185;
    public static final int footer = 2131755186;
    public static final int hide_bottom_view_on_scroll_behavior = 2131755199;
    public static final int home_page = 2131755204;
    public static final int hotelbooking = 2131755205;
    public static final int icon_content_description = 2131755206;
    public static final int inconvinience = 2131755209;
    public static final int irctc_booking = 2131755212;
    public static final int item_view_role_description = 2131755215;
    public static final int kyc_upload = 2131755216;
    public static final int lbl_dth = 2131755224;
    public static final int lbl_fromdate = 2131755230;
    public static final int lbl_mobile = 2131755240;
    public static final int lbl_name = 2131755242;
    public static final int lbl_operator = 2131755245;
    public static final int lbl_postpaid = 2131755248;
    public static final int lbl_prepaid = 2131755250;
    public static final int lbl_todate = 2131755257;
    public static final int location_permission_dialog_message = 2131755269;
    public static final int location_permission_dialog_title = 2131755270;
    public static final int location_services_off = 2131755271;
    public static final int material_slider_range_end = 2131755273;
    public static final int material_slider_range_start = 2131755274;
    public static final int ministatement = 2131755277;
    public static final int mobilelength = 2131755279;
    public static final int movie_booking = 2131755281;
    public static final int mtransfer = 2131755283;
    /**
     * The mtrl_ entries, badge and chip labels followed by the picker labels, occupy 2131755284
     * through 2131755318 with no gaps, thirty-five fields in order.
     */
    public static final int mtrl_badge_numberless_content_description = 2131755284;
    public static final int mtrl_chip_close_icon_content_description = 2131755285;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131755286;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131755287;
    public static final int mtrl_picker_a11y_next_month = 2131755288;
    public static final int mtrl_picker_a11y_prev_month = 2131755289;
    public static final int mtrl_picker_announce_current_selection = 2131755290;
    public static final int mtrl_picker_cancel = 2131755291;
    public static final int mtrl_picker_confirm = 2131755292;
    public static final int mtrl_picker_date_header_selected = 2131755293;
    public static final int mtrl_picker_date_header_title = 2131755294;
    public static final int mtrl_picker_date_header_unselected = 2131755295;
    public static final int mtrl_picker_day_of_week_column_header = 2131755296;
    public static final int mtrl_picker_invalid_format = 2131755297;
    public static final int mtrl_picker_invalid_format_example = 2131755298;
    public static final int mtrl_picker_invalid_format_use = 2131755299;
    public static final int mtrl_picker_invalid_range = 2131755300;
    public static final int mtrl_picker_navigate_to_year_description = 2131755301;
    public static final int mtrl_picker_out_of_range = 2131755302;
    public static final int mtrl_picker_range_header_only_end_selected = 2131755303;
    public static final int mtrl_picker_range_header_only_start_selected = 2131755304;
    public static final int mtrl_picker_range_header_selected = 2131755305;
    public static final int mtrl_picker_range_header_title = 2131755306;
    public static final int mtrl_picker_range_header_unselected = 2131755307;
    public static final int mtrl_picker_save = 2131755308;
    public static final int mtrl_picker_text_input_date_hint = 2131755309;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131755310;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131755311;
    public static final int mtrl_picker_text_input_day_abbr = 2131755312;
    public static final int mtrl_picker_text_input_month_abbr = 2131755313;
    public static final int mtrl_picker_text_input_year_abbr = 2131755314;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131755315;
    public static final int mtrl_picker_toggle_to_day_selection = 2131755316;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131755317;
    public static final int mtrl_picker_toggle_to_year_selection = 2131755318;
    public static final int mydetails = 2131755321;
    public static final int networkAuth = 2131755323;
    public static final int networkError = 2131755324;
    public static final int nothing = 2131755332;
    public static final int notification_txt = 2131755333;
    public static final int numberformaterror = 2131755340;
    public static final int o_drawer = 2131755341;
    public static final int offlineservices = 2131755342;
    public static final int open_location_settings = 2131755344;
    public static final int os = 2131755345;
    public static final int password_toggle_content_description = 2131755349;
    public static final int path_password_eye = 2131755350;
    public static final int path_password_eye_mask_strike_through = 2131755351;
    public static final int path_password_eye_mask_visible = 2131755352;
    public static final int path_password_strike_through = 2131755353;
    public static final int pick_image_intent_text = 2131755356;
    /**
     * From pinentercorrect at 2131755359 to plsselid at 2131755401 the values rise but skip
     * numbers, for example plsdigitsmspin at 2131755360 followed by plsenteramnt at 2131755363.
     */
    public static final int pinentercorrect = 2131755359;
    public static final int plsdigitsmspin = 2131755360;
    public static final int plsenteramnt = 2131755363;
    public static final int plsentercity = 2131755366;
    public static final int plsentercrectamnt = 2131755367;
    public static final int plsenterdate = 2131755371;
    public static final int plsenterdigitmobno = 2131755372;
    public static final int plsenteremailformat = 2131755375;
    public static final int plsenteridno = 2131755379;
    public static final int plsentermobileno = 2131755381;
    public static final int plsentermobno = 2131755382;
    public static final int plsentername = 2131755383;
    public static final int plsentersmspin = 2131755389;
    public static final int plsselectbank = 2131755394;
    public static final int plsselectpaymethod = 2131755397;
    public static final int plsselid = 2131755401;
    public static final int postpaidserviceid = 2131755405;
    /**
     * pin_pwd, 2131755357, is the furthest out of place: it follows postpaidserviceid at
     * 2131755405, yet its value lies between pick_image_intent_text (2131755356) and
     * pinentercorrect (2131755359).
     */
    public static final int pin_pwd = 2131755357;
    public static final int prepaidserviceid = 2131755406;
    public static final int prrof_value = 2131755409;
    public static final int redeem = 2131755441;
    public static final int refresh = 2131755444;
    public static final int search_menu_title = 2131755455;
    public static final int serverError = 2131755462;
    public static final int setting = 2131755463;
    public static final int smspin = 2131755465;
    public static final int status = 2131755469;
    public static final int status_bar_notification_info_overflow = 2131755470;
    public static final int syncuser = 2131755475;
    public static final int topuplist = 2131755486;
    /**
     * timeout, 2131755485, is declared after topuplist, 2131755486, and is one lower.
     */
    public static final int timeout = 2131755485;
    public static final int topuprequest = 2131755488;
    /**
     * topuprcv at 2131755487 is declared after topuprequest at 2131755488; with timeout above, the
     * values across these five lines run 2131755486, 485, 488, 487, 489 in declaration order.
     */
    public static final int topuprcv = 2131755487;
    public static final int topuprequestlist = 2131755489;
    public static final int trnstatus = 2131755493;
    public static final int tryAgain = 2131755494;
    public static final int txt_Registration = 2131755495;
    public static final int txt_complaint = 2131755499;
    public static final int txt_complaint_status = 2131755500;
    public static final int txt_mdebit = 2131755504;
    public static final int txt_reports = 2131755506;
    public static final int txt_topup = 2131755507;
    public static final int txt_voucher = 2131755508;
    public static final int txt_vouchersummary = 2131755509;
    public static final int type_your_message = 2131755510;
    /**
     * The ucrop_ entries take 2131755511 to 2131755515 consecutively, five fields in declaration
     * order.
     */
    public static final int ucrop_error_input_data_is_absent = 2131755511;
    public static final int ucrop_label_edit_photo = 2131755512;
    public static final int ucrop_label_original = 2131755513;
    public static final int ucrop_menu_crop = 2131755514;
    public static final int ucrop_mutate_exception_hint = 2131755515;
    /**
     * waitMsg is both the last field and the largest value, 2131755524; a new constant can go
     * anywhere, since nothing in the class depends on order.
     */
    public static final int waitMsg = 2131755524;
}
