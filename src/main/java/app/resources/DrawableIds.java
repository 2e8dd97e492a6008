package app.resources;

/**
 * Holds only int ids, one per name. final blocks subclassing, but the implicit public constructor
 * remains. Every value shares the high 16 bits 0x7F08: the first, 2131230733, is 0x7F08000D, and
 * the last, 2131234332, is 0x7F080E1C.
 */
public final class DrawableIds {
  /**
   * A literal initializer makes this a compile-time constant, as it does for every field except
   * the five icon_ ones. javac copies the number into each class that uses it, so after a value
   * here changes, recompile those classes or they keep the old number.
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
   * Ids are not contiguous. This one is 121 above abc_vector_test (2131232811 − 2131230811 is not
   * it; 2131230932 − 2131230811 = 121), and 2131233427 between mtrl_popupmenu_background and
   * mtrl_tabs_default_indicator is used by no field. Never derive a neighbouring id by adding 1.
   */
  public static final int avd_hide_password = 2131230932;

  public static final int avd_show_password = 2131230933;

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

  public static final int ic_clock_black_24dp = 2131231991;

  public static final int ic_keyboard_black_24dp = 2131232182;

  public static final int ic_mtrl_checked_circle = 2131232244;

  public static final int ic_mtrl_chip_checked_black = 2131232245;

  public static final int ic_mtrl_chip_checked_circle = 2131232246;

  public static final int ic_mtrl_chip_close_circle = 2131232247;

  /**
   * Blank final: this field and the next four get their values only in the static block below, and
   * the language requires each to be assigned there exactly once. They are not constant
   * expressions, so they cannot be switch case labels, and other classes read them at run time
   * instead of copying the number in.
   */
  public static final int icon_heimaoyanjing;

  public static final int icon_jijiantuer;

  public static final int icon_leisituer;

  public static final int icon_wochaotian;

  public static final int icon_zhutouzhuer;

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

  public static final int mtrl_dialog_background = 2131233419;

  public static final int mtrl_dropdown_arrow = 2131233420;

  public static final int mtrl_ic_arrow_drop_down = 2131233421;

  public static final int mtrl_ic_arrow_drop_up = 2131233422;

  public static final int mtrl_ic_cancel = 2131233423;

  public static final int mtrl_ic_error = 2131233424;

  public static final int mtrl_navigation_bar_item_background = 2131233425;

  public static final int mtrl_popupmenu_background = 2131233426;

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

  public static final int test_custom_background = 2131234325;

  public static final int tooltip_frame_dark = 2131234331;

  public static final int tooltip_frame_light = 2131234332;

  // Assigned at class init so these ids are not inlined as compile-time constants.
  static {
    // These values keep the ascending order that follows the names. For example, 2131232798 falls
    // between ic_mtrl_chip_close_circle (2131232247) and material_cursor_drawable (2131233225). No
    // value in this class repeats another.
    icon_heimaoyanjing = 2131232798;
    icon_jijiantuer = 2131232811;
    icon_leisituer = 2131232825;
    icon_wochaotian = 2131233027;
    icon_zhutouzhuer = 2131233029;
  }
}
