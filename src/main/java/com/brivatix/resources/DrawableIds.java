/*
 * Re-exposes drawable resource ids from the R class of com.air.combine as constants in this
 * package, so callers can reach drawables through DrawableIds without importing that R class. Each
 * field is a public static final int set, when the class is initialized, to the R.drawable field
 * of exactly the same name, so within one build the two always hold the same value. No methods,
 * shared state or call order are involved, because the class only carries values. Fields are
 * listed in plain string order of their names, which is why numbered names do not appear in
 * numeric order.
 */
package com.brivatix.resources;

import com.air.combine.R;

/**
 * Drawable常量
 *
 */
public final class DrawableIds {
	
	/**
	 * Every field follows the same rule: its name must match an R.drawable field, and that field
	 * exists only while a drawable resource of that name is in the build. Deleting or renaming the
	 * resource makes the matching assignment fail to compile, so such a change must be mirrored
	 * here. Adding a resource does not add a field here on its own.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = R.drawable.abc_ab_share_pack_mtrl_alpha;

	public static final int abc_action_bar_item_background_material = R.drawable.abc_action_bar_item_background_material;

	public static final int abc_btn_borderless_material = R.drawable.abc_btn_borderless_material;

	public static final int abc_btn_check_material = R.drawable.abc_btn_check_material;

	/**
	 * The _anim variant and the numbered frames below it are separate resources with separate ids.
	 * Nothing here links them, so removing one while keeping another still compiles, as long as
	 * every kept name still has a resource.
	 */
	public static final int abc_btn_check_material_anim = R.drawable.abc_btn_check_material_anim;

	/**
	 * Suffixes such as _000 and _015 are part of the resource name and must be copied exactly,
	 * leading zeros included. R.drawable.abc_btn_check_to_on_mtrl_0 would be a different field,
	 * and most likely an absent one.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = R.drawable.abc_btn_check_to_on_mtrl_000;

	public static final int abc_btn_check_to_on_mtrl_015 = R.drawable.abc_btn_check_to_on_mtrl_015;

	public static final int abc_btn_colored_material = R.drawable.abc_btn_colored_material;

	public static final int abc_btn_default_mtrl_shape = R.drawable.abc_btn_default_mtrl_shape;
	
	public static final int abc_btn_radio_material = R.drawable.abc_btn_radio_material;

	public static final int abc_btn_radio_material_anim = R.drawable.abc_btn_radio_material_anim;

	public static final int abc_btn_radio_to_on_mtrl_000 = R.drawable.abc_btn_radio_to_on_mtrl_000;

	public static final int abc_btn_radio_to_on_mtrl_015 = R.drawable.abc_btn_radio_to_on_mtrl_015;

	/**
	 * These numbered names also sort as text. With zero-padded suffixes of equal length, such as
	 * 00001 and 00012, text order and numeric order agree, unlike the unpadded vip level names
	 * further down.
	 */
	public static final int abc_btn_switch_to_on_mtrl_00001 = R.drawable.abc_btn_switch_to_on_mtrl_00001;

	public static final int abc_btn_switch_to_on_mtrl_00012 = R.drawable.abc_btn_switch_to_on_mtrl_00012;

	public static final int abc_cab_background_internal_bg = R.drawable.abc_cab_background_internal_bg;

	public static final int abc_cab_background_top_material = R.drawable.abc_cab_background_top_material;
	
	public static final int abc_cab_background_top_mtrl_alpha = R.drawable.abc_cab_background_top_mtrl_alpha;

	public static final int abc_control_background_material = R.drawable.abc_control_background_material;

	public static final int abc_dialog_material_background = R.drawable.abc_dialog_material_background;

	public static final int abc_edit_text_material = R.drawable.abc_edit_text_material;

	public static final int abc_ic_ab_back_material = R.drawable.abc_ic_ab_back_material;

	public static final int abc_ic_arrow_drop_right_black_24dp = R.drawable.abc_ic_arrow_drop_right_black_24dp;

	public static final int abc_ic_clear_material = R.drawable.abc_ic_clear_material;
	
	public static final int abc_ic_commit_search_api_mtrl_alpha = R.drawable.abc_ic_commit_search_api_mtrl_alpha;

