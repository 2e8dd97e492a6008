/*
 * Wraps the gift wall layout's root and hands it back as a LinearLayout. inflate creates the
 * layout without attaching it, adds it to the parent only on request, and passes it to bind. bind
 * only checks and casts the root, since no children are kept.
 */
package com.gartelor.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.air.combine.R;

/**
 * Binds the gift wall block that user_page_head includes. It looks up no child views, so bind
 * only casts the root.
 */
public final class ViewUserPageGiftLayoutBinding implements ViewBinding {
  /**
   * Typed as the layout's LinearLayout root so getRoot can return it directly.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Private, so the only way to get an instance is bind.
   */
  private ViewUserPageGiftLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserPageGiftLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes have no parent to turn them into layout
    // params until the root is added to a view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserPageGiftLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.view_user_page_gift_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserPageGiftLayoutBinding bind(@NonNull View rootView) {
    // Gives a named exception for null input. A root that is not a LinearLayout throws
    // ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ViewUserPageGiftLayoutBinding((LinearLayout) rootView);
  }
}
