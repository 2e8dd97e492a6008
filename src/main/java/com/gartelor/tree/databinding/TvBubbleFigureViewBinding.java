/*
 * Wraps a layout whose top view is a single TextView with no children to look up, so the binding
 * holds only that root and getRoot returns it.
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

public final class TvBubbleFigureViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private TvBubbleFigureViewBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static TvBubbleFigureViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvBubbleFigureViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does it when asked, and a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.tv_bubble_figure_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvBubbleFigureViewBinding bind(@NonNull View rootView) {
    // With no children to check, only null is rejected here; a root that isn't a TextView fails
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TvBubbleFigureViewBinding((TextView) rootView);
  }
}
