package com.brivatix.resources;

/**
 * Drawable常量
 *
 */
public final class DrawableIds {
	
	/**
	 * Worked example of the id layout: 2131230733 is 0x7F08000D, so the top byte is 0x7F, the next
	 * byte is 0x08 and the low 16 bits give entry 13. Every value in this file shares the high
	 * half 0x7F08, up to 2131234386 = 0x7F080E52 at the end.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131230733;

	public static final int abc_action_bar_item_background_material = 2131230734;

	public static final int abc_btn_borderless_material = 2131230735;

	public static final int abc_btn_check_material = 2131230736;

	public static final int abc_btn_check_material_anim = 2131230737;

	public static final int abc_btn_check_to_on_mtrl_000 = 2131230738;

	public static final int abc_btn_check_to_on_mtrl_015 = 2131230739;

	public static final int abc_btn_colored_material = 2131230740;

	public static final int abc_btn_default_mtrl_shape = 2131230741;
	
	public static final int abc_btn_radio_material = 2131230742;

	public static final int abc_btn_radio_material_anim = 2131230743;

	public static final int abc_btn_radio_to_on_mtrl_000 = 2131230744;

	public static final int abc_btn_radio_to_on_mtrl_015 = 2131230745;

	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230746;

	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230747;

	public static final int abc_cab_background_internal_bg = 2131230748;

	public static final int abc_cab_background_top_material = 2131230749;
	
	public static final int abc_cab_background_top_mtrl_alpha = 2131230750;

	public static final int abc_control_background_material = 2131230751;

	public static final int abc_dialog_material_background = 2131230752;

	public static final int abc_edit_text_material = 2131230753;

	public static final int abc_ic_ab_back_material = 2131230754;

	public static final int abc_ic_arrow_drop_right_black_24dp = 2131230755;

	public static final int abc_ic_clear_material = 2131230756;
	
	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230757;

	public static final int abc_ic_go_search_api_material = 2131230758;

	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230759;

	public static final int abc_ic_menu_cut_mtrl_alpha = 2131230760;

	public static final int abc_ic_menu_overflow_material = 2131230761;

	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230762;

	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230763;

	public static final int abc_ic_menu_share_mtrl_alpha = 2131230764;
	
	public static final int abc_ic_search_api_material = 2131230765;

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
	
	public static final int abc_star_black_48dp = 2131230796;
	
	public static final int abc_star_half_black_48dp = 2131230797;

	public static final int abc_switch_thumb_material = 2131230798;

	public static final int abc_switch_track_mtrl_alpha = 2131230799;

	public static final int abc_tab_indicator_material = 2131230800;

	public static final int abc_tab_indicator_mtrl_alpha = 2131230801;

	public static final int abc_text_cursor_material = 2131230802;
	
	public static final int abc_text_select_handle_left_mtrl = 2131230803;

	public static final int abc_text_select_handle_middle_mtrl = 2131230804;

	public static final int abc_text_select_handle_right_mtrl = 2131230805;

	public static final int abc_textfield_activated_mtrl_alpha = 2131230806;
	
	public static final int abc_textfield_default_mtrl_alpha = 2131230807;

	public static final int abc_textfield_search_activated_mtrl_alpha = 2131230808;

	public static final int abc_textfield_search_default_mtrl_alpha = 2131230809;

	public static final int abc_textfield_search_material = 2131230810;

	public static final int abc_vector_test = 2131230811;
	
	/**
	 * The ids jump here from 2131230811 to 2131230932, a gap of 121. The sequence is not
	 * contiguous, so an id cannot be found by counting entries from a known one.
	 */
	public static final int avd_hide_password = 2131230932;

	public static final int avd_show_password = 2131230933;

	public static final int bg_custom_toast = 2131230959;

	/**
	 * The level backgrounds are numbered in string order, not numeric order. Level 1 is
	 * 2131231016, level 10 is 2131231017, and level 2 comes only after level 19, at 2131231027. A
	 * level number therefore cannot be turned into an id by adding it to a base. Each level has to
	 * be mapped to its own constant.
	 */
	public static final int bg_join_vip_level_1 = 2131231016;

