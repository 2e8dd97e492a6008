/*
 * Binds user_page_head into one holder made of eleven plain views found by id plus three sub-trees
 * wrapped in their own binding classes. inflate creates the tree and defers to bind. bind walks
 * the ids in field order; for each wrapped sub-tree it first checks that the view exists, then
 * passes it to that sub-tree's bind, so nested holders are built while the outer lookups are still
 * running. The instance is created only after all fourteen fields are resolved.
 */
package com.gartelor.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.air.combine.R;
import com.qz.video.view_new.UserCenterBanner;

public final class UserPageHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout activityUserCenterLayout1;

  @NonNull
  public final View activityUserCenterView1;

  @NonNull
  public final ImageView edtFm;

  @NonNull
  public final RecyclerView fmRecy;

  @NonNull
  public final LinearLayout fmedtlayout;

  /**
   * Not a view but a nested binding, built by passing the view found at R.id.gift_layout to
   * ViewUserPageGiftLayoutBinding.bind.
   */
  @NonNull
  public final ViewUserPageGiftLayoutBinding giftLayout;

  @NonNull
  public final AppCompatImageView ivLivingAnim;

  @NonNull
  public final AppCompatImageView ivUserDataEdit;

  @NonNull
  public final UserCenterBanner ivUserFm;

  @NonNull
  public final LinearLayout llVideoShadow;

  @NonNull
  public final AppCompatTextView tvRoomState;

  @NonNull
  public final AppCompatTextView tvSetLiveCoverHint;

  /**
   * Like giftLayout, these two fields hold nested bindings built from the views with ids v1 and
   * v2, not the views themselves.
   */
  @NonNull
  public final ViewUserPageUserInfoBinding v1;

  @NonNull
  public final ViewCenterContributionLayoutBinding v2;

  private UserPageHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout activityUserCenterLayout1, @NonNull View activityUserCenterView1,
      @NonNull ImageView edtFm, @NonNull RecyclerView fmRecy, @NonNull LinearLayout fmedtlayout,
      @NonNull ViewUserPageGiftLayoutBinding giftLayout,
      @NonNull AppCompatImageView ivLivingAnim, @NonNull AppCompatImageView ivUserDataEdit,
      @NonNull UserCenterBanner ivUserFm, @NonNull LinearLayout llVideoShadow,
      @NonNull AppCompatTextView tvRoomState, @NonNull AppCompatTextView tvSetLiveCoverHint,
      @NonNull ViewUserPageUserInfoBinding v1, @NonNull ViewCenterContributionLayoutBinding v2) {
    this.rootView = rootView;
    this.activityUserCenterLayout1 = activityUserCenterLayout1;
    this.activityUserCenterView1 = activityUserCenterView1;
    this.edtFm = edtFm;
    this.fmRecy = fmRecy;
    this.fmedtlayout = fmedtlayout;
    this.giftLayout = giftLayout;
    this.ivLivingAnim = ivLivingAnim;
    this.ivUserDataEdit = ivUserDataEdit;
    this.ivUserFm = ivUserFm;
    this.llVideoShadow = llVideoShadow;
    this.tvRoomState = tvRoomState;
    this.tvSetLiveCoverHint = tvSetLiveCoverHint;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserPageHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserPageHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind needs.
    // Attaching, when asked, is a separate addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.user_page_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserPageHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the resource currently being searched, so breaking out at any point leaves
    // the right name for the exception below. For example, if fmRecy is missing, edtFm has already
    // been found and fmedtlayout and every later id are never looked up.
    missingId: {
      id = R.id.activity_user_center_layout1;
      FrameLayout activityUserCenterLayout1 = rootView.findViewById(id);
      if (activityUserCenterLayout1 == null) {
        break missingId;
      }

      id = R.id.activity_user_center_view1;
      View activityUserCenterView1 = rootView.findViewById(id);
      if (activityUserCenterView1 == null) {
        break missingId;
      }

      id = R.id.edtFm;
      ImageView edtFm = rootView.findViewById(id);
      if (edtFm == null) {
        break missingId;
      }

      id = R.id.fmRecy;
      RecyclerView fmRecy = rootView.findViewById(id);
      if (fmRecy == null) {
        break missingId;
      }

      id = R.id.fmedtlayout;
      LinearLayout fmedtlayout = rootView.findViewById(id);
      if (fmedtlayout == null) {
        break missingId;
      }

      id = R.id.gift_layout;
      // Typed as a plain View because it is only checked for presence and then handed to the
      // nested bind below.
      View giftLayout = rootView.findViewById(id);
      if (giftLayout == null) {
        break missingId;
      }
      // Runs the included layout's own lookups now, before iv_living_anim is searched. Any
      // exception it raises propagates out of this bind, since nothing here catches it.
      ViewUserPageGiftLayoutBinding binding_giftLayout = ViewUserPageGiftLayoutBinding.bind(giftLayout);

      id = R.id.iv_living_anim;
      AppCompatImageView ivLivingAnim = rootView.findViewById(id);
      if (ivLivingAnim == null) {
        break missingId;
      }

      id = R.id.iv_user_data_edit;
      AppCompatImageView ivUserDataEdit = rootView.findViewById(id);
      if (ivUserDataEdit == null) {
        break missingId;
      }

      id = R.id.iv_user_fm;
      UserCenterBanner ivUserFm = rootView.findViewById(id);
      if (ivUserFm == null) {
        break missingId;
      }

      id = R.id.ll_video_shadow;
      LinearLayout llVideoShadow = rootView.findViewById(id);
      if (llVideoShadow == null) {
        break missingId;
      }

      id = R.id.tv_room_state;
      AppCompatTextView tvRoomState = rootView.findViewById(id);
      if (tvRoomState == null) {
        break missingId;
      }

      id = R.id.tv_set_live_cover_hint;
      AppCompatTextView tvSetLiveCoverHint = rootView.findViewById(id);
      if (tvSetLiveCoverHint == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }
      // Same pattern as gift_layout: the view at R.id.v1 is only checked for presence and then
      // wrapped by its binding class.
      ViewUserPageUserInfoBinding binding_v1 = ViewUserPageUserInfoBinding.bind(v1);

      id = R.id.v2;
      View v2 = rootView.findViewById(id);
      if (v2 == null) {
        break missingId;
      }
      ViewCenterContributionLayoutBinding binding_v2 = ViewCenterContributionLayoutBinding.bind(v2);

      // The cast to ConstraintLayout happens only after every lookup and nested bind has
      // succeeded, so a wrong root type surfaces last, as ClassCastException.
      return new UserPageHeadBinding((ConstraintLayout) rootView, activityUserCenterLayout1,
          activityUserCenterView1, edtFm, fmRecy, fmedtlayout, binding_giftLayout, ivLivingAnim,
          ivUserDataEdit, ivUserFm, llVideoShadow, tvRoomState, tvSetLiveCoverHint, binding_v1,
          binding_v2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