	public static final int abc_ic_go_search_api_material = R.drawable.abc_ic_go_search_api_material;

	public static final int abc_ic_menu_copy_mtrl_am_alpha = R.drawable.abc_ic_menu_copy_mtrl_am_alpha;

	public static final int abc_ic_menu_cut_mtrl_alpha = R.drawable.abc_ic_menu_cut_mtrl_alpha;

	public static final int abc_ic_menu_overflow_material = R.drawable.abc_ic_menu_overflow_material;

	public static final int abc_ic_menu_paste_mtrl_am_alpha = R.drawable.abc_ic_menu_paste_mtrl_am_alpha;

	public static final int abc_ic_menu_selectall_mtrl_alpha = R.drawable.abc_ic_menu_selectall_mtrl_alpha;

	public static final int abc_ic_menu_share_mtrl_alpha = R.drawable.abc_ic_menu_share_mtrl_alpha;
	
	public static final int abc_ic_search_api_material = R.drawable.abc_ic_search_api_material;

	public static final int abc_ic_voice_search_api_material = R.drawable.abc_ic_voice_search_api_material;

	public static final int abc_item_background_holo_dark = R.drawable.abc_item_background_holo_dark;

	public static final int abc_item_background_holo_light = R.drawable.abc_item_background_holo_light;

	public static final int abc_list_divider_material = R.drawable.abc_list_divider_material;

	public static final int abc_list_divider_mtrl_alpha = R.drawable.abc_list_divider_mtrl_alpha;

	public static final int abc_list_focused_holo = R.drawable.abc_list_focused_holo;

	public static final int abc_list_longpressed_holo = R.drawable.abc_list_longpressed_holo;

	public static final int abc_list_pressed_holo_dark = R.drawable.abc_list_pressed_holo_dark;
	
	public static final int abc_list_pressed_holo_light = R.drawable.abc_list_pressed_holo_light;

	public static final int abc_list_selector_background_transition_holo_dark = R.drawable.abc_list_selector_background_transition_holo_dark;

	public static final int abc_list_selector_background_transition_holo_light = R.drawable.abc_list_selector_background_transition_holo_light;

	public static final int abc_list_selector_disabled_holo_dark = R.drawable.abc_list_selector_disabled_holo_dark;

	public static final int abc_list_selector_disabled_holo_light = R.drawable.abc_list_selector_disabled_holo_light;

	public static final int abc_list_selector_holo_dark = R.drawable.abc_list_selector_holo_dark;

	public static final int abc_list_selector_holo_light = R.drawable.abc_list_selector_holo_light;
	
	/**
	 * Ids are plain ints with no type that ties them to drawables. The compiler will therefore not
	 * stop one of these from being passed where a string or layout id is expected, and the mistake
	 * shows up only at run time as a wrong or missing resource.
	 */
	public static final int abc_menu_hardkey_panel_mtrl_mult = R.drawable.abc_menu_hardkey_panel_mtrl_mult;
	
	public static final int abc_popup_background_mtrl_mult = R.drawable.abc_popup_background_mtrl_mult;
	
	public static final int abc_ratingbar_indicator_material = R.drawable.abc_ratingbar_indicator_material;

	public static final int abc_ratingbar_material = R.drawable.abc_ratingbar_material;

	public static final int abc_ratingbar_small_material = R.drawable.abc_ratingbar_small_material;
	
	public static final int abc_scrubber_control_off_mtrl_alpha = R.drawable.abc_scrubber_control_off_mtrl_alpha;

	public static final int abc_scrubber_control_to_pressed_mtrl_000 = R.drawable.abc_scrubber_control_to_pressed_mtrl_000;

	public static final int abc_scrubber_control_to_pressed_mtrl_005 = R.drawable.abc_scrubber_control_to_pressed_mtrl_005;

	public static final int abc_scrubber_primary_mtrl_alpha = R.drawable.abc_scrubber_primary_mtrl_alpha;

	public static final int abc_scrubber_track_mtrl_alpha = R.drawable.abc_scrubber_track_mtrl_alpha;

