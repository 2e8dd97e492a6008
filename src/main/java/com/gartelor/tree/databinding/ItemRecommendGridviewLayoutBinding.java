/*
 * Gives typed access to the views of item_recommend_gridview_layout, whose root is a LinearLayout.
 * inflate builds the tree and hands it to bind. bind resolves four children by id in a fixed
 * sequence and wraps them with the root in an immutable holder. A missing child makes bind throw
 * rather than return a partly filled binding.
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
import androidx.viewbinding.ViewBinding;

import com.air.combine.R;
import com.qz.video.view.CircleImageView;

public final class ItemRecommendGridviewLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconLivingFlag;

  @NonNull
  public final TextView recommendAttention;

  @NonNull
  public final TextView recommendName;

  @NonNull
  public final CircleImageView recommendPhoto;

  private ItemRecommendGridviewLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView iconLivingFlag, @NonNull TextView recommendAttention,
      @NonNull TextView recommendName, @NonNull CircleImageView recommendPhoto) {
    this.rootView = rootView;
    this.iconLivingFlag = iconLivingFlag;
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
   * Equivalent to inflate with a null parent and attachToParent false; the returned root is not
   * attached to anything.
   */
  @NonNull
  public static ItemRecommendGridviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecommendGridviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the inflater returns the item view itself; attaching, when
    // asked, happens on the next lines instead.
    View root = inflater.inflate(R.layout.item_recommend_gridview_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecommendGridviewLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null result from any lookup leaves the block with id naming that view. Lookups after it
    // never run, so only the first missing id is reported.
    missingId: {
      id = R.id.icon_living_flag;
      ImageView iconLivingFlag = rootView.findViewById(id);
      if (iconLivingFlag == null) {
        break missingId;
      }

      id = R.id.recommend_attention;
      TextView recommendAttention = rootView.findViewById(id);
      if (recommendAttention == null) {
        break missingId;
      }

      id = R.id.recommend_name;
      TextView recommendName = rootView.findViewById(id);
      if (recommendName == null) {
        break missingId;
      }

      id = R.id.recommend_photo;
      CircleImageView recommendPhoto = rootView.findViewById(id);
      if (recommendPhoto == null) {
        break missingId;
      }

      // A ClassCastException results here if the layout root is not a LinearLayout.
      return new ItemRecommendGridviewLayoutBinding((LinearLayout) rootView, iconLivingFlag,
          recommendAttention, recommendName, recommendPhoto);
    }
    // getResourceName converts the failing id into a readable name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
