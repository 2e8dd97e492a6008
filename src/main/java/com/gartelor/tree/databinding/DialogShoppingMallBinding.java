/*
 * Holds the shopping mall dialog layout's root RelativeLayout and three of its children as final
 * fields: an image, a text view and a PullToLoadView. inflate loads the layout and passes its root
 * to bind. bind finds each child by ID in turn and throws a NullPointerException naming the first
 * ID it cannot find.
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
import com.qz.video.view.recycler.PullToLoadView;

public final class DialogShoppingMallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView goodLineIv;

  @NonNull
  public final TextView goodTipTv;

  @NonNull
  public final PullToLoadView pullLoadView;

  private DialogShoppingMallBinding(@NonNull RelativeLayout rootView, @NonNull ImageView goodLineIv,
      @NonNull TextView goodTipTv, @NonNull PullToLoadView pullLoadView) {
    this.rootView = rootView;
    this.goodLineIv = goodLineIv;
    this.goodTipTv = goodTipTv;
    this.pullLoadView = pullLoadView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShoppingMallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShoppingMallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root rather than parent. Attaching, when
    // asked for, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_shopping_mall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShoppingMallBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports its ID below.
    int id;
    // Only the first missing ID in lookup order is reported. For example, if both good_tip_tv and
    // pull_load_view are absent, the message names good_tip_tv and the PullToLoadView lookup never
    // runs.
    missingId: {
      id = R.id.good_line_iv;
      ImageView goodLineIv = rootView.findViewById(id);
      if (goodLineIv == null) {
        break missingId;
      }

      id = R.id.good_tip_tv;
      TextView goodTipTv = rootView.findViewById(id);
      if (goodTipTv == null) {
        break missingId;
      }

      id = R.id.pull_load_view;
      PullToLoadView pullLoadView = rootView.findViewById(id);
      if (pullLoadView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new DialogShoppingMallBinding((RelativeLayout) rootView, goodLineIv, goodTipTv,
          pullLoadView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