	public static final int abc_seekbar_thumb_material = R.drawable.abc_seekbar_thumb_material;
	
	public static final int abc_seekbar_tick_mark_material = R.drawable.abc_seekbar_tick_mark_material;

	public static final int abc_seekbar_track_material = R.drawable.abc_seekbar_track_material;

	public static final int abc_spinner_mtrl_am_alpha = R.drawable.abc_spinner_mtrl_am_alpha;
	
	public static final int abc_spinner_textfield_background_material = R.drawable.abc_spinner_textfield_background_material;
	
	/**
	 * Resource ids are assigned when the app is built and can change between builds. These values
	 * suit lookups inside the running process, but they should not be written to storage or sent
	 * elsewhere for later use.
	 */
	public static final int abc_star_black_48dp = R.drawable.abc_star_black_48dp;
	
	public static final int abc_star_half_black_48dp = R.drawable.abc_star_half_black_48dp;

	public static final int abc_switch_thumb_material = R.drawable.abc_switch_thumb_material;

	public static final int abc_switch_track_mtrl_alpha = R.drawable.abc_switch_track_mtrl_alpha;

	public static final int abc_tab_indicator_material = R.drawable.abc_tab_indicator_material;

	public static final int abc_tab_indicator_mtrl_alpha = R.drawable.abc_tab_indicator_mtrl_alpha;

	public static final int abc_text_cursor_material = R.drawable.abc_text_cursor_material;
	
	public static final int abc_text_select_handle_left_mtrl = R.drawable.abc_text_select_handle_left_mtrl;

	public static final int abc_text_select_handle_middle_mtrl = R.drawable.abc_text_select_handle_middle_mtrl;

	public static final int abc_text_select_handle_right_mtrl = R.drawable.abc_text_select_handle_right_mtrl;

	public static final int abc_textfield_activated_mtrl_alpha = R.drawable.abc_textfield_activated_mtrl_alpha;
	
	public static final int abc_textfield_default_mtrl_alpha = R.drawable.abc_textfield_default_mtrl_alpha;

	public static final int abc_textfield_search_activated_mtrl_alpha = R.drawable.abc_textfield_search_activated_mtrl_alpha;

	public static final int abc_textfield_search_default_mtrl_alpha = R.drawable.abc_textfield_search_default_mtrl_alpha;

	public static final int abc_textfield_search_material = R.drawable.abc_textfield_search_material;

	/**
	 * Names that read as test resources are exported the same way as the rest. The class applies
	 * no filtering, so anything listed here is reachable by any caller.
	 */
	public static final int abc_vector_test = R.drawable.abc_vector_test;
	
	/**
	 * Whether a field like this can be a case label in a switch depends on R.drawable. Java treats
	 * this field as a constant expression only if the R field it copies is itself a compile-time
	 * constant. Otherwise it is an ordinary static value read when the class is initialized.
	 */
	public static final int avd_hide_password = R.drawable.avd_hide_password;

	public static final int avd_show_password = R.drawable.avd_show_password;

	public static final int bg_custom_toast = R.drawable.bg_custom_toast;

	/**
	 * The vip level backgrounds are thirty separate fields, one for each suffix from 1 to 30.
	 * There is no array or lookup method here, so a caller that picks one of these from a number
	 * must map the number to a field itself.
	 */
	public static final int bg_join_vip_level_1 = R.drawable.bg_join_vip_level_1;

	/**
	 * Ordering is by string, so level_10 through level_19 sit between level_1 and level_2.
	 * Comparing level_10 with level_2 character by character, '1' is less than '2', so level_10
	 * comes first. Keep this order when inserting a new level so the list stays easy to scan.
	 */
	public static final int bg_join_vip_level_10 = R.drawable.bg_join_vip_level_10;
	
	public static final int bg_join_vip_level_11 = R.drawable.bg_join_vip_level_11;

	public static final int bg_join_vip_level_12 = R.drawable.bg_join_vip_level_12;

	public static final int bg_join_vip_level_13 = R.drawable.bg_join_vip_level_13;

	public static final int bg_join_vip_level_14 = R.drawable.bg_join_vip_level_14;

