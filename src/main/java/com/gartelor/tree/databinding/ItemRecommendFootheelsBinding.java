/*
 * Gives typed access to the views of item_recommend_footheels, a layout with a LinearLayout root.
 * The inflate overloads create the tree and hand it to bind. bind resolves five child ids in a
 * fixed order and reuses the root itself as a sixth field. It builds the holder only when every
 * lookup returns a view and otherwise throws with the missing id's name.
 */
package com.gartelor.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.air.combine.R;
import com.qz.video.view.CircleImageView;

public final class ItemRecommendFootheelsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView iconLivingFlag;

  @NonNull
  public final AppCompatImageView iconLivingFlagYs;

  @NonNull
  public final LinearLayout llRecommendParent;

  @NonNull
  public final AppCompatTextView recommendAttention;

  @NonNull
  public final AppCompatTextView recommendName;

  @NonNull
  public final CircleImageView recommendPhoto;

  /**
   * Private, so only bind creates instances, and it does so only after every required view was
   * found.
   */
  private ItemRecommendFootheelsBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView iconLivingFlag, @NonNull AppCompatImageView iconLivingFlagYs,
      @NonNull LinearLayout llRecommendParent, @NonNull AppCompatTextView recommendAttention,
      @NonNull AppCompatTextView recommendName, @NonNull CircleImageView recommendPhoto) {
    this.rootView = rootView;
    this.iconLivingFlag = iconLivingFlag;
    this.iconLivingFlagYs = iconLivingFlagYs;
    this.llRecommendParent = llRecommendParent;
    this.recommendAttention = recommendAttention;
    this.recommendName = recommendName;
    this.recommendPhoto = recommendPhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached view with no parent, so the root gets no layout params from any container.
   */
  @NonNull
  public static ItemRecommendFootheelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendFootheelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommend_footheels, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendFootheelsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup jumps past the return with id set to the view that was not found. For
    // example, if icon_living_flag_ys is the first absent id, bind never reaches
    // recommend_attention.
    missingId: {
      id = R.id.icon_living_flag;
      AppCompatImageView iconLivingFlag = rootView.findViewById(id);
      if (iconLivingFlag == null) {
        break missingId;
      }

      id = R.id.icon_living_flag_ys;
      AppCompatImageView iconLivingFlagYs = rootView.findViewById(id);
      if (iconLivingFlagYs == null) {
        break missingId;
      }

      // llRecommendParent is the root view itself, so its id is never looked up or checked. The
      // same object ends up in both rootView and llRecommendParent.
      LinearLayout llRecommendParent = (LinearLayout) rootView;

      id = R.id.recommend_attention;
      AppCompatTextView recommendAttention = rootView.findViewById(id);
      if (recommendAttention == null) {
        break missingId;
      }

      id = R.id.recommend_name;
      AppCompatTextView recommendName = rootView.findViewById(id);
      if (recommendName == null) {
        break missingId;
      }

      id = R.id.recommend_photo;
      CircleImageView recommendPhoto = rootView.findViewById(id);
      if (recommendPhoto == null) {
        break missingId;
      }

      // Casting again here throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemRecommendFootheelsBinding((LinearLayout) rootView, iconLivingFlag,
          iconLivingFlagYs, llRecommendParent, recommendAttention, recommendName, recommendPhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
