/*
 * Binds user_level_tag_view, a ConstraintLayout holding five text views and four
 * AppCompatImageViews, into one holder with a public final field per view. Callers get an instance
 * from inflate, which creates the tree and can attach it, or from bind on an existing tree. Both
 * routes end in the same id-by-id lookup, which either fills every field or throws.
 */
package com.gartelor.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.air.combine.R;

public final class UserLevelTagViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView officialCertLevelNameTwo;

  @NonNull
  public final TextView tvUserUnionName;

  @NonNull
  public final AppCompatImageView userAnchorLevelNewIv;

  @NonNull
  public final AppCompatImageView userBadgerLevelNewIv;

  @NonNull
  public final TextView userConstellationNewTv;

  @NonNull
  public final TextView userGenderTv;

  @NonNull
  public final TextView userLevelNewTv;

  @NonNull
  public final AppCompatImageView userNobleLevelNewIv;

  @NonNull
  public final AppCompatImageView userWealthLevelNewIv;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument against null.
   */
  private UserLevelTagViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView officialCertLevelNameTwo, @NonNull TextView tvUserUnionName,
      @NonNull AppCompatImageView userAnchorLevelNewIv,
      @NonNull AppCompatImageView userBadgerLevelNewIv,
      @NonNull TextView userConstellationNewTv, @NonNull TextView userGenderTv,
      @NonNull TextView userLevelNewTv, @NonNull AppCompatImageView userNobleLevelNewIv,
      @NonNull AppCompatImageView userWealthLevelNewIv) {
    this.rootView = rootView;
    this.officialCertLevelNameTwo = officialCertLevelNameTwo;
    this.tvUserUnionName = tvUserUnionName;
    this.userAnchorLevelNewIv = userAnchorLevelNewIv;
    this.userBadgerLevelNewIv = userBadgerLevelNewIv;
    this.userConstellationNewTv = userConstellationNewTv;
    this.userGenderTv = userGenderTv;
    this.userLevelNewTv = userLevelNewTv;
    this.userNobleLevelNewIv = userNobleLevelNewIv;
    this.userWealthLevelNewIv = userWealthLevelNewIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserLevelTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience for a detached tree: with no parent, the root gets no parent layout params until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserLevelTagViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself. The separate
    // addView still supports attaching while the binding keeps pointing at that root. Passing
    // attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.user_level_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserLevelTagViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Nine lookups run top to bottom in field order. findViewById searches rootView and all its
    // descendants, and rootView itself matches if it carries the id. On the first null the labeled
    // block is left with id holding the missing resource, and the remaining ids are not tried.
    missingId: {
      id = R.id.official_cert_level_name_two;
      TextView officialCertLevelNameTwo = rootView.findViewById(id);
      if (officialCertLevelNameTwo == null) {
        break missingId;
      }

      id = R.id.tv_user_union_name;
      TextView tvUserUnionName = rootView.findViewById(id);
      if (tvUserUnionName == null) {
        break missingId;
      }

      id = R.id.user_anchor_level_new_iv;
      AppCompatImageView userAnchorLevelNewIv = rootView.findViewById(id);
      if (userAnchorLevelNewIv == null) {
        break missingId;
      }

      id = R.id.user_badger_level_new_iv;
      AppCompatImageView userBadgerLevelNewIv = rootView.findViewById(id);
      if (userBadgerLevelNewIv == null) {
        break missingId;
      }

      id = R.id.user_constellation_new_tv;
      TextView userConstellationNewTv = rootView.findViewById(id);
      if (userConstellationNewTv == null) {
        break missingId;
      }

      id = R.id.user_gender_tv;
      TextView userGenderTv = rootView.findViewById(id);
      if (userGenderTv == null) {
        break missingId;
      }

      id = R.id.user_level_new_tv;
      TextView userLevelNewTv = rootView.findViewById(id);
      if (userLevelNewTv == null) {
        break missingId;
      }

      id = R.id.user_noble_level_new_iv;
      AppCompatImageView userNobleLevelNewIv = rootView.findViewById(id);
      if (userNobleLevelNewIv == null) {
        break missingId;
      }

      id = R.id.user_wealth_level_new_iv;
      AppCompatImageView userWealthLevelNewIv = rootView.findViewById(id);
      if (userWealthLevelNewIv == null) {
        break missingId;
      }

      // Reached only when all nine views were found. The root is cast to ConstraintLayout, so
      // calling bind on a tree with another root type throws ClassCastException.
      return new UserLevelTagViewBinding((ConstraintLayout) rootView, officialCertLevelNameTwo,
          tvUserUnionName, userAnchorLevelNewIv, userBadgerLevelNewIv, userConstellationNewTv,
          userGenderTv, userLevelNewTv, userNobleLevelNewIv, userWealthLevelNewIv);
    }
    // getResourceName turns the saved int id into its full package:type/entry resource name, so
    // the message names a view such as user_gender_tv rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