	public static final int bg_join_vip_level_15 = R.drawable.bg_join_vip_level_15;
	
	public static final int bg_join_vip_level_16 = R.drawable.bg_join_vip_level_16;

	public static final int bg_join_vip_level_17 = R.drawable.bg_join_vip_level_17;

	public static final int bg_join_vip_level_18 = R.drawable.bg_join_vip_level_18;

	public static final int bg_join_vip_level_19 = R.drawable.bg_join_vip_level_19;

	public static final int bg_join_vip_level_2 = R.drawable.bg_join_vip_level_2;
	
	public static final int bg_join_vip_level_20 = R.drawable.bg_join_vip_level_20;

	public static final int bg_join_vip_level_21 = R.drawable.bg_join_vip_level_21;

	public static final int bg_join_vip_level_22 = R.drawable.bg_join_vip_level_22;

	public static final int bg_join_vip_level_23 = R.drawable.bg_join_vip_level_23;

	public static final int bg_join_vip_level_24 = R.drawable.bg_join_vip_level_24;
	
	public static final int bg_join_vip_level_25 = R.drawable.bg_join_vip_level_25;

	public static final int bg_join_vip_level_26 = R.drawable.bg_join_vip_level_26;

	public static final int bg_join_vip_level_27 = R.drawable.bg_join_vip_level_27;

	public static final int bg_join_vip_level_28 = R.drawable.bg_join_vip_level_28;

	public static final int bg_join_vip_level_29 = R.drawable.bg_join_vip_level_29;
	
	public static final int bg_join_vip_level_3 = R.drawable.bg_join_vip_level_3;

	/**
	 * level_30 is the highest suffix listed. A level above 30 has no background id here, and
	 * adding one needs both a new drawable resource and a new field.
	 */
	public static final int bg_join_vip_level_30 = R.drawable.bg_join_vip_level_30;

	public static final int bg_join_vip_level_4 = R.drawable.bg_join_vip_level_4;

	public static final int bg_join_vip_level_5 = R.drawable.bg_join_vip_level_5;

	public static final int bg_join_vip_level_6 = R.drawable.bg_join_vip_level_6;
	
	public static final int bg_join_vip_level_7 = R.drawable.bg_join_vip_level_7;

	public static final int bg_join_vip_level_8 = R.drawable.bg_join_vip_level_8;

	public static final int bg_join_vip_level_9 = R.drawable.bg_join_vip_level_9;

	/**
	 * Several toast backgrounds are listed under different names: bg_custom_toast, bg_toast and
	 * utils_toast_bg. Each is its own resource, so changing one file does not affect the others
	 * even if they look alike.
	 */
	public static final int bg_toast = R.drawable.bg_toast;

	public static final int brvah_sample_footer_loading = R.drawable.brvah_sample_footer_loading;
	
	public static final int brvah_sample_footer_loading_progress = R.drawable.brvah_sample_footer_loading_progress;

	/**
	 * Checkbox and radio states come as static drawables plus a separate transition animation for
	 * each direction. The ids carry no link between a state and its animation, so a caller must
	 * pair them itself.
	 */
	public static final int btn_checkbox_checked_mtrl = R.drawable.btn_checkbox_checked_mtrl;

	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = R.drawable.btn_checkbox_checked_to_unchecked_mtrl_animation;

	public static final int btn_checkbox_unchecked_mtrl = R.drawable.btn_checkbox_unchecked_mtrl;
	
	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = R.drawable.btn_checkbox_unchecked_to_checked_mtrl_animation;

	public static final int btn_radio_off_mtrl = R.drawable.btn_radio_off_mtrl;

	public static final int btn_radio_off_to_on_mtrl_animation = R.drawable.btn_radio_off_to_on_mtrl_animation;

	public static final int btn_radio_on_mtrl = R.drawable.btn_radio_on_mtrl;

	public static final int btn_radio_on_to_off_mtrl_animation = R.drawable.btn_radio_on_to_off_mtrl_animation;

	public static final int design_fab_background = R.drawable.design_fab_background;
	
	public static final int design_ic_visibility = R.drawable.design_ic_visibility;

