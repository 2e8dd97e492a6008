package com.lorvedor.module.livestudio;

import com.air.combine.R;

/**
 * Layout ids of the live-studio module, the same values as the app R, for the module code that
 * names them here.
 */
public final class LayoutIds {
  public static final int fragment_im_chat = R.layout.fragment_im_chat;

  public static final int fragment_live_studio_watcher_head =
      R.layout.fragment_live_studio_watcher_head;

  public static final int pop_send_gift_numbber = R.layout.pop_send_gift_numbber;

  public static final int item_more_action_list = R.layout.item_more_action_list;
}
