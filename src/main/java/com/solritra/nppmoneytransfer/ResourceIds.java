/*
 * Maps each name to a distinct int constant so the rest of the program can pass and compare these
 * keys by name instead of by raw number. Every field is public static final with a literal
 * initializer, which makes it a compile-time constant: it can appear in switch case labels, and
 * classes compiled against it carry the number itself rather than reading this field, so changing
 * a value here only takes effect in those classes once they are recompiled. The class holds no
 * mutable state and needs no setup or call order. Values rise strictly in declaration order, and
 * that order follows the character codes of the names, with uppercase letters sorting before
 * lowercase ones.
 */
package com.solritra.nppmoneytransfer;

/**
 * Declared final so it cannot be subclassed; it declares no methods or constructors, so its fields
 * are read through the class name, as in ResourceIds.btnSubmit. Every value lies between
 * 2131296257 and 2131297201, inside the int range whose top is 2147483647, which leaves 16186446
 * of headroom above the largest value.
 */
public final class ResourceIds {
   /**
    * BOTTOM_END and BOTTOM_START come first because uppercase letters have lower character codes
    * than lowercase ones. Any name starting with a capital therefore gets a smaller number than
    * every lowercase name, which is why these two are below accessibility_action_clickable_span at
    * 2131296284.
    */
   public static final int BOTTOM_END = 2131296257;
   public static final int BOTTOM_START = 2131296258;
   /**
    * Opername, with a capital O, is a different constant from oprid and opr_image further down;
    * Java names are case-sensitive, so the spelling must match exactly. Its value 2131296266
    * leaves 2131296259 through 2131296265 held by no field in this class.
    */
   public static final int Opername = 2131296266;
   /**
    * The capitalised Sender fields run from 2131296270 to 2131296277 with no gaps, one number per
    * name from SenderAddr1 to SenderPincode. They never equal the similarly named keys further
    * down: SenderMob is 2131296276, while senderMob is 2131296993, sender_mobile 2131296997 and
    * intSenderMob 2131296668, so an equality test between any two of these is always false.
    */
   public static final int SenderAddr1 = 2131296270;
   public static final int SenderAddr2 = 2131296271;
   public static final int SenderAddr3 = 2131296272;
   public static final int SenderCity = 2131296273;
   public static final int SenderFName = 2131296274;
   public static final int SenderLName = 2131296275;
   public static final int SenderMob = 2131296276;
   public static final int SenderPincode = 2131296277;
   /**
    * TOP_END and TOP_START follow the Sender fields because T sorts after S; 2131296280 through
    * 2131296283 then go unused before the lowercase run starts at 2131296284.
    */
   public static final int TOP_END = 2131296278;
   public static final int TOP_START = 2131296279;
   public static final int accessibility_action_clickable_span = 2131296284;
   /**
    * The 32 accessibility_custom_action fields, suffixes 0 to 31, fill 2131296285 through
    * 2131296316 without gaps, but in string order of the name rather than by suffix. For example
    * _1 is 2131296286, _10 is 2131296287 and _2 is only 2131296297, so a value cannot be computed
    * as a base plus the suffix; code needing the key for a given index has to name the field
    * directly or keep its own table.
    */
   public static final int accessibility_custom_action_0 = 2131296285;
   public static final int accessibility_custom_action_1 = 2131296286;
   public static final int accessibility_custom_action_10 = 2131296287;
   public static final int accessibility_custom_action_11 = 2131296288;
   public static final int accessibility_custom_action_12 = 2131296289;
   public static final int accessibility_custom_action_13 = 2131296290;
   public static final int accessibility_custom_action_14 = 2131296291;
   public static final int accessibility_custom_action_15 = 2131296292;
   public static final int accessibility_custom_action_16 = 2131296293;
   public static final int accessibility_custom_action_17 = 2131296294;
   public static final int accessibility_custom_action_18 = 2131296295;
   public static final int accessibility_custom_action_19 = 2131296296;
   public static final int accessibility_custom_action_2 = 2131296297;
   public static final int accessibility_custom_action_20 = 2131296298;
   public static final int accessibility_custom_action_21 = 2131296299;
   public static final int accessibility_custom_action_22 = 2131296300;
   public static final int accessibility_custom_action_23 = 2131296301;
   public static final int accessibility_custom_action_24 = 2131296302;
   public static final int accessibility_custom_action_25 = 2131296303;
   public static final int accessibility_custom_action_26 = 2131296304;
   public static final int accessibility_custom_action_27 = 2131296305;
   public static final int accessibility_custom_action_28 = 2131296306;
   public static final int accessibility_custom_action_29 = 2131296307;
   public static final int accessibility_custom_action_3 = 2131296308;
   public static final int accessibility_custom_action_30 = 2131296309;
   public static final int accessibility_custom_action_31 = 2131296310;
   public static final int accessibility_custom_action_4 = 2131296311;
   public static final int accessibility_custom_action_5 = 2131296312;
   public static final int accessibility_custom_action_6 = 2131296313;
   public static final int accessibility_custom_action_7 = 2131296314;
   public static final int accessibility_custom_action_8 = 2131296315;
   public static final int accessibility_custom_action_9 = 2131296316;
   /**
    * acno takes 2131296317, the number right after accessibility_custom_action_9, showing that
    * numbering runs straight across unrelated groups as long as names stay in sorted order.
    */
   public static final int acno = 2131296317;
   /**
    * The action fields from action0 to action_text form one block, but 2131296327, 2131296328 and
    * 2131296332 belong to no field here, so neighbours in this list are not always exactly one
    * apart.
    */
   public static final int action0 = 2131296318;
   public static final int action_add_beneficiary = 2131296319;
   public static final int action_bar = 2131296320;
   public static final int action_bar_activity_content = 2131296321;
   public static final int action_bar_container = 2131296322;
   public static final int action_bar_root = 2131296323;
   public static final int action_bar_spinner = 2131296324;
   public static final int action_bar_subtitle = 2131296325;
   public static final int action_bar_title = 2131296326;
   public static final int action_container = 2131296329;
   public static final int action_context_bar = 2131296330;
   public static final int action_divider = 2131296331;
   public static final int action_image = 2131296333;
   public static final int action_menu_divider = 2131296334;
   public static final int action_menu_presenter = 2131296335;
   public static final int action_mode_bar = 2131296336;
   public static final int action_mode_bar_stub = 2131296337;
   public static final int action_mode_close_button = 2131296338;
   public static final int action_recharge_status = 2131296339;
   public static final int action_signout = 2131296340;
   public static final int action_submit = 2131296341;
   public static final int action_text = 2131296342;
   public static final int actions = 2131296343;
   public static final int activity_chooser_view_content = 2131296344;
   public static final int activity_container = 2131296345;
   public static final int activity_content = 2131296346;
   public static final int add = 2131296347;
   public static final int adjust_height = 2131296349;
   public static final int adjust_width = 2131296350;
   public static final int alertTitle = 2131296352;
   public static final int always = 2131296354;
   public static final int appBarLayout = 2131296360;
   public static final int async = 2131296363;
   public static final int auto = 2131296364;
   public static final int autoCompleteBank = 2131296365;
   public static final int awesome_dialog_progress_bar = 2131296369;
   public static final int beginning = 2131296374;
   public static final int benOTP = 2131296375;
   public static final int benlist_lv = 2131296376;
   public static final int blocking = 2131296378;
   public static final int bottom = 2131296379;
   /**
    * The nine bottomDialog fields hold consecutive values from 2131296380 to 2131296388. Being
    * compile-time constants, they can all be listed as case labels in one switch; the compiler
    * rejects duplicate case values, and none arise because every value in this class is unique.
    */
   public static final int bottomDialog_cancel = 2131296380;
   public static final int bottomDialog_content = 2131296381;
   public static final int bottomDialog_custom_view = 2131296382;
   public static final int bottomDialog_icon = 2131296383;
   public static final int bottomDialog_ok = 2131296384;
   public static final int bottomDialog_register = 2131296385;
   public static final int bottomDialog_send = 2131296386;
   public static final int bottomDialog_submit = 2131296387;
   public static final int bottomDialog_title = 2131296388;
   public static final int bottomNavigation = 2131296389;
   /**
    * The btDialog keys are separate from the bottomDialog ones with similar suffixes: btDialogOk
    * is 2131296395 while bottomDialog_ok is 2131296384, and btDialogNo is not btnCancel at
    * 2131296399.
    */
   public static final int btDialogDone = 2131296393;
   public static final int btDialogNo = 2131296394;
   public static final int btDialogOk = 2131296395;
   public static final int btDialogYes = 2131296396;
   /**
    * The btn fields are not contiguous: btnCancel at 2131296399, btnLayout at 2131296401 and
    * btnSubmit at 2131296406 skip numbers that no field here holds.
    */
   public static final int btnCancel = 2131296399;
   public static final int btnLayout = 2131296401;
   public static final int btnReferesh = 2131296402;
   public static final int btnSubmit = 2131296406;
   public static final int btnVerify = 2131296407;
   /**
    * btnadd and btnoldbeneficiary come after btnVerify because lowercase a and o sort after
    * uppercase V; their values, 2131296422 and 2131296424, keep the rising order.
    */
   public static final int btnadd = 2131296422;
   public static final int btnoldbeneficiary = 2131296424;
   public static final int buttonPanel = 2131296433;
   public static final int cancel_action = 2131296437;
   public static final int cancel_button = 2131296439;
   public static final int cardTable2 = 2131296447;
   public static final int cardView = 2131296448;
   public static final int card_view_item_recycler_view = 2131296449;
   public static final int cardreceivelist = 2131296451;
   public static final int center = 2131296454;
   public static final int checkbox = 2131296466;
   public static final int checked = 2131296467;
   public static final int chip = 2131296468;
   /**
    * chip, chip1, chip2, chip3 and chip_group run 2131296468 through 2131296472 with no gaps;
    * chip_group comes last because the underscore character sorts after the digits.
    */
   public static final int chip1 = 2131296469;
   public static final int chip2 = 2131296470;
   public static final int chip3 = 2131296471;
   public static final int chip_group = 2131296472;
   public static final int chronometer = 2131296475;
   public static final int clear_text = 2131296478;
   public static final int cmplnt_image = 2131296481;
   public static final int collapseActionView = 2131296482;
   public static final int colored_circle = 2131296484;
   public static final int confirm_button = 2131296489;
   public static final int container = 2131296491;
   public static final int containerList = 2131296493;
   public static final int content = 2131296494;
   public static final int contentPanel = 2131296495;
   public static final int coordinator = 2131296496;
   public static final int coordinatorLayout = 2131296497;
   public static final int custom = 2131296520;
   public static final int customPanel = 2131296521;
   public static final int customdialog = 2131296522;
   public static final int cut = 2131296523;
   public static final int dark = 2131296524;
   public static final int date_picker_actions = 2131296525;
   public static final int decor_content_parent = 2131296528;
   public static final int default_activity_button = 2131296529;
   public static final int deleteButton = 2131296530;
   public static final int desc = 2131296531;
   public static final int design_bottom_sheet = 2131296533;
   public static final int design_menu_item_action_area = 2131296534;
   public static final int design_menu_item_action_area_stub = 2131296535;
   public static final int design_menu_item_text = 2131296536;
   public static final int design_navigation_view = 2131296537;
   public static final int detail_container = 2131296538;
   public static final int dialog_body = 2131296539;
   public static final int dialog_button = 2131296540;
   public static final int dialog_icon = 2131296541;
   public static final int dialog_message = 2131296542;
   public static final int dialog_title = 2131296544;
   public static final int disableHome = 2131296546;
   /**
    * disc_P and disc_R differ only in the last letter, and P sorting before R gives disc_P the
    * smaller value, 2131296547 against 2131296548; disc_layout follows at 2131296549 because
    * lowercase l sorts after both capitals.
    */
   public static final int disc_P = 2131296547;
   public static final int disc_R = 2131296548;
   public static final int disc_layout = 2131296549;
   public static final int drawer_list = 2131296554;
   public static final int dropdown_menu = 2131296555;
   public static final int edit_otp = 2131296558;
   public static final int edit_query = 2131296559;
   public static final int end = 2131296566;
   public static final int end_padder = 2131296567;
   public static final int expand_activities_button = 2131296574;
   public static final int expanded_menu = 2131296575;
   public static final int fade = 2131296577;
   public static final int fill = 2131296578;
   public static final int filled = 2131296581;
   public static final int fixed = 2131296587;
   public static final int floating = 2131296588;
   public static final int footer = 2131296590;
   public static final int forever = 2131296593;
   public static final int fromDate = 2131296602;
   public static final int ghost_view = 2131296604;
   public static final int ghost_view_holder = 2131296605;
   public static final int give_us_a_review_landmine_button = 2131296606;
   public static final int give_us_a_review_landmine_main_layout = 2131296607;
   public static final int give_us_a_review_landmine_text_1 = 2131296608;
   public static final int give_us_a_review_landmine_text_2 = 2131296609;
   public static final int gone = 2131296610;
   public static final int group_divider = 2131296616;
   public static final int head1 = 2131296617;
   /**
    * The header_user fields, 2131296620 to 2131296623, share their suffixes with userBal, userDisc
    * and userOutstanding at 2131297176 to 2131297178, but the two sets are not interchangeable:
    * header_userBal never equals userBal.
    */
   public static final int header_userBal = 2131296620;
   public static final int header_userDisc = 2131296621;
   public static final int header_userName = 2131296622;
   public static final int header_userOutstanding = 2131296623;
   public static final int heading = 2131296624;
   public static final int hicvp = 2131296630;
   public static final int home = 2131296632;
   public static final int homeAsUp = 2131296633;
   public static final int icon = 2131296635;
   public static final int icon_group = 2131296636;
   public static final int icon_only = 2131296637;
   public static final int ifRoom = 2131296639;
   public static final int ifsc = 2131296640;
   public static final int image = 2131296641;
   public static final int image_view_crop = 2131296643;
   public static final int image_view_logo = 2131296644;
   public static final int image_view_state_aspect_ratio = 2131296645;
   public static final int image_view_state_rotate = 2131296646;
   public static final int image_view_state_scale = 2131296647;
   public static final int img = 2131296648;
   public static final int img_item = 2131296650;
   public static final int info = 2131296651;
   /**
    * inpOTP is one of several OTP-named keys, each with its own value: benOTP 2131296375, edit_otp
    * 2131296558, inpOTP 2131296653, otpLayout 2131296808 and senderOTP 2131296994.
    */
   public static final int inpOTP = 2131296653;
   /**
    * The inpsender fields run without gaps from 2131296654 to 2131296660, and inpsmsPin follows at
    * 2131296661 because m sorts after e. It is a different key from smsPin at 2131297017 and from
    * pin at 2131296830.
    */
   public static final int inpsenderAddr1 = 2131296654;
   public static final int inpsenderAddr2 = 2131296655;
   public static final int inpsenderAddr3 = 2131296656;
   public static final int inpsenderCity = 2131296657;
   public static final int inpsenderFName = 2131296658;
   public static final int inpsenderLName = 2131296659;
   public static final int inpsenderPincode = 2131296660;
   public static final int inpsmsPin = 2131296661;
   public static final int inquiry_trnNo = 2131296663;
   /**
    * intAmount through intSenderMob take 2131296664 to 2131296668 in a row, and italic follows at
    * 2131296669 because t sorts after n. intIFSC is not the same key as ifsc at 2131296640 or
    * txtIFSCCode at 2131297148.
    */
   public static final int intAmount = 2131296664;
   public static final int intIFSC = 2131296665;
   public static final int intMobNo = 2131296666;
   public static final int intName = 2131296667;
   public static final int intSenderMob = 2131296668;
   public static final int italic = 2131296669;
   public static final int item_touch_helper_previous_elevation = 2131296672;
   public static final int labeled = 2131296674;
   public static final int largeLabel = 2131296676;
   public static final int layoutDados = 2131296680;
   public static final int layout_aspect_ratio = 2131296681;
   public static final int layout_rotate_wheel = 2131296682;
   public static final int layout_scale_wheel = 2131296683;
   /**
    * The five ld_ fields fill 2131296684 to 2131296688; ld_top_title sorts after ld_title because
    * o comes after i, so it gets the larger number.
    */
   public static final int ld_color_area = 2131296684;
   public static final int ld_icon = 2131296685;
   public static final int ld_message = 2131296686;
   public static final int ld_title = 2131296687;
   public static final int ld_top_title = 2131296688;
   public static final int left = 2131296689;
   public static final int light = 2131296690;
   /**
    * line1 and line3 are one apart, at 2131296691 and 2131296692, so the digit in a name is not
    * reflected in its value.
    */
   public static final int line1 = 2131296691;
   public static final int line3 = 2131296692;
   public static final int listLastRecharge = 2131296695;
   public static final int listMode = 2131296698;
   public static final int list_item = 2131296703;
   public static final int list_report = 2131296704;
   public static final int loading_btn = 2131296707;
   public static final int masked = 2131296710;
   public static final int media_actions = 2131296712;
   public static final int menu_crop = 2131296717;
   public static final int menu_loader = 2131296718;
   public static final int message = 2131296719;
   public static final int middle = 2131296721;
   public static final int mini = 2131296722;
   public static final int mobNo = 2131296723;
   public static final int mobileno = 2131296725;
   public static final int month_grid = 2131296726;
   public static final int month_navigation_bar = 2131296727;
   public static final int month_navigation_fragment_toggle = 2131296728;
   public static final int month_navigation_next = 2131296729;
   public static final int month_navigation_previous = 2131296730;
   public static final int month_title = 2131296731;
   /**
    * mtStatus and mtTrnId, at 2131296732 and 2131296733, sort before the mt_ fields because
    * uppercase S and T precede the underscore. Each of mtTrnId and mt_trnid (2131296742) is its
    * own key, and so is each of mtStatus and mt_status (2131296739).
    */
   public static final int mtStatus = 2131296732;
   public static final int mtTrnId = 2131296733;
   public static final int mt_amount = 2131296734;
   public static final int mt_bank_ac_mode = 2131296735;
   public static final int mt_cust_name = 2131296736;
   public static final int mt_rec_name = 2131296737;
   public static final int mt_remark = 2131296738;
   public static final int mt_status = 2131296739;
   public static final int mt_trndate = 2131296740;
   public static final int mt_trnfee = 2131296741;
   public static final int mt_trnid = 2131296742;
   /**
    * The 21 mtrl fields fill 2131296743 through 2131296763 with no gaps, in sorted name order.
    */
   public static final int mtrl_calendar_day_selector_frame = 2131296743;
   public static final int mtrl_calendar_days_of_week = 2131296744;
   public static final int mtrl_calendar_frame = 2131296745;
   public static final int mtrl_calendar_main_pane = 2131296746;
   public static final int mtrl_calendar_months = 2131296747;
   public static final int mtrl_calendar_selection_frame = 2131296748;
   public static final int mtrl_calendar_text_input_frame = 2131296749;
   public static final int mtrl_calendar_year_selector_frame = 2131296750;
   public static final int mtrl_card_checked_layer_id = 2131296751;
   public static final int mtrl_child_content_container = 2131296752;
   public static final int mtrl_internal_children_alpha_tag = 2131296753;
   public static final int mtrl_motion_snapshot_view = 2131296754;
   public static final int mtrl_picker_fullscreen = 2131296755;
   public static final int mtrl_picker_header = 2131296756;
   public static final int mtrl_picker_header_selection_text = 2131296757;
   public static final int mtrl_picker_header_title_and_selection = 2131296758;
   public static final int mtrl_picker_header_toggle = 2131296759;
   public static final int mtrl_picker_text_input_date = 2131296760;
   public static final int mtrl_picker_text_input_range_end = 2131296761;
   public static final int mtrl_picker_text_input_range_start = 2131296762;
   public static final int mtrl_picker_title_text = 2131296763;
   public static final int multiply = 2131296764;
   public static final int navigationView = 2131296766;
   public static final int navigation_header_container = 2131296767;
   public static final int never = 2131296769;
   /**
    * nofound at 2131296775 and service_not_found at 2131297000 are unrelated numbers despite
    * similar names.
    */
   public static final int nofound = 2131296775;
   public static final int none = 2131296776;
   public static final int normal = 2131296778;
   public static final int notification_background = 2131296779;
   public static final int notification_main_column = 2131296780;
   public static final int notification_main_column_container = 2131296781;
   public static final int number_spinner = 2131296782;
   public static final int off = 2131296788;
   public static final int on = 2131296796;
   public static final int opr_image = 2131296800;
   public static final int oprid = 2131296801;
   public static final int otpLayout = 2131296808;
   public static final int otp_resend = 2131296809;
   public static final int outline = 2131296810;
   public static final int pager = 2131296817;
   public static final int parallax = 2131296819;
   public static final int parentPanel = 2131296820;
   public static final int parent_matrix = 2131296821;
   public static final int password_toggle = 2131296824;
   public static final int patternList = 2131296825;
   public static final int pattern_text = 2131296826;
   public static final int pin = 2131296830;
   public static final int progress_bar_load_more = 2131296857;
   public static final int progress_circular = 2131296858;
   public static final int progress_horizontal = 2131296859;
   public static final int radio = 2131296872;
   public static final int radioGroup1 = 2131296876;
   public static final int radioIMPS = 2131296877;
   public static final int radioNEFT = 2131296878;
   /**
    * The 44 range fields fill 2131296879 through 2131296922 with no gaps. Many come in pairs where
    * one name adds _end, and the partner is the next number only when the two names sort side by
    * side, as with range_hours at 2131296903 and range_hours_end at 2131296904.
    * range_date_picker_month is 2131296891 but its _end partner is 2131296894, because the
    * month_and_day pair sorts between them.
    */
   public static final int range_ampm_hitspace = 2131296879;
   public static final int range_ampm_hitspace_end = 2131296880;
   public static final int range_ampm_label = 2131296881;
   public static final int range_ampm_label_end = 2131296882;
   public static final int range_animator = 2131296883;
   public static final int range_animator_end = 2131296884;
   public static final int range_cancel = 2131296885;
   public static final int range_center_view = 2131296886;
   public static final int range_center_view_end = 2131296887;
   public static final int range_date_picker_day = 2131296888;
   public static final int range_date_picker_day_end = 2131296889;
   public static final int range_date_picker_header = 2131296890;
   public static final int range_date_picker_month = 2131296891;
   public static final int range_date_picker_month_and_day = 2131296892;
   public static final int range_date_picker_month_and_day_end = 2131296893;
   public static final int range_date_picker_month_end = 2131296894;
   public static final int range_date_picker_year = 2131296895;
   public static final int range_date_picker_year_end = 2131296896;
   public static final int range_day_picker_selected_date_layout = 2131296897;
   public static final int range_day_picker_selected_date_layout_end = 2131296898;
   public static final int range_done_background = 2131296899;
   public static final int range_end_date_group = 2131296900;
   public static final int range_hour_space = 2131296901;
   public static final int range_hour_space_end = 2131296902;
   public static final int range_hours = 2131296903;
   public static final int range_hours_end = 2131296904;
   public static final int range_minutes = 2131296905;
   public static final int range_minutes_end = 2131296906;
   public static final int range_minutes_space = 2131296907;
   public static final int range_minutes_space_end = 2131296908;
   public static final int range_month_text_view = 2131296909;
   public static final int range_ok = 2131296910;
   public static final int range_separator = 2131296911;
   public static final int range_separator_end = 2131296912;
   public static final int range_tabHost = 2131296913;
   public static final int range_time_display = 2131296914;
   public static final int range_time_display_background = 2131296915;
   public static final int range_time_display_background_end = 2131296916;
   public static final int range_time_display_end = 2131296917;
   public static final int range_time_picker = 2131296918;
   public static final int range_time_picker_dialog = 2131296919;
   public static final int range_time_picker_end = 2131296920;
   public static final int range_time_picker_header = 2131296921;
   public static final int range_time_picker_header_end = 2131296922;
   /**
    * rec_mobno and rec_name are distinct from recepientMob at 2131296933, recepient_name at
    * 2131296935 and summary_recepient_name at 2131297047.
    */
   public static final int rec_mobno = 2131296928;
   public static final int rec_name = 2131296929;
   public static final int recepientMob = 2131296933;
   public static final int recepient_acno = 2131296934;
   public static final int recepient_name = 2131296935;
   public static final int recycler_view_recycler_view = 2131296937;
   public static final int report_layout = 2131296948;
   /**
    * resendDBOTPTxt and resendOTPTxt sit side by side at 2131296949 and 2131296950 because B sorts
    * before O; neither equals otp_resend at 2131296809.
    */
   public static final int resendDBOTPTxt = 2131296949;
   public static final int resendOTPTxt = 2131296950;
   public static final int right = 2131296952;
   public static final int right_icon = 2131296953;
   public static final int right_side = 2131296954;
   public static final int rotate_scroll_wheel = 2131296956;
   public static final int rounded = 2131296957;
   public static final int row_index_key = 2131296958;
   public static final int save_non_transition_alpha = 2131296964;
   public static final int save_overlay_view = 2131296965;
   public static final int scale = 2131296966;
   public static final int scale_scroll_wheel = 2131296967;
   public static final int screen = 2131296968;
   public static final int scrollIndicatorDown = 2131296970;
   public static final int scrollIndicatorUp = 2131296971;
   public static final int scrollView = 2131296972;
   public static final int scrollable = 2131296973;
   /**
    * The ten search fields occupy 2131296974 through 2131296983 with no gaps.
    */
   public static final int search_badge = 2131296974;
   public static final int search_bar = 2131296975;
   public static final int search_button = 2131296976;
   public static final int search_close_btn = 2131296977;
   public static final int search_edit_frame = 2131296978;
   public static final int search_go_btn = 2131296979;
   public static final int search_mag_icon = 2131296980;
   public static final int search_plate = 2131296981;
   public static final int search_src_text = 2131296982;
   public static final int search_voice_btn = 2131296983;
   public static final int selectDate = 2131296986;
   public static final int select_dialog_listview = 2131296987;
   public static final int selected = 2131296988;
   /**
    * sendButton and send_amount are 2131296989 and 2131296990. The sender fields that follow are
    * lowercase and therefore differ from the capitalised Sender fields at the top, for instance
    * senderMob against SenderMob.
    */
   public static final int sendButton = 2131296989;
   public static final int send_amount = 2131296990;
   public static final int senderDetailLayout = 2131296991;
   public static final int senderInputLayout = 2131296992;
   public static final int senderMob = 2131296993;
   public static final int senderOTP = 2131296994;
   public static final int senderState = 2131296995;
   public static final int sender_limit = 2131296996;
   public static final int sender_mobile = 2131296997;
   public static final int sender_name = 2131296998;
   public static final int service_not_found = 2131297000;
   public static final int shadow = 2131297007;
   public static final int shortcut = 2131297010;
   public static final int showCustom = 2131297011;
   public static final int showHome = 2131297012;
   public static final int showTitle = 2131297013;
   public static final int slide = 2131297015;
   public static final int smallLabel = 2131297016;
   public static final int smsPin = 2131297017;
   public static final int snackbar_action = 2131297019;
   public static final int snackbar_text = 2131297020;
   public static final int spacer = 2131297023;
   public static final int split_action_bar = 2131297027;
   public static final int src_atop = 2131297028;
   public static final int src_in = 2131297029;
   public static final int src_over = 2131297030;
   public static final int srl_main = 2131297031;
   public static final int standard = 2131297032;
   public static final int start = 2131297033;
   public static final int start_date_group = 2131297034;
   public static final int state_aspect_ratio = 2131297036;
   public static final int state_rotate = 2131297037;
   public static final int state_scale = 2131297038;
   public static final int status_bar_latest_event_content = 2131297040;
   public static final int statusmsg = 2131297041;
   public static final int stretch = 2131297042;
   public static final int submenuarrow = 2131297043;
   public static final int submit_area = 2131297045;
   /**
    * summary_recepient_acno at 2131297046 is a separate key from recepient_acno at 2131296934,
    * acno at 2131296317 and txtAccNo at 2131297144.
    */
   public static final int summary_recepient_acno = 2131297046;
   public static final int summary_recepient_name = 2131297047;
   public static final int swipe_refresh_layout_recycler_view = 2131297048;
   public static final int tabMode = 2131297049;
   public static final int tabs = 2131297053;
   /**
    * The tag fields run from 2131297054 to 2131297062, but 2131297058 belongs to no field here, so
    * tag_screen_reader_focusable is two above tag_accessibility_pane_title.
    */
   public static final int tag_accessibility_actions = 2131297054;
   public static final int tag_accessibility_clickable_spans = 2131297055;
   public static final int tag_accessibility_heading = 2131297056;
   public static final int tag_accessibility_pane_title = 2131297057;
   public static final int tag_screen_reader_focusable = 2131297059;
   public static final int tag_transition_group = 2131297060;
   public static final int tag_unhandled_key_event_manager = 2131297061;
   public static final int tag_unhandled_key_listeners = 2131297062;
   /**
    * The four test fields fill 2131297066 through 2131297069; android sorts before app because n
    * comes before p.
    */
   public static final int test_checkbox_android_button_tint = 2131297066;
   public static final int test_checkbox_app_button_tint = 2131297067;
   public static final int test_radiobutton_android_button_tint = 2131297068;
   public static final int test_radiobutton_app_button_tint = 2131297069;
   public static final int text = 2131297070;
   public static final int text2 = 2131297071;
   public static final int textSpacerNoButtons = 2131297073;
   public static final int textSpacerNoTitle = 2131297074;
   public static final int textView = 2131297076;
   /**
    * text_input_end_icon and text_input_start_icon, at 2131297078 and 2131297079, sort before
    * text_view_rotate, and all of these precede the textinput fields from 2131297082, because the
    * underscore sorts before the letter i.
    */
   public static final int text_input_end_icon = 2131297078;
   public static final int text_input_start_icon = 2131297079;
   public static final int text_view_rotate = 2131297080;
   public static final int text_view_scale = 2131297081;
   public static final int textinput_counter = 2131297082;
   public static final int textinput_error = 2131297083;
   public static final int textinput_helper_text = 2131297084;
   public static final int textinput_placeholder = 2131297085;
   public static final int textinput_prefix_text = 2131297086;
   public static final int textinput_suffix_text = 2131297087;
   public static final int time = 2131297089;
   public static final int title = 2131297091;
   public static final int titleDividerNoCustom = 2131297092;
   public static final int title_template = 2131297093;
   public static final int toolbar = 2131297094;
   public static final int toolbar_title = 2131297095;
   public static final int top = 2131297096;
   public static final int topPanel = 2131297097;
   public static final int touch_outside = 2131297107;
   /**
    * The five transition fields fill 2131297109 through 2131297113 in sorted order.
    */
   public static final int transition_current_scene = 2131297109;
   public static final int transition_layout_save = 2131297110;
   public static final int transition_position = 2131297111;
   public static final int transition_scene_layoutid_cache = 2131297112;
   public static final int transition_transform = 2131297113;
   /**
    * trnNo at 2131297125 and trnno at 2131297134 differ only in case yet are separate keys, as are
    * inquiry_trnNo at 2131296663 and txttrnNo at 2131297165; trnamount and trndate fall between
    * them because uppercase N sorts before lowercase letters.
    */
   public static final int trnNo = 2131297125;
   public static final int trnamount = 2131297132;
   public static final int trndate = 2131297133;
   public static final int trnno = 2131297134;
   public static final int trnstatus = 2131297136;
   public static final int tv_PaySuccessHeader = 2131297141;
   /**
    * The txt fields rise from txtAccNo at 2131297144 to txttrnNo at 2131297165: first those whose
    * next character is uppercase, then txt_item and txt_verifycharge after the underscore, then
    * the lowercase names.
    */
   public static final int txtAccNo = 2131297144;
   public static final int txtBankName = 2131297145;
   public static final int txtBeneficiaryName = 2131297146;
   public static final int txtBeneficiaryNo = 2131297147;
   public static final int txtIFSCCode = 2131297148;
   public static final int txtVerified = 2131297152;
   public static final int txt_item = 2131297154;
   public static final int txt_verifycharge = 2131297158;
   public static final int txtlasttrndate = 2131297163;
   public static final int txttrnNo = 2131297165;
   /**
    * The three ucrop fields are consecutive, 2131297166 to 2131297168, with ucrop itself first
    * because a shorter prefix sorts before its longer extensions.
    */
   public static final int ucrop = 2131297166;
   public static final int ucrop_frame = 2131297167;
   public static final int ucrop_photobox = 2131297168;
   public static final int unchecked = 2131297169;
   public static final int uniform = 2131297170;
   public static final int unlabeled = 2131297171;
   public static final int up = 2131297172;
   public static final int updateBank = 2131297173;
   public static final int useLogo = 2131297175;
   public static final int userBal = 2131297176;
   public static final int userDisc = 2131297177;
   public static final int userOutstanding = 2131297178;
   public static final int utilityservice_list = 2131297180;
   public static final int verifyButton = 2131297182;
   public static final int viewPager = 2131297183;
   public static final int view_offset_helper = 2131297184;
   public static final int view_overlay = 2131297185;
   public static final int visible = 2131297187;
   public static final int wide = 2131297193;
   public static final int withText = 2131297194;
   public static final int withinBounds = 2131297195;
   public static final int wrap_content = 2131297196;
   /**
    * The four wrapper fields fill 2131297197 through 2131297200 in sorted order.
    */
   public static final int wrapper_controls = 2131297197;
   public static final int wrapper_reset_rotate = 2131297198;
   public static final int wrapper_rotate_by_angle = 2131297199;
   public static final int wrapper_states = 2131297200;
   /**
    * zero_corner_chip holds the largest value, 2131297201, because z sorts last. The rule that
    * values rise with name order holds only as long as every value still matches its name's sorted
    * position.
    */
   public static final int zero_corner_chip = 2131297201;
}
