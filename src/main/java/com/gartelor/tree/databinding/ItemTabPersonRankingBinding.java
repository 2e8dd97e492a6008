/*
 * Binds the item_tab_person_ranking layout: a ConstraintLayout root and sixteen child views. These
 * are six AppCompatImageViews, six TextViews, a LinearLayout, a LocalSVGAPlayerView, a plain
 * ImageView and a MyUserPhoto. Both inflate overloads build the tree and pass it to bind, which
 * checks all sixteen ids in a fixed order and throws at the first absent one. A returned instance
 * therefore has every field set. Several ids match those in ItemTabPersonRankingBananaBinding, but
 * here views such as flag_living must be AppCompatImageView rather than ImageView.
 */
package com.gartelor.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.air.combine.R;
import com.brivatix.resources.view.LocalSVGAPlayerView;
import com.qz.video.view.MyUserPhoto;

public final class ItemTabPersonRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView flagLiving;

  @NonNull
  public final AppCompatImageView flagLivingYs;

  @NonNull
  public final LinearLayout itemStateDisplay;

  /**
   * bind accepts only a LocalSVGAPlayerView, or a subclass, under iv_avatar_frame; a plain view
   * there causes a ClassCastException.
   */
  @NonNull
  public final LocalSVGAPlayerView ivAvatarFrame;

  @NonNull
  public final ImageView ivGz;

  @NonNull
  public final AppCompatImageView mantleLiving;

  @NonNull
  public final TextView rankingNumberTv;

  @NonNull
  public final TextView rankingUserNameGenderTv;

  @NonNull
  public final TextView rankingUserNameTv;

  @NonNull
  public final MyUserPhoto rankingUserPhoto;

  @NonNull
  public final TextView rankingUserRankEcoinTv;

  @NonNull
  public final TextView rankingUserRankTv;

  @NonNull
  public final AppCompatImageView userAnchorLevelIv;

  @NonNull
  public final TextView userLevelTv;

  @NonNull
  public final AppCompatImageView userVipLevelIv;

  @NonNull
  public final AppCompatImageView userVipNobleIv;

  /**
   * Private. Its parameters follow the lookup order in bind, so any added view needs a field, a
   * parameter, an assignment and a lookup kept in step.
   */
  private ItemTabPersonRankingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView flagLiving, @NonNull AppCompatImageView flagLivingYs,
      @NonNull LinearLayout itemStateDisplay, @NonNull LocalSVGAPlayerView ivAvatarFrame,
      @NonNull ImageView ivGz, @NonNull AppCompatImageView mantleLiving,
      @NonNull TextView rankingNumberTv, @NonNull TextView rankingUserNameGenderTv,
      @NonNull TextView rankingUserNameTv, @NonNull MyUserPhoto rankingUserPhoto,
      @NonNull TextView rankingUserRankEcoinTv, @NonNull TextView rankingUserRankTv,
      @NonNull AppCompatImageView userAnchorLevelIv, @NonNull TextView userLevelTv,
      @NonNull AppCompatImageView userVipLevelIv, @NonNull AppCompatImageView userVipNobleIv) {
    this.rootView = rootView;
    this.flagLiving = flagLiving;
    this.flagLivingYs = flagLivingYs;
    this.itemStateDisplay = itemStateDisplay;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivGz = ivGz;
    this.mantleLiving = mantleLiving;
    this.rankingNumberTv = rankingNumberTv;
    this.rankingUserNameGenderTv = rankingUserNameGenderTv;
    this.rankingUserNameTv = rankingUserNameTv;
    this.rankingUserPhoto = rankingUserPhoto;
    this.rankingUserRankEcoinTv = rankingUserRankEcoinTv;
    this.rankingUserRankTv = rankingUserRankTv;
    this.userAnchorLevelIv = userAnchorLevelIv;
    this.userLevelTv = userLevelTv;
    this.userVipLevelIv = userVipLevelIv;
    this.userVipNobleIv = userVipNobleIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabPersonRankingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params are applied and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabPersonRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's result the inflated root rather than the parent. The
    // conditional addView then does the attaching, and it requires parent to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_tab_person_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabPersonRankingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // The order decides what gets reported. With flag_living present but flag_living_ys absent,
      // the block exits at the second lookup and the message names flag_living_ys; the fourteen
      // later ids are never searched.
      id = R.id.flag_living;
      AppCompatImageView flagLiving = rootView.findViewById(id);
      if (flagLiving == null) {
        break missingId;
      }

      id = R.id.flag_living_ys;
      AppCompatImageView flagLivingYs = rootView.findViewById(id);
      if (flagLivingYs == null) {
        break missingId;
      }

      id = R.id.item_state_display;
      LinearLayout itemStateDisplay = rootView.findViewById(id);
      if (itemStateDisplay == null) {
        break missingId;
      }

      id = R.id.iv_avatar_frame;
      // The typed assignment casts the found view, so a wrong view class fails with a
      // ClassCastException rather than the missing-id message.
      LocalSVGAPlayerView ivAvatarFrame = rootView.findViewById(id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.iv_gz;
      ImageView ivGz = rootView.findViewById(id);
      if (ivGz == null) {
        break missingId;
      }

      id = R.id.mantle_living;
      AppCompatImageView mantleLiving = rootView.findViewById(id);
      if (mantleLiving == null) {
        break missingId;
      }

      id = R.id.ranking_number_tv;
      TextView rankingNumberTv = rootView.findViewById(id);
      if (rankingNumberTv == null) {
        break missingId;
      }

      id = R.id.ranking_user_name_gender_tv;
      TextView rankingUserNameGenderTv = rootView.findViewById(id);
      if (rankingUserNameGenderTv == null) {
        break missingId;
      }

      id = R.id.ranking_user_name_tv;
      TextView rankingUserNameTv = rootView.findViewById(id);
      if (rankingUserNameTv == null) {
        break missingId;
      }

      id = R.id.ranking_user_photo;
      MyUserPhoto rankingUserPhoto = rootView.findViewById(id);
      if (rankingUserPhoto == null) {
        break missingId;
      }

      id = R.id.ranking_user_rank_ecoin_tv;
      TextView rankingUserRankEcoinTv = rootView.findViewById(id);
      if (rankingUserRankEcoinTv == null) {
        break missingId;
      }

      id = R.id.ranking_user_rank_tv;
      TextView rankingUserRankTv = rootView.findViewById(id);
      if (rankingUserRankTv == null) {
        break missingId;
      }

      id = R.id.user_anchor_level_iv;
      AppCompatImageView userAnchorLevelIv = rootView.findViewById(id);
      if (userAnchorLevelIv == null) {
        break missingId;
      }

      id = R.id.user_level_tv;
      TextView userLevelTv = rootView.findViewById(id);
      if (userLevelTv == null) {
        break missingId;
      }

      id = R.id.user_vip_level_iv;
      AppCompatImageView userVipLevelIv = rootView.findViewById(id);
      if (userVipLevelIv == null) {
        break missingId;
      }

      id = R.id.user_vip_noble_iv;
      AppCompatImageView userVipNobleIv = rootView.findViewById(id);
      if (userVipNobleIv == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws before any instance
      // exists.
      return new ItemTabPersonRankingBinding((ConstraintLayout) rootView, flagLiving, flagLivingYs,
          itemStateDisplay, ivAvatarFrame, ivGz, mantleLiving, rankingNumberTv,
          rankingUserNameGenderTv, rankingUserNameTv, rankingUserPhoto, rankingUserRankEcoinTv,
          rankingUserRankTv, userAnchorLevelIv, userLevelTv, userVipLevelIv, userVipNobleIv);
    }
    // id holds the id whose lookup returned null, since no assignment to id follows a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
