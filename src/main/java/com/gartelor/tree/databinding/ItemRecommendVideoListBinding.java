/*
 * Gives typed access to the views of item_recommend_video_list, whose root is a ConstraintLayout.
 * The inflate overloads create the tree and route it to bind. bind resolves four child views by
 * id, in order, and builds one holder with final fields. If any child is absent, it throws a
 * NullPointerException carrying that view's resource name.
 */
package com.gartelor.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.air.combine.R;

public final class ItemRecommendVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivVideoThumb;

  @NonNull
  public final AppCompatTextView tvUserLocation;

  @NonNull
  public final AppCompatTextView tvVideoTitle;

  @NonNull
  public final AppCompatTextView tvWatchCount;

  /**
   * Private, so instances exist only through bind, after every lookup succeeded.
   */
  private ItemRecommendVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivVideoThumb, @NonNull AppCompatTextView tvUserLocation,
      @NonNull AppCompatTextView tvVideoTitle, @NonNull AppCompatTextView tvWatchCount) {
    this.rootView = rootView;
    this.ivVideoThumb = ivVideoThumb;
    this.tvUserLocation = tvUserLocation;
    this.tvVideoTitle = tvVideoTitle;
    this.tvWatchCount = tvWatchCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, because addView is called on it directly.
   */
  @NonNull
  public static ItemRecommendVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommend_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendVideoListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each step sets id first, so a break leaves it pointing at the view that was not found. If
    // tv_video_title and tv_watch_count are both absent, only tv_video_title is reported.
    missingId: {
      id = R.id.iv_video_thumb;
      AppCompatImageView ivVideoThumb = rootView.findViewById(id);
      if (ivVideoThumb == null) {
        break missingId;
      }

      id = R.id.tv_user_location;
      AppCompatTextView tvUserLocation = rootView.findViewById(id);
      if (tvUserLocation == null) {
        break missingId;
      }

      id = R.id.tv_video_title;
      AppCompatTextView tvVideoTitle = rootView.findViewById(id);
      if (tvVideoTitle == null) {
        break missingId;
      }

      id = R.id.tv_watch_count;
      AppCompatTextView tvWatchCount = rootView.findViewById(id);
      if (tvWatchCount == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemRecommendVideoListBinding((ConstraintLayout) rootView, ivVideoThumb,
          tvUserLocation, tvVideoTitle, tvWatchCount);
    }
    // Reached only after a break. The message names the missing view by resource name rather than
    // by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
