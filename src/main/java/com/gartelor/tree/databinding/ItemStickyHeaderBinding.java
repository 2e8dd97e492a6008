/*
 * Binds the item_sticky_header layout, whose root element is itself the only bound view. The same
 * TextView is stored both as the root and as stickyHeaderLetterTv, and bind performs no id lookup.
 */
package com.gartelor.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.air.combine.R;

public final class ItemStickyHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView stickyHeaderLetterTv;

  private ItemStickyHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView stickyHeaderLetterTv) {
    this.rootView = rootView;
    this.stickyHeaderLetterTv = stickyHeaderLetterTv;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_sticky_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickyHeaderBinding bind(@NonNull View rootView) {
    // No child lookup runs here that could surface a missing view, so the argument is checked
    // explicitly; a null root fails with a NullPointerException naming rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView fails here with a ClassCastException, before any instance
    // exists.
    TextView stickyHeaderLetterTv = (TextView) rootView;

    return new ItemStickyHeaderBinding((TextView) rootView, stickyHeaderLetterTv);
  }
}
