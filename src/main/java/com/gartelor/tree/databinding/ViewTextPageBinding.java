/*
 * Binds a layout whose FrameLayout root holds a single TextView, exposing it as a typed field.
 * Either inflate overload inflates the layout and hands the root to bind. If the text view is
 * absent, bind throws a NullPointerException naming the id.
 */
package com.gartelor.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.air.combine.R;

public final class ViewTextPageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView pageText;

  private ViewTextPageBinding(@NonNull FrameLayout rootView, @NonNull TextView pageText) {
    this.rootView = rootView;
    this.pageText = pageText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTextPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTextPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater and then calling addView keeps one attach path for both flag
    // values; with attachToParent false, the returned view has no parent yet.
    View root = inflater.inflate(R.layout.view_text_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTextPageBinding bind(@NonNull View rootView) {
    // id holds the view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.page_text;
      TextView pageText = rootView.findViewById(id);
      if (pageText == null) {
        break missingId;
      }

      // Reached only after the lookup found the view; a root that is not a FrameLayout throws
      // ClassCastException.
      return new ViewTextPageBinding((FrameLayout) rootView, pageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
