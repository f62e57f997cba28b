/*
 * Holds a flat table of named int identifiers, one per drawable name, with no methods and no
 * instance state; other code reads them as static fields. Fields given a value in their
 * declaration are compile-time constants. The rest are blank finals that the static block at the
 * end assigns once, when the class is initialized. Taken in declaration order, with the static
 * block's values merged in, the numbers rise strictly from 2131230727 to 2131231199, so no two
 * fields share a value. The static block's values fill holes left between the inline ones, so both
 * groups form one ordered sequence.
 */
package com.norvalia;

/**
 * Final and holding only static fields, so it is used through its static members rather than by
 * subclassing. Every field is public static final int, and none can change after class
 * initialization.
 */
public final class DrawableResourceIds {

    /**
     * A literal initializer makes this field, like every field declared with a value, a constant
     * expression. Code compiled against it embeds the number itself, so changing a value here does
     * not reach those callers until they are recompiled too. Such constants can also serve as
     * switch case labels, which the static-block fields cannot.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230727;
    public static final int abc_action_bar_item_background_material = 2131230728;
    public static final int abc_btn_borderless_material = 2131230729;
    public static final int abc_btn_check_material = 2131230730;
    public static final int abc_btn_check_material_anim = 2131230731;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230732;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230733;
    public static final int abc_btn_colored_material = 2131230734;
    public static final int abc_btn_default_mtrl_shape = 2131230735;
    public static final int abc_btn_radio_material = 2131230736;
    public static final int abc_btn_radio_material_anim = 2131230737;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230738;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230739;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230740;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230741;
    public static final int abc_cab_background_internal_bg = 2131230742;
    public static final int abc_cab_background_top_material = 2131230743;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230744;
    public static final int abc_control_background_material = 2131230745;
    public static final int abc_dialog_material_background = 2131230746;
    public static final int abc_edit_text_material = 2131230747;
    /**
     * Blank final, set to 2131230748 in the static block. That is the one number between its
     * neighbours 2131230747 and 2131230749, so the abc_ run stays consecutive from 2131230727 to
     * 2131230812 with no holes.
     */
    public static final int abc_ic_ab_back_material;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230749;
    public static final int abc_ic_clear_material = 2131230750;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230751;
    public static final int abc_ic_go_search_api_material = 2131230752;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230753;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230754;
    public static final int abc_ic_menu_overflow_material = 2131230755;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230756;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230757;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230758;
    public static final int abc_ic_search_api_material = 2131230759;
    public static final int abc_ic_star_black_16dp = 2131230760;
    public static final int abc_ic_star_black_36dp = 2131230761;
    public static final int abc_ic_star_black_48dp = 2131230762;
    public static final int abc_ic_star_half_black_16dp = 2131230763;
    public static final int abc_ic_star_half_black_36dp = 2131230764;
    public static final int abc_ic_star_half_black_48dp = 2131230765;
    public static final int abc_ic_voice_search_api_material = 2131230766;
    public static final int abc_item_background_holo_dark = 2131230767;
    public static final int abc_item_background_holo_light = 2131230768;
    public static final int abc_list_divider_material = 2131230769;
    public static final int abc_list_divider_mtrl_alpha = 2131230770;
    public static final int abc_list_focused_holo = 2131230771;
    public static final int abc_list_longpressed_holo = 2131230772;
    public static final int abc_list_pressed_holo_dark = 2131230773;
    public static final int abc_list_pressed_holo_light = 2131230774;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230775;
    public static final int abc_list_selector_background_transition_holo_light = 2131230776;
    public static final int abc_list_selector_disabled_holo_dark = 2131230777;
    public static final int abc_list_selector_disabled_holo_light = 2131230778;
    public static final int abc_list_selector_holo_dark = 2131230779;
    public static final int abc_list_selector_holo_light = 2131230780;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230781;
    public static final int abc_popup_background_mtrl_mult = 2131230782;
    public static final int abc_ratingbar_indicator_material = 2131230783;
    public static final int abc_ratingbar_material = 2131230784;
    public static final int abc_ratingbar_small_material = 2131230785;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230786;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230787;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230788;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230789;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230790;
    public static final int abc_seekbar_thumb_material = 2131230791;
    public static final int abc_seekbar_tick_mark_material = 2131230792;
    public static final int abc_seekbar_track_material = 2131230793;
    public static final int abc_spinner_mtrl_am_alpha = 2131230794;
    public static final int abc_spinner_textfield_background_material = 2131230795;
    public static final int abc_switch_thumb_material = 2131230796;
    public static final int abc_switch_track_mtrl_alpha = 2131230797;
    public static final int abc_tab_indicator_material = 2131230798;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230799;
    public static final int abc_text_cursor_material = 2131230800;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230801;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230802;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230803;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230804;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230805;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230806;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
    public static final int abc_textfield_default_mtrl_alpha = 2131230808;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
    public static final int abc_textfield_search_material = 2131230811;
    public static final int abc_vector_test = 2131230812;
    /**
     * Blank final assigned 2131230813 below. It sits between abc_vector_test (2131230812) and
     * avd_hide_password (2131230814), so value order still matches declaration order across the
     * two kinds of field.
     */
    public static final int addmoney;
    public static final int avd_hide_password = 2131230814;
    public static final int avd_show_password = 2131230815;
    /**
     * The numbers jump from 2131230815 to 2131230823 here. No field of this class holds the seven
     * values in between, so the sequence is ordered but not gap-free.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230823;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230824;
    public static final int btn_checkbox_unchecked_mtrl = 2131230825;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230826;
    public static final int btn_radio_off_mtrl = 2131230830;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230831;
    public static final int btn_radio_on_mtrl = 2131230832;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230833;
    /**
     * bus and buttonshape take 2131230834 and 2131230835 from the static block. With buttonshape2
     * at 2131230836, the three form an unbroken run even though only the last is a compile-time
     * constant.
     */
    public static final int bus;
    public static final int buttonshape;
    public static final int buttonshape2 = 2131230836;
    public static final int calendar = 2131230837;
    /**
     * Assigned 2131230845 in the static block. As a blank final it must be assigned exactly once
     * there or the class fails to compile, and other code sees the value only once the class has
     * been initialized.
     */
    public static final int chat;
    public static final int circle_background = 2131230849;
    public static final int common_full_open_on_phone = 2131230852;
    public static final int common_google_signin_btn_icon_dark = 2131230853;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230854;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230855;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230856;
    public static final int common_google_signin_btn_icon_disabled = 2131230857;
    public static final int common_google_signin_btn_icon_light = 2131230858;
    public static final int common_google_signin_btn_icon_light_focused = 2131230859;
    public static final int common_google_signin_btn_icon_light_normal = 2131230860;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230861;
    public static final int common_google_signin_btn_text_dark = 2131230862;
    public static final int common_google_signin_btn_text_dark_focused = 2131230863;
    public static final int common_google_signin_btn_text_dark_normal = 2131230864;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230865;
    public static final int common_google_signin_btn_text_disabled = 2131230866;
    public static final int common_google_signin_btn_text_light = 2131230867;
    public static final int common_google_signin_btn_text_light_focused = 2131230868;
    public static final int common_google_signin_btn_text_light_normal = 2131230869;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230870;
    /**
     * These four blank finals receive 2131230871, 2131230872, 2131230873 and 2131230877. They
     * continue directly after the last common_ value, 2131230870, and leave a hole from 2131230874
     * to 2131230876.
     */
    public static final int complaint_registration;
    public static final int complaint_status;
    public static final int confirmation;
    public static final int ctc;
    public static final int design_bottom_navigation_item_background = 2131230884;
    public static final int design_fab_background = 2131230885;
    public static final int design_ic_visibility = 2131230886;
    public static final int design_ic_visibility_off = 2131230887;
    public static final int design_password_eye = 2131230888;
    public static final int design_snackbar_background = 2131230889;
    public static final int dialog_btn_rounded = 2131230890;
    public static final int dialog_circle = 2131230891;
    public static final int dialog_round = 2131230892;
    /**
     * The nine drawer_ fields are assigned 2131230895 through 2131230903 in a single step-one run,
     * in the same order as declared here.
     */
    public static final int drawer_chat;
    public static final int drawer_contactus;
    public static final int drawer_homepage;
    public static final int drawer_ministatement;
    public static final int drawer_notification;
    public static final int drawer_signout;
    public static final int drawer_synchronize;
    public static final int drawer_trnstatus;
    public static final int drawer_wallet;
    /**
     * dth and dth_activation get 2131230904 and 2131230906, skipping 2131230905, so adjacent names
     * are not always one apart.
     */
    public static final int dth;
    public static final int dth_activation;
    public static final int ecommerce;
    public static final int electricity_selected = 2131230911;
    public static final int enquiry = 2131230912;
    public static final int error;
    public static final int flight;
    public static final int gas_selected = 2131230918;
    public static final int googleg_disabled_color_18 = 2131230919;
    public static final int googleg_standard_color_18 = 2131230920;
    public static final int hotel;
    /**
     * Inline and static-block fields interleave through this ic_ stretch.
     * ic_credit_card_black_24dp is 2131230932 from the static block, and ic_credit_card_red_24dp
     * is the constant 2131230933. Likewise ic_dialog_info, at 2131230935, sits between the
     * constants 2131230934 and 2131230936.
     */
    public static final int ic_circle_lar = 2131230929;
    public static final int ic_credit_card_black_24dp;
    public static final int ic_credit_card_red_24dp = 2131230933;
    public static final int ic_dialog_error = 2131230934;
    public static final int ic_dialog_info;
    public static final int ic_dialog_warning = 2131230936;
    public static final int ic_gas;
    public static final int ic_insurance;
    public static final int ic_landline;
    public static final int ic_light_bulb;
    public static final int ic_mtrl_checked_circle = 2131230945;
    public static final int ic_mtrl_chip_checked_black = 2131230946;
    public static final int ic_mtrl_chip_checked_circle = 2131230947;
    public static final int ic_mtrl_chip_close_circle = 2131230948;
    public static final int ic_notice = 2131230949;
    /**
     * ic_success is 2131230970, twenty-one above ic_notice at 2131230949, the widest hole in this
     * stretch. The next two fields, ic_water and ic_wireless_internet, pick up at 2131230974 and
     * 2131230975.
     */
    public static final int ic_success = 2131230970;
    public static final int ic_water;
    public static final int ic_wireless_internet;
    public static final int imagenotavailable;
    public static final int information;
    public static final int insurance_selected = 2131230979;
    public static final int internal_circle_background = 2131230980;
    public static final int internet_selected = 2131230982;
    public static final int irctc;
    public static final int landline_selected = 2131230984;
    public static final int lower_arrow = 2131230985;
    public static final int material_ic_calendar_black_24dp = 2131230986;
    public static final int material_ic_clear_black_24dp = 2131230987;
    public static final int material_ic_edit_black_24dp = 2131230988;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131230989;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131230990;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131230991;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131230992;
    public static final int memberdebit;
    public static final int mn = 2131230996;
    public static final int moneytransfer;
    public static final int movie_booking;
    /**
     * The mtrl_ fields form a constant run from 2131231000 to 2131231008. It follows
     * movie_booking's static-block value of 2131230999, and no field holds 2131230998.
     */
    public static final int mtrl_dialog_background = 2131231000;
    public static final int mtrl_dropdown_arrow = 2131231001;
    public static final int mtrl_ic_arrow_drop_down = 2131231002;
    public static final int mtrl_ic_arrow_drop_up = 2131231003;
    public static final int mtrl_ic_cancel = 2131231004;
    public static final int mtrl_ic_error = 2131231005;
    public static final int mtrl_popupmenu_background = 2131231006;
    public static final int mtrl_popupmenu_background_dark = 2131231007;
    public static final int mtrl_tabs_default_indicator = 2131231008;
    public static final int navigation_empty_icon = 2131231012;
    /**
     * Twelve consecutive constants run from 2131231014 to 2131231025. offlineservices then
     * continues the count at 2131231026 from the static block.
     */
    public static final int notification_action_background = 2131231014;
    public static final int notification_bg = 2131231015;
    public static final int notification_bg_low = 2131231016;
    public static final int notification_bg_low_normal = 2131231017;
    public static final int notification_bg_low_pressed = 2131231018;
    public static final int notification_bg_normal = 2131231019;
    public static final int notification_bg_normal_pressed = 2131231020;
    public static final int notification_icon_background = 2131231021;
    public static final int notification_template_icon_bg = 2131231022;
    public static final int notification_template_icon_low_bg = 2131231023;
    public static final int notification_tile_bg = 2131231024;
    public static final int notify_panel_notification_icon_bg = 2131231025;
    public static final int offlineservices;
    public static final int plus = 2131231032;
    /**
     * postpaid is 2131231042 and prepaid is 2131231058, sixteen apart. With plus at 2131231032
     * before them and refund at 2131231068 after, this stretch has the largest holes in the class.
     */
    public static final int postpaid;
    public static final int prepaid;
    public static final int refund = 2131231068;
    public static final int registration;
    public static final int reports;
    public static final int right_arrow = 2131231074;
    public static final int rounded_editbox;
    public static final int send_money = 2131231098;
    public static final int setting;
    public static final int shape_btn_rounded = 2131231102;
    public static final int signout = 2131231104;
    public static final int success;
    public static final int test_custom_background = 2131231112;
    /**
     * The sixteen theme1_ fields take 2131231113 through 2131231128 in declaration order. The
     * theme2_ and theme3_ blocks repeat the same sixteen suffixes in the same order, each block
     * starting 16 above the one before.
     */
    public static final int theme1_bus_rtlr;
    public static final int theme1_chat;
    public static final int theme1_complaint_entry_rtlr;
    public static final int theme1_complaint_status_rtlr;
    public static final int theme1_dth_rtlr;
    public static final int theme1_flight_rtlr;
    public static final int theme1_hotel_rtlr;
    public static final int theme1_moneytransfer_rtlr;
    public static final int theme1_offlineservices_rtlr;
    public static final int theme1_postpaid_rtlr;
    public static final int theme1_prepaid_rtlr;
    public static final int theme1_redeem;
    public static final int theme1_report_rtlr;
    public static final int theme1_setting_rtlr;
    public static final int theme1_topuprequest;
    public static final int theme1_trnstatus_rtlr;
    /**
     * Any themeN field equals its theme1 counterpart plus 16 times (N minus 1). For example,
     * theme2_dth_rtlr is 2131231117 plus 16, giving 2131231133, and theme3_dth_rtlr adds another
     * 16 for 2131231149.
     */
    public static final int theme2_bus_rtlr;
    public static final int theme2_chat;
    public static final int theme2_complaint_entry_rtlr;
    public static final int theme2_complaint_status_rtlr;
    public static final int theme2_dth_rtlr;
    public static final int theme2_flight_rtlr;
    public static final int theme2_hotel_rtlr;
    public static final int theme2_moneytransfer_rtlr;
    public static final int theme2_offlineservices_rtlr;
    public static final int theme2_postpaid_rtlr;
    public static final int theme2_prepaid_rtlr;
    public static final int theme2_redeem;
    public static final int theme2_report_rtlr;
    public static final int theme2_setting_rtlr;
    public static final int theme2_topuprequest;
    public static final int theme2_trnstatus_rtlr;
    /**
     * theme3_ runs from 2131231145 to 2131231160, ending four below tooltip_frame_dark at
     * 2131231164.
     */
    public static final int theme3_bus_rtlr;
    public static final int theme3_chat;
    public static final int theme3_complaint_entry_rtlr;
    public static final int theme3_complaint_status_rtlr;
    public static final int theme3_dth_rtlr;
    public static final int theme3_flight_rtlr;
    public static final int theme3_hotel_rtlr;
    public static final int theme3_moneytransfer_rtlr;
    public static final int theme3_offlineservices_rtlr;
    public static final int theme3_postpaid_rtlr;
    public static final int theme3_prepaid_rtlr;
    public static final int theme3_redeem;
    public static final int theme3_report_rtlr;
    public static final int theme3_setting_rtlr;
    public static final int theme3_topuprequest;
    public static final int theme3_trnstatus_rtlr;
    /**
     * tooltip_frame_dark and tooltip_frame_light are the constants 2131231164 and 2131231165, and
     * topup continues at 2131231166 from the static block.
     */
    public static final int tooltip_frame_dark = 2131231164;
    public static final int tooltip_frame_light = 2131231165;
    public static final int topup;
    public static final int topuprequestlist;
    public static final int trnstatus;
    /**
     * The ucrop_ constants run unbroken from 2131231175 to 2131231186. upload_kyc, assigned in the
     * static block, follows at 2131231187.
     */
    public static final int ucrop_ic_angle = 2131231175;
    public static final int ucrop_ic_crop = 2131231176;
    public static final int ucrop_ic_cross = 2131231177;
    public static final int ucrop_ic_done = 2131231178;
    public static final int ucrop_ic_next = 2131231179;
    public static final int ucrop_ic_reset = 2131231180;
    public static final int ucrop_ic_rotate = 2131231181;
    public static final int ucrop_ic_scale = 2131231182;
    public static final int ucrop_shadow_upside = 2131231183;
    public static final int ucrop_vector_ic_crop = 2131231184;
    public static final int ucrop_vector_loader = 2131231185;
    public static final int ucrop_vector_loader_animated = 2131231186;
    public static final int upload_kyc;
    public static final int voucher;
    public static final int voucher_summary;
    public static final int wallet;
    public static final int water_selected = 2131231196;
    public static final int water_unselected = 2131231197;
    public static final int welcome_intro_4 = 2131231198;
    /**
     * Holds the highest value in the class, 2131231199, which ends the ascending sequence that
     * starts at 2131230727 on abc_ab_share_pack_mtrl_alpha.
     */
    public static final int white_background_border = 2131231199;