	public static final int bg_join_vip_level_10 = 2131231017;
	
	public static final int bg_join_vip_level_11 = 2131231018;

	public static final int bg_join_vip_level_12 = 2131231019;

	public static final int bg_join_vip_level_13 = 2131231020;

	public static final int bg_join_vip_level_14 = 2131231021;

	public static final int bg_join_vip_level_15 = 2131231022;
	
	public static final int bg_join_vip_level_16 = 2131231023;

	public static final int bg_join_vip_level_17 = 2131231024;

	public static final int bg_join_vip_level_18 = 2131231025;

	public static final int bg_join_vip_level_19 = 2131231026;

	/**
	 * Level 2 sits after level 19 and before level 20 for the same string-order reason. Levels 3
	 * through 9 likewise follow level 30.
	 */
	public static final int bg_join_vip_level_2 = 2131231027;
	
	public static final int bg_join_vip_level_20 = 2131231028;

	public static final int bg_join_vip_level_21 = 2131231029;

	public static final int bg_join_vip_level_22 = 2131231030;

	public static final int bg_join_vip_level_23 = 2131231031;

	public static final int bg_join_vip_level_24 = 2131231032;
	
	public static final int bg_join_vip_level_25 = 2131231033;

	public static final int bg_join_vip_level_26 = 2131231034;

	public static final int bg_join_vip_level_27 = 2131231035;

	public static final int bg_join_vip_level_28 = 2131231036;

	public static final int bg_join_vip_level_29 = 2131231037;
	
	public static final int bg_join_vip_level_3 = 2131231038;

	public static final int bg_join_vip_level_30 = 2131231039;

	public static final int bg_join_vip_level_4 = 2131231040;

	public static final int bg_join_vip_level_5 = 2131231041;

	public static final int bg_join_vip_level_6 = 2131231042;
	
	public static final int bg_join_vip_level_7 = 2131231043;

	public static final int bg_join_vip_level_8 = 2131231044;

	public static final int bg_join_vip_level_9 = 2131231045;

	public static final int bg_toast = 2131231098;

	public static final int brvah_sample_footer_loading = 2131231130;
	
	public static final int brvah_sample_footer_loading_progress = 2131231131;

	public static final int btn_checkbox_checked_mtrl = 2131231145;

	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131231146;

	public static final int btn_checkbox_unchecked_mtrl = 2131231147;
	
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131231148;

	public static final int btn_radio_off_mtrl = 2131231157;

	public static final int btn_radio_off_to_on_mtrl_animation = 2131231158;

	public static final int btn_radio_on_mtrl = 2131231159;

	public static final int btn_radio_on_to_off_mtrl_animation = 2131231160;

	public static final int design_fab_background = 2131231307;
	
	public static final int design_ic_visibility = 2131231308;

	public static final int design_ic_visibility_off = 2131231309;

	public static final int design_password_eye = 2131231310;

	public static final int design_snackbar_background = 2131231311;

	public static final int enabled_delete = 2131231459;
	
	public static final int enabled_revoke = 2131231460;

	public static final int ic_100tb = 2131231889;

	public static final int ic_clock_black_24dp = 2131231991;
	
	public static final int ic_keyboard_black_24dp = 2131232182;
	
	public static final int ic_m3_chip_check = 2131232213;

	public static final int ic_m3_chip_checked_circle = 2131232214;

	public static final int ic_m3_chip_close = 2131232215;
	
	public static final int ic_mtrl_checked_circle = 2131232244;
	
	public static final int ic_mtrl_chip_checked_black = 2131232245;

	public static final int ic_mtrl_chip_checked_circle = 2131232246;

	public static final int ic_mtrl_chip_close_circle = 2131232247;

	public static final int ic_toast_warming = 2131232513;

