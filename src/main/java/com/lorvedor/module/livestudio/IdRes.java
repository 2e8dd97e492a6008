package com.lorvedor.module.livestudio;

import com.air.combine.R;

/**
 * View ids of the live-studio module, the same values as the app R, for the module code that
 * names them here.
 */
public final class IdRes {
  public static final int barrier = R.id.barrier;

  public static final int bg_layout = R.id.bg_layout;

  public static final int chat_anchor_state_view = R.id.chat_anchor_state_view;

  public static final int chat_input_panel_view = R.id.chat_input_panel_view;

  public static final int custom_tool_bar = R.id.custom_tool_bar;

  public static final int gift_number_animation_view = R.id.gift_number_animation_view;

  public static final int head_view = R.id.head_view;

  public static final int ib_left_button = R.id.ib_left_button;

  public static final int im_chat_content_list_view = R.id.im_chat_content_list_view;

  public static final int info_tv = R.id.info_tv;

  public static final int iv_fans_group_entrance = R.id.iv_fans_group_entrance;

  public static final int iv_follow = R.id.iv_follow;

  public static final int iv_guard_entrance = R.id.iv_guard_entrance;

  public static final int layout_follower_container = R.id.layout_follower_container;

  public static final int name_tv = R.id.name_tv;

  public static final int progress_img = R.id.progress_img;

  public static final int recycler_view = R.id.recycler_view;

  public static final int seek_heart_view = R.id.seek_heart_view;

  public static final int seek_info_close = R.id.seek_info_close;

  public static final int seek_info_layout = R.id.seek_info_layout;

  public static final int svip_img = R.id.svip_img;

  public static final int title_more = R.id.title_more;

  public static final int title_seek_info = R.id.title_seek_info;

  public static final int title_tv = R.id.title_tv;

  public static final int tv_follow = R.id.tv_follow;

  public static final int zdy_tv = R.id.zdy_tv;

  public static final int iv_check = R.id.iv_check;

  public static final int iv_icon = R.id.iv_icon;

  public static final int iv_red_point = R.id.iv_red_point;

  public static final int tv_title = R.id.tv_title;
}
