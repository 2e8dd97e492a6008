/*
 * Wraps the view tree inflated from the fragment_im_chat layout and keeps direct references to
 * fourteen of its child views, so callers reach them as fields instead of by repeated id lookups.
 * Both inflate overloads funnel into bind, which finds each required child by id. If any child is
 * absent, bind throws an exception naming the first missing id; otherwise it calls the private
 * constructor with every view it found. The fields are final, so a binding always points at the
 * views it was built with, and the root ConstraintLayout stays private behind getRoot.
 */
package com.lorvedor.module.livestudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvedor.module.livestudio.R;
import com.lorvedor.module.livestudio.view.ChatAnchorStateView;
import com.lorvedor.module.livestudio.view.ChatInputPanelView;
import com.lorvedor.module.livestudio.view.SeekHeartView;
import com.brivatix.resources.view.GiftNumberAnimationView;
import com.brivatix.ui.view.FuroImageButton;
import com.furolive.im.view.IMChatContentListView;

public final class FragmentImChatBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot. Bind sets it by casting the view it was
   * given, so it is the top of the tree rather than one of the child lookups.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is non-null once built, because bind returns a binding only after
   * every lookup has succeeded.
   */
  @NonNull
  public final ChatAnchorStateView chatAnchorStateView;

  @NonNull
  public final ChatInputPanelView chatInputPanelView;

  @NonNull
  public final ConstraintLayout customToolBar;

  @NonNull
  public final GiftNumberAnimationView giftNumberAnimationView;

  @NonNull
  public final FuroImageButton ibLeftButton;

  @NonNull
  public final IMChatContentListView imChatContentListView;

  @NonNull
  public final SeekHeartView seekHeartView;

  @NonNull
  public final ImageView seekInfoClose;

  @NonNull
  public final LinearLayout seekInfoLayout;

  @NonNull
  public final AppCompatImageView svipImg;

  @NonNull
  public final FuroImageButton titleMore;

  @NonNull
  public final AppCompatTextView titleSeekInfo;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final AppCompatTextView tvFollow;

  /**
   * Private so that bind is the only path that creates an instance. It stores its arguments
   * unchanged and checks nothing, relying on bind to have rejected nulls.
   */
  private FragmentImChatBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatAnchorStateView chatAnchorStateView,
      @NonNull ChatInputPanelView chatInputPanelView, @NonNull ConstraintLayout customToolBar,
      @NonNull GiftNumberAnimationView giftNumberAnimationView,
      @NonNull FuroImageButton ibLeftButton, @NonNull IMChatContentListView imChatContentListView,
      @NonNull SeekHeartView seekHeartView, @NonNull ImageView seekInfoClose,
      @NonNull LinearLayout seekInfoLayout, @NonNull AppCompatImageView svipImg,
      @NonNull FuroImageButton titleMore, @NonNull AppCompatTextView titleSeekInfo,
      @NonNull TextView titleTv, @NonNull AppCompatTextView tvFollow) {
    this.rootView = rootView;
    this.chatAnchorStateView = chatAnchorStateView;
    this.chatInputPanelView = chatInputPanelView;
    this.customToolBar = customToolBar;
    this.giftNumberAnimationView = giftNumberAnimationView;
    this.ibLeftButton = ibLeftButton;
    this.imChatContentListView = imChatContentListView;
    this.seekHeartView = seekHeartView;
    this.seekInfoClose = seekInfoClose;
    this.seekInfoLayout = seekInfoLayout;
    this.svipImg = svipImg;
    this.titleMore = titleMore;
    this.titleSeekInfo = titleSeekInfo;
    this.titleTv = titleTv;
    this.tvFollow = tvFollow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, so it is the same View object the inflate overloads
    // created or the caller passed in.
    return rootView;
  }

  @NonNull
  public static FragmentImChatBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a parent and is attached to
    // nothing, so the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater build layout params for that parent type,
    // while attaching is left to addView below. This way the inflater returns the layout's own
    // root for bind to use, not the parent that attaching would return.
    View root = inflater.inflate(R.layout.fragment_im_chat, parent, false);
    if (attachToParent) {
      // With attachToParent true and a null parent this call throws NullPointerException, so a
      // parent is required whenever attaching is asked for.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImChatBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in field order, so when several views are absent the error names the first of
    // them in this sequence, such as chat_anchor_state_view before tv_follow. Each lookup throws
    // ClassCastException if the view found under an id has another type.
    missingId: {
      // Findviewbyid checks rootView itself and then its descendants. The id stored just before
      // each lookup is the one the error reports if that lookup comes back null.
      id = R.id.chat_anchor_state_view;
      ChatAnchorStateView chatAnchorStateView = rootView.findViewById(id);
      if (chatAnchorStateView == null) {
        break missingId;
      }

      id = R.id.chat_input_panel_view;
      ChatInputPanelView chatInputPanelView = rootView.findViewById(id);
      if (chatInputPanelView == null) {
        break missingId;
      }

      id = R.id.custom_tool_bar;
      ConstraintLayout customToolBar = rootView.findViewById(id);
      if (customToolBar == null) {
        break missingId;
      }

      id = R.id.gift_number_animation_view;
      GiftNumberAnimationView giftNumberAnimationView = rootView.findViewById(id);
      if (giftNumberAnimationView == null) {
        break missingId;
      }

      id = R.id.ib_left_button;
      FuroImageButton ibLeftButton = rootView.findViewById(id);
      if (ibLeftButton == null) {
        break missingId;
      }

      id = R.id.im_chat_content_list_view;
      IMChatContentListView imChatContentListView = rootView.findViewById(id);
      if (imChatContentListView == null) {
        break missingId;
      }

      id = R.id.seek_heart_view;
      SeekHeartView seekHeartView = rootView.findViewById(id);
      if (seekHeartView == null) {
        break missingId;
      }

      id = R.id.seek_info_close;
      ImageView seekInfoClose = rootView.findViewById(id);
      if (seekInfoClose == null) {
        break missingId;
      }

      id = R.id.seek_info_layout;
      LinearLayout seekInfoLayout = rootView.findViewById(id);
      if (seekInfoLayout == null) {
        break missingId;
      }

      id = R.id.svip_img;
      AppCompatImageView svipImg = rootView.findViewById(id);
      if (svipImg == null) {
        break missingId;
      }

      id = R.id.title_more;
      FuroImageButton titleMore = rootView.findViewById(id);
      if (titleMore == null) {
        break missingId;
      }

      id = R.id.title_seek_info;
      AppCompatTextView titleSeekInfo = rootView.findViewById(id);
      if (titleSeekInfo == null) {
        break missingId;
      }

      id = R.id.title_tv;
      TextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      AppCompatTextView tvFollow = rootView.findViewById(id);
      if (tvFollow == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException when bind is called on a view that is not a
      // ConstraintLayout, so the root type is a precondition just like the child ids.
      return new FragmentImChatBinding((ConstraintLayout) rootView, chatAnchorStateView,
          chatInputPanelView, customToolBar, giftNumberAnimationView, ibLeftButton, imChatContentListView,
          seekHeartView, seekInfoClose, seekInfoLayout, svipImg, titleMore, titleSeekInfo, titleTv,
          tvFollow);
    }
    // Getresourcename turns the int id into its full package:type/entry form. For a tree lacking
    // only tv_follow, the message ends in id/tv_follow after the package name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reaching this throw means the tree does not match this binding, for example bind called on a
    // view inflated from a different layout that lacks one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
