/*
 * Gives typed access to the views of item_recommend_gridview_layout_lorvedor, whose root is a
 * ConstraintLayout. The inflate overloads create the view tree and pass it to bind. bind checks
 * four child ids in sequence and either returns a filled holder or throws with the name of the
 * first missing id. Callers read the public final fields after creation.
 */
package com.gartelor.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.air.combine.R;

/**
 * Holds the views of item_recommend_gridview_layout_lorvedor. The constructor is private, so every
 * field is non-null once built.
 */
public final class ItemRecommendGridviewLayoutLorvedorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottom;

  @NonNull
  public final AppCompatImageView recommendAttention;

  @NonNull
  public final AppCompatTextView recommendName;

  @NonNull
  public final ImageView recommendPhoto;

  /**
   * Only bind calls this, after each of the four children was found.
   */
  private ItemRecommendGridviewLayoutLorvedorBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottom, @NonNull AppCompatImageView recommendAttention,
      @NonNull AppCompatTextView recommendName, @NonNull ImageView recommendPhoto) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.recommendAttention = recommendAttention;
    this.recommendName = recommendName;
    this.recommendPhoto = recommendPhoto;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendGridviewLayoutLorvedorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since addView is invoked on it without a check.
   */
  @NonNull
  public static ItemRecommendGridviewLayoutLorvedorBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps root as the ConstraintLayout item instead of the parent, which
    // the cast in bind relies on.
    View root = inflater.inflate(R.layout.item_recommend_gridview_layout_lorvedor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendGridviewLayoutLorvedorBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // bottom is typed as a plain View, so any widget carrying this id satisfies the lookup.
      id = R.id.bottom;
      View bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.recommend_attention;
      AppCompatImageView recommendAttention = rootView.findViewById(id);
      if (recommendAttention == null) {
        break missingId;
      }

      id = R.id.recommend_name;
      AppCompatTextView recommendName = rootView.findViewById(id);
      if (recommendName == null) {
        break missingId;
      }

      id = R.id.recommend_photo;
      ImageView recommendPhoto = rootView.findViewById(id);
      if (recommendPhoto == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemRecommendGridviewLayoutLorvedorBinding((ConstraintLayout) rootView, bottom,
          recommendAttention, recommendName, recommendPhoto);
    }
    // The last id assigned before the break is the one reported, for example recommend_name if
    // bottom and recommend_attention were found but it was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
