/*
 * Binds the item_tab_person_ranking_banana layout: a RelativeLayout root and twelve child views,
 * namely four image views, six text views, a MyUserPhoto and a nested RelativeLayout. The inflate
 * overloads build the tree and pass it to bind, and bind can also wrap a root inflated elsewhere.
 * bind resolves the twelve ids one after another and stops at the first absent one. An instance is
 * created only when all twelve are present, so each public field is non-null afterwards.
 */
package com.gartelor.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.air.combine.R;
import com.qz.video.view.MyUserPhoto;

public final class ItemTabPersonRankingBananaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView flagLiving;

  @NonNull
  public final TextView rankingNumberTv;

  @NonNull
  public final TextView rankingUserNameGenderTv;

  @NonNull
  public final TextView rankingUserNameTv;

  /**
   * Declared as MyUserPhoto, so the view under ranking_user_photo must be that class or a subclass
   * for bind to succeed.
   */
  @NonNull
  public final MyUserPhoto rankingUserPhoto;

  @NonNull
  public final TextView rankingUserRankEcoinTv;

  @NonNull
  public final TextView rankingUserRankTv;

  @NonNull
  public final ImageView userAnchorLevelIv;

  @NonNull
  public final RelativeLayout userInfoLl;

  @NonNull
  public final TextView userLevelTv;

  @NonNull
  public final ImageView userVipLevelIv;

  @NonNull
  public final ImageView userVipNobleIv;

  /**
   * Private. It takes the root and the twelve views in the same order bind resolves them, so a new
   * field needs a matching parameter here and an argument in bind's return statement.
   */
  private ItemTabPersonRankingBananaBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView flagLiving, @NonNull TextView rankingNumberTv,
      @NonNull TextView rankingUserNameGenderTv, @NonNull TextView rankingUserNameTv,
      @NonNull MyUserPhoto rankingUserPhoto, @NonNull TextView rankingUserRankEcoinTv,
      @NonNull TextView rankingUserRankTv, @NonNull ImageView userAnchorLevelIv,
      @NonNull RelativeLayout userInfoLl, @NonNull TextView userLevelTv,
      @NonNull ImageView userVipLevelIv, @NonNull ImageView userVipNobleIv) {
    this.rootView = rootView;
    this.flagLiving = flagLiving;
    this.rankingNumberTv = rankingNumberTv;
    this.rankingUserNameGenderTv = rankingUserNameGenderTv;
    this.rankingUserNameTv = rankingUserNameTv;
    this.rankingUserPhoto = rankingUserPhoto;
    this.rankingUserRankEcoinTv = rankingUserRankEcoinTv;
    this.rankingUserRankTv = rankingUserRankTv;
    this.userAnchorLevelIv = userAnchorLevelIv;
    this.userInfoLl = userInfoLl;
    this.userLevelTv = userLevelTv;
    this.userVipLevelIv = userVipLevelIv;
    this.userVipNobleIv = userVipNobleIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTabPersonRankingBananaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent: the root gets no parent-derived layout params and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTabPersonRankingBananaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, since with attach on it returns the parent instead of
    // the inflated root. Adding happens below instead, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tab_person_ranking_banana, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTabPersonRankingBananaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // The lookup sequence fixes which id is reported. If flag_living and user_vip_noble_iv are
      // both absent, the block exits at flag_living, that is the only name in the message, and the
      // later ids are never searched.
      id = R.id.flag_living;
      ImageView flagLiving = rootView.findViewById(id);
      if (flagLiving == null) {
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
      // findViewById casts its result to the declared type. A view of another class under this id
      // therefore throws a ClassCastException instead of taking the missing-id path.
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
      ImageView userAnchorLevelIv = rootView.findViewById(id);
      if (userAnchorLevelIv == null) {
        break missingId;
      }

      id = R.id.user_info_ll;
      RelativeLayout userInfoLl = rootView.findViewById(id);
      if (userInfoLl == null) {
        break missingId;
      }

      id = R.id.user_level_tv;
      TextView userLevelTv = rootView.findViewById(id);
      if (userLevelTv == null) {
        break missingId;
      }

      id = R.id.user_vip_level_iv;
      ImageView userVipLevelIv = rootView.findViewById(id);
      if (userVipLevelIv == null) {
        break missingId;
      }

      id = R.id.user_vip_noble_iv;
      ImageView userVipNobleIv = rootView.findViewById(id);
      if (userVipNobleIv == null) {
        break missingId;
      }

      // The root cast requires the layout root to be a RelativeLayout, or a ClassCastException is
      // thrown here.
      return new ItemTabPersonRankingBananaBinding((RelativeLayout) rootView, flagLiving,
          rankingNumberTv, rankingUserNameGenderTv, rankingUserNameTv, rankingUserPhoto,
          rankingUserRankEcoinTv, rankingUserRankTv, userAnchorLevelIv, userInfoLl, userLevelTv,
          userVipLevelIv, userVipNobleIv);
    }
    // id still holds the id of the failed lookup, because each assignment to id comes right before
    // its own lookup and nothing changes it after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
