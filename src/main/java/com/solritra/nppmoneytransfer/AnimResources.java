/*
 * Holds fixed integer identifiers for animation resources as public static final int constants, so
 * callers can pass them wherever Android expects an animation resource id. NPPMTReport, for
 * example, uses pull_in_left and push_out_right when leaving for the home page. The values start
 * at 0x7f010000 and rise by one per constant, in alphabetical order of name and with no gaps, so a
 * new entry's value depends on where its name sorts. Every member is a compile-time constant,
 * which Java inlines into the code that reads it.
 */
package com.solritra.nppmoneytransfer;

/**
 * Because the fields are compile-time constants, changing a value here has no effect on callers
 * that were already compiled until they are rebuilt.
 */
public final class AnimResources {
    /**
     * First entry and the base the rest count up from: abc_fade_out is one more, and
     * ucrop_loader_circle_scale at the end is 0x33 more.
     */
    public static final int abc_fade_in = 0x7f010000;
    public static final int abc_fade_out = 0x7f010001;
    public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
    public static final int abc_popup_enter = 0x7f010003;
    public static final int abc_popup_exit = 0x7f010004;
    public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
    public static final int abc_slide_in_bottom = 0x7f010006;
    public static final int abc_slide_in_top = 0x7f010007;
    public static final int abc_slide_out_bottom = 0x7f010008;
    public static final int abc_slide_out_top = 0x7f010009;
    public static final int abc_tooltip_enter = 0x7f01000a;
    public static final int abc_tooltip_exit = 0x7f01000b;
    public static final int alpha = 0x7f01000c;
    public static final int anim_about_card_show = 0x7f01000d;
    public static final int anim_recycler_item_show = 0x7f01000e;
    public static final int blink = 0x7f01000f;
    public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010010;
    public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010011;
    public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010012;
    public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010013;
    public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010014;
    public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f010015;
    public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f010016;
    public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f010017;
    public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f010018;
    public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f010019;
    public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001a;
    public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f01001b;
    public static final int design_bottom_sheet_slide_in = 0x7f01001c;
    public static final int design_bottom_sheet_slide_out = 0x7f01001d;
    public static final int design_snackbar_in = 0x7f01001e;
    public static final int design_snackbar_out = 0x7f01001f;
    public static final int grow_from_bottom = 0x7f010020;
    public static final int grow_from_top = 0x7f010021;
    public static final int mtrl_bottom_sheet_slide_in = 0x7f010022;
    public static final int mtrl_bottom_sheet_slide_out = 0x7f010023;
    public static final int mtrl_card_lowers_interpolator = 0x7f010024;
    public static final int pop_win_content_fade_in = 0x7f010025;
    public static final int pop_win_content_fade_out = 0x7f010026;
    /**
     * NPPMTReport pairs this with push_out_right as the enter and exit animations when it returns
     * to the home page after a back press.
     */
    public static final int pull_in_left = 0x7f010027;

    public static final int pull_in_right = 0x7f010028;
    public static final int push_out_left = 0x7f010029;
    public static final int push_out_right = 0x7f01002a;
    public static final int rubber_band = 0x7f01002b;
    public static final int sheet_hide = 0x7f01002c;
    public static final int sheet_show = 0x7f01002d;
    public static final int slide_out_down = 0x7f01002e;
    public static final int slide_up_dialog = 0x7f01002f;
    public static final int textanimation = 0x7f010030;
    public static final int translate = 0x7f010031;
    public static final int ucrop_loader_circle_path = 0x7f010032;
    public static final int ucrop_loader_circle_scale = 0x7f010033;
}
