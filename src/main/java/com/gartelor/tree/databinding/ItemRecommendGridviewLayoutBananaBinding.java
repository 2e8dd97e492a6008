/*
 * Gives typed access to the views of item_recommend_gridview_layout_banana, whose root is a
 * FrameLayout. inflate creates the view tree and bind fills the holder. bind looks up four
 * children by id, and any one missing aborts construction with a NullPointerException naming it.
 * Every field is final, so a holder keeps the same views for its whole life.
 */
package com.gartelor.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.air.combine.R;

public final class ItemRecommendGridviewLayoutBananaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iconLivingFlag;

  @NonNull
  public final ImageView recommendAttention;

  @NonNull
  public final TextView recommendName;

  @NonNull
  public final ImageView recommendPhoto;

  private ItemRecommendGridviewLayoutBananaBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView iconLivingFlag, @NonNull ImageView recommendAttention,
      @NonNull TextView recommendName, @NonNull ImageView recommendPhoto) {
    this.rootView = rootView;
    this.iconLivingFlag = iconLivingFlag;
    this.recommendAttention = recommendAttention;
    this.recommendName = recommendName;
    this.recommendPhoto = recommendPhoto;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecommendGridviewLayoutBananaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach set to false and adds the view by hand. This way the value passed to bind
   * is always the item root, never the parent.
   */
  @NonNull
  public static ItemRecommendGridviewLayoutBananaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_recommend_gridview_layout_banana, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendGridviewLayoutBananaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id is overwritten before each lookup, so after a break it identifies exactly the view that
    // came back null. The lookup order therefore decides which id is reported when several are
    // absent.
    missingId: {
      id = R.id.icon_living_flag;
      ImageView iconLivingFlag = rootView.findViewById(id);
      if (iconLivingFlag == null) {
        break missingId;
      }

      id = R.id.recommend_attention;
      ImageView recommendAttention = rootView.findViewById(id);
      if (recommendAttention == null) {
        break missingId;
      }

      id = R.id.recommend_name;
      TextView recommendName = rootView.findViewById(id);
      if (recommendName == null) {
        break missingId;
      }

      id = R.id.recommend_photo;
      ImageView recommendPhoto = rootView.findViewById(id);
      if (recommendPhoto == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ItemRecommendGridviewLayoutBananaBinding((FrameLayout) rootView, iconLivingFlag,
          recommendAttention, recommendName, recommendPhoto);
    }
    // Runs only when a required view is missing. The resource name makes the exception message
    // readable instead of showing a raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