	public static final int design_ic_visibility_off = R.drawable.design_ic_visibility_off;

	public static final int design_password_eye = R.drawable.design_password_eye;

	public static final int design_snackbar_background = R.drawable.design_snackbar_background;

	public static final int enabled_delete = R.drawable.enabled_delete;
	
	public static final int enabled_revoke = R.drawable.enabled_revoke;

	/**
	 * ic_100tb is a valid Java identifier because it starts with a letter. A resource whose name
	 * begins with a digit would yield no R field at all, so it could never be listed here.
	 */
	public static final int ic_100tb = R.drawable.ic_100tb;

	public static final int ic_clock_black_24dp = R.drawable.ic_clock_black_24dp;
	
	public static final int ic_keyboard_black_24dp = R.drawable.ic_keyboard_black_24dp;
	
	public static final int ic_m3_chip_check = R.drawable.ic_m3_chip_check;

	public static final int ic_m3_chip_checked_circle = R.drawable.ic_m3_chip_checked_circle;

	public static final int ic_m3_chip_close = R.drawable.ic_m3_chip_close;
	
	public static final int ic_mtrl_checked_circle = R.drawable.ic_mtrl_checked_circle;
	
	public static final int ic_mtrl_chip_checked_black = R.drawable.ic_mtrl_chip_checked_black;

	public static final int ic_mtrl_chip_checked_circle = R.drawable.ic_mtrl_chip_checked_circle;

	public static final int ic_mtrl_chip_close_circle = R.drawable.ic_mtrl_chip_close_circle;

	public static final int ic_toast_warming = R.drawable.ic_toast_warming;

	/**
	 * If the numeric suffix pairs on these label icons are read as inclusive ranges (3_5, 6_10,
	 * 11_15, 16_20, 21_25, 26_30), they join end to end from 3 to 30 with no gap or overlap. For
	 * example, 12 falls only in 11_15. Values 1 and 2 match no pair, so a caller mapping a number
	 * to one of these must handle them separately.
	 */
	public static final int icon_join_vip_label_11_15 = R.drawable.icon_join_vip_label_11_15;
	public static final int icon_join_vip_label_16_20 = R.drawable.icon_join_vip_label_16_20;
	public static final int icon_join_vip_label_21_25 = R.drawable.icon_join_vip_label_21_25;
	public static final int icon_join_vip_label_26_30 = R.drawable.icon_join_vip_label_26_30;
	public static final int icon_join_vip_label_3_5 = R.drawable.icon_join_vip_label_3_5;
	public static final int icon_join_vip_label_6_10 = R.drawable.icon_join_vip_label_6_10;

	/**
	 * The m3_ and mtrl_ names below are separate resources. Where two look alike, such as
	 * m3_popupmenu_background_overlay and mtrl_popupmenu_background_overlay, each has its own id
	 * and neither stands in for the other.
	 */
	public static final int m3_appbar_background = R.drawable.m3_appbar_background;
	
	public static final int m3_popupmenu_background_overlay = R.drawable.m3_popupmenu_background_overlay;
	
	public static final int m3_radiobutton_ripple = R.drawable.m3_radiobutton_ripple;
	
	public static final int m3_selection_control_ripple = R.drawable.m3_selection_control_ripple;
	
	public static final int m3_tabs_background = R.drawable.m3_tabs_background;
	
	public static final int m3_tabs_line_indicator = R.drawable.m3_tabs_line_indicator;
	
	public static final int m3_tabs_rounded_line_indicator = R.drawable.m3_tabs_rounded_line_indicator;
	
	public static final int m3_tabs_transparent_background = R.drawable.m3_tabs_transparent_background;

	public static final int material_cursor_drawable = R.drawable.material_cursor_drawable;

	public static final int material_ic_calendar_black_24dp = R.drawable.material_ic_calendar_black_24dp;

	public static final int material_ic_clear_black_24dp = R.drawable.material_ic_clear_black_24dp;
	
	public static final int material_ic_edit_black_24dp = R.drawable.material_ic_edit_black_24dp;
	
	public static final int material_ic_keyboard_arrow_left_black_24dp = R.drawable.material_ic_keyboard_arrow_left_black_24dp;
	
