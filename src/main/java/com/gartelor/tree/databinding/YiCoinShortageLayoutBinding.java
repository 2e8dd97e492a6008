/*
 * Binds the yi_coin_shortage_layout resource: bind finds the two required TextViews, cancel_tv and
 * cash_in_tv, under a LinearLayout root, and inflate builds that tree and passes it to bind.
 */
package com.gartelor.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.air.combine.R;

public final class YiCoinShortageLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancelTv;

  @NonNull
  public final TextView cashInTv;

  private YiCoinShortageLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelTv,
      @NonNull TextView cashInTv) {
    this.rootView = rootView;
    this.cancelTv = cancelTv;
    this.cashInTv = cashInTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YiCoinShortageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YiCoinShortageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind expects, while
    // parent still supplies its layout params. When attachToParent is true, parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.yi_coin_shortage_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YiCoinShortageLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cancel_tv;
      TextView cancelTv = rootView.findViewById(id);
      if (cancelTv == null) {
        break missingId;
      }

      id = R.id.cash_in_tv;
      TextView cashInTv = rootView.findViewById(id);
      if (cashInTv == null) {
        break missingId;
      }

      // This line is reached only when both lookups succeed. The cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new YiCoinShortageLayoutBinding((LinearLayout) rootView, cancelTv, cashInTv);
    }
    // If both views are absent, the block stops at cancel_tv, so the message names cancel_tv
    // alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