    // Assigned here rather than inline, so these are not compile-time constants and are not inlined by callers
    static {
        // These statements run once, top to bottom, when the class is first initialized, and each
        // assigns one blank final declared above. Java requires each such field to be assigned
        // exactly once here, so removing or duplicating an assignment stops the class compiling.
        abc_ic_ab_back_material = 2131230748;
        addmoney = 2131230813;
        bus = 2131230834;
        buttonshape = 2131230835;
        chat = 2131230845;
        complaint_registration = 2131230871;
        complaint_status = 2131230872;
        confirmation = 2131230873;
        ctc = 2131230877;
        drawer_chat = 2131230895;
        drawer_contactus = 2131230896;
        drawer_homepage = 2131230897;
        drawer_ministatement = 2131230898;
        drawer_notification = 2131230899;
        drawer_signout = 2131230900;
        drawer_synchronize = 2131230901;
        drawer_trnstatus = 2131230902;
        drawer_wallet = 2131230903;
        dth = 2131230904;
        dth_activation = 2131230906;
        ecommerce = 2131230908;
        error = 2131230913;
        flight = 2131230915;
        hotel = 2131230923;
        ic_credit_card_black_24dp = 2131230932;
        ic_dialog_info = 2131230935;
        ic_gas = 2131230938;
        ic_insurance = 2131230939;
        ic_landline = 2131230940;
        ic_light_bulb = 2131230942;
        ic_water = 2131230974;
        ic_wireless_internet = 2131230975;
        imagenotavailable = 2131230977;
        information = 2131230978;
        irctc = 2131230983;
        // memberdebit at 2131230993 follows the material_ constants ending at 2131230992. The
        // field declared next after it holds 2131230996, and moneytransfer then follows at
        // 2131230997.
        memberdebit = 2131230993;
        moneytransfer = 2131230997;
        movie_booking = 2131230999;
        offlineservices = 2131231026;
        postpaid = 2131231042;
        prepaid = 2131231058;
        registration = 2131231069;
        reports = 2131231072;
        rounded_editbox = 2131231075;
        setting = 2131231099;
        success = 2131231108;
        // The theme1_ assignments step by one from 2131231113. So the k-th line of this run is
        // 2131231113 plus k minus 1; for example, the fifth, theme1_dth_rtlr, is 2131231117.
        theme1_bus_rtlr = 2131231113;
        theme1_chat = 2131231114;
        theme1_complaint_entry_rtlr = 2131231115;
        theme1_complaint_status_rtlr = 2131231116;
        theme1_dth_rtlr = 2131231117;
        theme1_flight_rtlr = 2131231118;
        theme1_hotel_rtlr = 2131231119;
        theme1_moneytransfer_rtlr = 2131231120;
        theme1_offlineservices_rtlr = 2131231121;
        theme1_postpaid_rtlr = 2131231122;
        theme1_prepaid_rtlr = 2131231123;
        theme1_redeem = 2131231124;
        theme1_report_rtlr = 2131231125;
        theme1_setting_rtlr = 2131231126;
        theme1_topuprequest = 2131231127;
        theme1_trnstatus_rtlr = 2131231128;
        // theme2_ starts at 2131231129, exactly 16 after theme1_bus_rtlr's 2131231113, matching
        // the length of one theme block.
        theme2_bus_rtlr = 2131231129;
        theme2_chat = 2131231130;
        theme2_complaint_entry_rtlr = 2131231131;
        theme2_complaint_status_rtlr = 2131231132;
        theme2_dth_rtlr = 2131231133;
        theme2_flight_rtlr = 2131231134;
        theme2_hotel_rtlr = 2131231135;
        theme2_moneytransfer_rtlr = 2131231136;
        theme2_offlineservices_rtlr = 2131231137;
        theme2_postpaid_rtlr = 2131231138;
        theme2_prepaid_rtlr = 2131231139;
        theme2_redeem = 2131231140;
        theme2_report_rtlr = 2131231141;
        theme2_setting_rtlr = 2131231142;
        theme2_topuprequest = 2131231143;
        theme2_trnstatus_rtlr = 2131231144;
        // theme3_ starts at 2131231145, 32 above theme1_bus_rtlr, and its last line,
        // theme3_trnstatus_rtlr, is the largest value assigned in the theme runs.
        theme3_bus_rtlr = 2131231145;
        theme3_chat = 2131231146;
        theme3_complaint_entry_rtlr = 2131231147;
        theme3_complaint_status_rtlr = 2131231148;
        theme3_dth_rtlr = 2131231149;
        theme3_flight_rtlr = 2131231150;
        theme3_hotel_rtlr = 2131231151;
        theme3_moneytransfer_rtlr = 2131231152;
        theme3_offlineservices_rtlr = 2131231153;
        theme3_postpaid_rtlr = 2131231154;
        theme3_prepaid_rtlr = 2131231155;
        theme3_redeem = 2131231156;
        theme3_report_rtlr = 2131231157;
        theme3_setting_rtlr = 2131231158;
        theme3_topuprequest = 2131231159;
        theme3_trnstatus_rtlr = 2131231160;
        // The last seven assignments, topup through wallet, span 2131231166 to 2131231195. Each
        // falls between the inline constants declared around it above; for example, wallet
        // (2131231195) sits just below water_selected (2131231196).
        topup = 2131231166;
        topuprequestlist = 2131231169;
        trnstatus = 2131231173;
        upload_kyc = 2131231187;
        voucher = 2131231192;
        voucher_summary = 2131231194;
        wallet = 2131231195;
    }

}