	/**
	 * The label icons cover bands of levels written as low_high in the name. Their ids also follow
	 * string order, so the 11–15 band has the lowest id and the 3–5 and 6–10 bands the highest. A
	 * higher band does not mean a higher id.
	 */
	public static final int icon_join_vip_label_11_15 = 2131232812;
	public static final int icon_join_vip_label_16_20 = 2131232813;
	public static final int icon_join_vip_label_21_25 = 2131232814;
	public static final int icon_join_vip_label_26_30 = 2131232815;
	public static final int icon_join_vip_label_3_5 = 2131232816;
	public static final int icon_join_vip_label_6_10 = 2131232817;

	/**
	 * The ids from here through the material_ entries run contiguously, 2131233216 to 2131233234,
	 * with a single step skipped after 2131233223.
	 */
	public static final int m3_appbar_background = 2131233216;
	
	public static final int m3_popupmenu_background_overlay = 2131233217;
	
	public static final int m3_radiobutton_ripple = 2131233218;
	
	public static final int m3_selection_control_ripple = 2131233219;
	
	public static final int m3_tabs_background = 2131233220;
	
	public static final int m3_tabs_line_indicator = 2131233221;
	
	public static final int m3_tabs_rounded_line_indicator = 2131233222;
	
	public static final int m3_tabs_transparent_background = 2131233223;

	public static final int material_cursor_drawable = 2131233225;

	public static final int material_ic_calendar_black_24dp = 2131233226;

	public static final int material_ic_clear_black_24dp = 2131233227;
	
	public static final int material_ic_edit_black_24dp = 2131233228;
	
	public static final int material_ic_keyboard_arrow_left_black_24dp = 2131233229;
	
	public static final int material_ic_keyboard_arrow_next_black_24dp = 2131233230;
	
	public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131233231;
	
	public static final int material_ic_keyboard_arrow_right_black_24dp = 2131233232;
	
	public static final int material_ic_menu_arrow_down_black_24dp = 2131233233;
	
	public static final int material_ic_menu_arrow_up_black_24dp = 2131233234;
	
	/**
	 * From here the ids run contiguously from 2131233419 through 2131233428. A later gap starts
	 * again at 2131233433.
	 */
	public static final int mtrl_dialog_background = 2131233419;
	
	public static final int mtrl_dropdown_arrow = 2131233420;
	
	public static final int mtrl_ic_arrow_drop_down = 2131233421;

	public static final int mtrl_ic_arrow_drop_up = 2131233422;

	public static final int mtrl_ic_cancel = 2131233423;

	public static final int mtrl_ic_error = 2131233424;
	
	public static final int mtrl_navigation_bar_item_background = 2131233425;
	
	public static final int mtrl_popupmenu_background = 2131233426;
	
	public static final int mtrl_popupmenu_background_overlay = 2131233427;

	public static final int mtrl_tabs_default_indicator = 2131233428;

	public static final int navigation_empty_icon = 2131233433;

	public static final int notification_action_background = 2131233440;
	
	public static final int notification_bg = 2131233441;
	
	public static final int notification_bg_low = 2131233442;
	
	public static final int notification_bg_low_normal = 2131233443;
	
	public static final int notification_bg_low_pressed = 2131233444;
	
	public static final int notification_bg_normal = 2131233445;
	
	public static final int notification_bg_normal_pressed = 2131233446;

	public static final int notification_icon_background = 2131233447;
	
	public static final int notification_template_icon_bg = 2131233448;

	public static final int notification_template_icon_low_bg = 2131233449;

	public static final int notification_tile_bg = 2131233450;

	public static final int notify_panel_notification_icon_bg = 2131233451;

	/**
	 * The drawable names are used as they stand. A constant's name must stay identical to the
	 * resource name so that it still matches the id assigned for it.
	 */
	public static final int shape_33020202 = 2131233834;

	public static final int test_custom_background = 2131234325;

	public static final int test_level_drawable = 2131234326;

	public static final int tooltip_frame_dark = 2131234331;
	
	public static final int tooltip_frame_light = 2131234332;

	public static final int utils_toast_bg = 2131234386;
}
