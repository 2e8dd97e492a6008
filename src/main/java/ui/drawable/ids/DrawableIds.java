package ui.drawable.ids;

/**
 * Holds one int id per drawable, listed by name with values ascending. Most fields are
 * compile-time constants. The few declared without an initializer are set in the static block at
 * the end.
 */
public final class DrawableIds
{
    /**
     * A field initialized with a constant like this is copied into each class that reads it when
     * that class is compiled. Changing the value therefore means recompiling every reader, or it
     * keeps the old number. Such fields can also serve as switch case labels, which the blank
     * finals cannot.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f08000d;
    public static final int abc_action_bar_item_background_material = 0x7f08000e;
    public static final int abc_btn_borderless_material = 0x7f08000f;
    public static final int abc_btn_check_material = 0x7f080010;
    public static final int abc_btn_check_material_anim = 0x7f080011;
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f080012;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f080013;
    public static final int abc_btn_colored_material = 0x7f080014;
    public static final int abc_btn_default_mtrl_shape = 0x7f080015;
    public static final int abc_btn_radio_material = 0x7f080016;
    public static final int abc_btn_radio_material_anim = 0x7f080017;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080018;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080019;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f08001a;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f08001b;
    public static final int abc_cab_background_internal_bg = 0x7f08001c;
    public static final int abc_cab_background_top_material = 0x7f08001d;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f08001e;
    public static final int abc_control_background_material = 0x7f08001f;
    public static final int abc_dialog_material_background = 0x7f080020;
    public static final int abc_edit_text_material = 0x7f080021;
    public static final int abc_ic_ab_back_material = 0x7f080022;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f080023;
    public static final int abc_ic_clear_material = 0x7f080024;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080025;
    public static final int abc_ic_go_search_api_material = 0x7f080026;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080027;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080028;
    public static final int abc_ic_menu_overflow_material = 0x7f080029;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f08002a;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f08002b;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f08002c;
    public static final int abc_ic_search_api_material = 0x7f08002d;
    public static final int abc_ic_voice_search_api_material = 0x7f08002e;
    public static final int abc_item_background_holo_dark = 0x7f08002f;
    public static final int abc_item_background_holo_light = 0x7f080030;
    public static final int abc_list_divider_material = 0x7f080031;
    public static final int abc_list_divider_mtrl_alpha = 0x7f080032;
    public static final int abc_list_focused_holo = 0x7f080033;
    public static final int abc_list_longpressed_holo = 0x7f080034;
    public static final int abc_list_pressed_holo_dark = 0x7f080035;
    public static final int abc_list_pressed_holo_light = 0x7f080036;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f080037;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f080038;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f080039;
    public static final int abc_list_selector_disabled_holo_light = 0x7f08003a;
    public static final int abc_list_selector_holo_dark = 0x7f08003b;
    public static final int abc_list_selector_holo_light = 0x7f08003c;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003d;
    public static final int abc_popup_background_mtrl_mult = 0x7f08003e;
    public static final int abc_ratingbar_indicator_material = 0x7f08003f;
    public static final int abc_ratingbar_material = 0x7f080040;
    public static final int abc_ratingbar_small_material = 0x7f080041;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080042;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080043;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080044;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080045;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f080046;
    public static final int abc_seekbar_thumb_material = 0x7f080047;
    public static final int abc_seekbar_tick_mark_material = 0x7f080048;
    public static final int abc_seekbar_track_material = 0x7f080049;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f08004a;
    public static final int abc_spinner_textfield_background_material = 0x7f08004b;
    /**
     * Values jump from 0x7f08004b to 0x7f08004e here. The ids are not contiguous, so never derive
     * one from a neighbour by adding an offset.
     */
    public static final int abc_switch_thumb_material = 0x7f08004e;
    public static final int abc_switch_track_mtrl_alpha = 0x7f08004f;
    public static final int abc_tab_indicator_material = 0x7f080050;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f080051;
    public static final int abc_text_cursor_material = 0x7f080052;
    /**
     * Another gap: 0x7f080052 is followed by 0x7f080056.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f080056;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f080057;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080058;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080059;
    public static final int abc_textfield_search_material = 0x7f08005a;
    public static final int abc_vector_test = 0x7f08005b;
    /**
     * The jump to 0x7f0800d4 shows that long unused stretches also separate the name groups.
     */
    public static final int avd_hide_password = 0x7f0800d4;
    public static final int avd_show_password = 0x7f0800d5;
    public static final int btn_checkbox_checked_mtrl = 0x7f0801a9;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0801aa;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f0801ab;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0801ac;
    public static final int btn_radio_off_mtrl = 0x7f0801b5;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0801b6;
    public static final int btn_radio_on_mtrl = 0x7f0801b7;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0801b8;
    public static final int design_fab_background = 0x7f08024b;
    public static final int design_ic_visibility = 0x7f08024c;
    public static final int design_ic_visibility_off = 0x7f08024d;
    /**
     * Blank final field, so it has no compile-time value. Readers get whatever the static block
     * assigns, and the field cannot be used as a switch case label. Its value, 0x7f08024e, lies
     * between 0x7f08024d above and 0x7f08024f below, which keeps the order ascending.
     */
    public static final int design_password_eye;
    public static final int design_snackbar_background = 0x7f08024f;
    public static final int ic_clock_black_24dp = 0x7f0804f7;
    public static final int ic_keyboard_black_24dp = 0x7f0805b6;
    public static final int ic_m3_chip_check = 0x7f0805d5;
    public static final int ic_m3_chip_checked_circle = 0x7f0805d6;
    public static final int ic_m3_chip_close = 0x7f0805d7;
    public static final int ic_mtrl_checked_circle = 0x7f0805f4;
    public static final int ic_mtrl_chip_checked_black = 0x7f0805f5;
    public static final int ic_mtrl_chip_checked_circle = 0x7f0805f6;
    public static final int ic_mtrl_chip_close_circle = 0x7f0805f7;
    public static final int m3_appbar_background = 0x7f0809c0;
    public static final int m3_popupmenu_background_overlay = 0x7f0809c1;
    public static final int m3_radiobutton_ripple = 0x7f0809c2;
    public static final int m3_selection_control_ripple = 0x7f0809c3;
    public static final int m3_tabs_background = 0x7f0809c4;
    public static final int m3_tabs_line_indicator = 0x7f0809c5;
    public static final int m3_tabs_rounded_line_indicator = 0x7f0809c6;
    public static final int m3_tabs_transparent_background = 0x7f0809c7;
    public static final int material_cursor_drawable = 0x7f0809c9;
    public static final int material_ic_calendar_black_24dp;
    public static final int material_ic_clear_black_24dp = 0x7f0809cb;
    public static final int material_ic_edit_black_24dp;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0809cd;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0809ce;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0809cf;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0809d0;
    public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0809d1;
    public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0809d2;
    public static final int mtrl_dialog_background = 0x7f080a8b;
    /**
     * Three of the four fields starting here are blank finals. Their values, 0x7f080a8c,
     * 0x7f080a8d and 0x7f080a8f, are assigned in the static block, so reading this list alone
     * shows no number for them.
     */
    public static final int mtrl_dropdown_arrow;
    public static final int mtrl_ic_arrow_drop_down;
    public static final int mtrl_ic_arrow_drop_up = 0x7f080a8e;
    public static final int mtrl_ic_cancel;
    public static final int mtrl_ic_error = 0x7f080a90;
    /**
     * Blank final, set to 0x7f080a91 in the static block, between mtrl_ic_error at 0x7f080a90 and
     * mtrl_popupmenu_background at 0x7f080a92.
     */
    public static final int mtrl_navigation_bar_item_background;
    public static final int mtrl_popupmenu_background = 0x7f080a92;
    public static final int mtrl_popupmenu_background_overlay = 0x7f080a93;
    public static final int mtrl_tabs_default_indicator = 0x7f080a94;
    /**
     * Blank final, set to 0x7f080a99 in the static block. It still ranks below
     * notification_action_background at 0x7f080aa0, so the ascending order holds.
     */
    public static final int navigation_empty_icon;
    public static final int notification_action_background = 0x7f080aa0;
    public static final int notification_bg = 0x7f080aa1;
    public static final int notification_bg_low = 0x7f080aa2;
    public static final int notification_bg_low_normal = 0x7f080aa3;
    public static final int notification_bg_low_pressed = 0x7f080aa4;
    public static final int notification_bg_normal = 0x7f080aa5;
    public static final int notification_bg_normal_pressed = 0x7f080aa6;
    public static final int notification_icon_background = 0x7f080aa7;
    public static final int notification_template_icon_bg = 0x7f080aa8;
    public static final int notification_template_icon_low_bg = 0x7f080aa9;
    public static final int notification_tile_bg = 0x7f080aaa;
    public static final int notify_panel_notification_icon_bg = 0x7f080aab;
    public static final int test_custom_background = 0x7f080e15;
    public static final int tooltip_frame_dark = 0x7f080e1b;
    public static final int tooltip_frame_light = 0x7f080e1c;

    // Assigned at class initialization, so these are not inlined as compile-time constants.
    static {
        // Each blank final field must be assigned exactly once in this block, or the class does
        // not compile. Each value fills a gap in the ascending sequence: 0x7f0809ca sits between
        // 0x7f0809c9 and 0x7f0809cb.
        design_password_eye = 0x7f08024e;
        material_ic_calendar_black_24dp = 0x7f0809ca;
        material_ic_edit_black_24dp = 0x7f0809cc;
        mtrl_dropdown_arrow = 0x7f080a8c;
        mtrl_ic_arrow_drop_down = 0x7f080a8d;
        mtrl_ic_cancel = 0x7f080a8f;
        mtrl_navigation_bar_item_background = 0x7f080a91;
        navigation_empty_icon = 0x7f080a99;
    }
}