	public static final int material_ic_keyboard_arrow_next_black_24dp = R.drawable.material_ic_keyboard_arrow_next_black_24dp;
	
	public static final int material_ic_keyboard_arrow_previous_black_24dp = R.drawable.material_ic_keyboard_arrow_previous_black_24dp;
	
	public static final int material_ic_keyboard_arrow_right_black_24dp = R.drawable.material_ic_keyboard_arrow_right_black_24dp;
	
	public static final int material_ic_menu_arrow_down_black_24dp = R.drawable.material_ic_menu_arrow_down_black_24dp;
	
	public static final int material_ic_menu_arrow_up_black_24dp = R.drawable.material_ic_menu_arrow_up_black_24dp;
	
	public static final int mtrl_dialog_background = R.drawable.mtrl_dialog_background;
	
	public static final int mtrl_dropdown_arrow = R.drawable.mtrl_dropdown_arrow;
	
	public static final int mtrl_ic_arrow_drop_down = R.drawable.mtrl_ic_arrow_drop_down;

	public static final int mtrl_ic_arrow_drop_up = R.drawable.mtrl_ic_arrow_drop_up;

	public static final int mtrl_ic_cancel = R.drawable.mtrl_ic_cancel;

	public static final int mtrl_ic_error = R.drawable.mtrl_ic_error;
	
	public static final int mtrl_navigation_bar_item_background = R.drawable.mtrl_navigation_bar_item_background;
	
	public static final int mtrl_popupmenu_background = R.drawable.mtrl_popupmenu_background;
	
	public static final int mtrl_popupmenu_background_overlay = R.drawable.mtrl_popupmenu_background_overlay;

	public static final int mtrl_tabs_default_indicator = R.drawable.mtrl_tabs_default_indicator;

	/**
	 * None of these fields can be 0, because the build never assigns 0 as a resource id. A caller
	 * that uses 0 to mean no drawable therefore cannot collide with a value from this class.
	 */
	public static final int navigation_empty_icon = R.drawable.navigation_empty_icon;

	/**
	 * The notification backgrounds come in normal, low and pressed variants, each as its own
	 * field. Choosing among them by state is left to the caller.
	 */
	public static final int notification_action_background = R.drawable.notification_action_background;
	
	public static final int notification_bg = R.drawable.notification_bg;
	
	public static final int notification_bg_low = R.drawable.notification_bg_low;
	
	public static final int notification_bg_low_normal = R.drawable.notification_bg_low_normal;
	
	public static final int notification_bg_low_pressed = R.drawable.notification_bg_low_pressed;
	
	public static final int notification_bg_normal = R.drawable.notification_bg_normal;
	
	public static final int notification_bg_normal_pressed = R.drawable.notification_bg_normal_pressed;

	public static final int notification_icon_background = R.drawable.notification_icon_background;
	
	public static final int notification_template_icon_bg = R.drawable.notification_template_icon_bg;

	public static final int notification_template_icon_low_bg = R.drawable.notification_template_icon_low_bg;

	public static final int notification_tile_bg = R.drawable.notification_tile_bg;

	public static final int notify_panel_notification_icon_bg = R.drawable.notify_panel_notification_icon_bg;

	/**
	 * The number in shape_33020202 is part of the resource name and is copied verbatim. Renaming
	 * it means changing both the resource file and this field together.
	 */
	public static final int shape_33020202 = R.drawable.shape_33020202;

	/**
	 * test_custom_background and test_level_drawable are exported like any other field. Removing
	 * those resources from a build would break compilation here unless these lines go too.
	 */
	public static final int test_custom_background = R.drawable.test_custom_background;

	public static final int test_level_drawable = R.drawable.test_level_drawable;

	public static final int tooltip_frame_dark = R.drawable.tooltip_frame_dark;
	
	public static final int tooltip_frame_light = R.drawable.tooltip_frame_light;

	/**
	 * This last field closes the list. A drawable added later should still be placed by string
	 * order rather than simply appended, so the listing stays consistent with the rest of the
	 * class.
	 */
	public static final int utils_toast_bg = R.drawable.utils_toast_bg;
}
