/*
 * Wraps a layout with a LinearLayout root containing one AppCompatTextView, looked up under the id
 * text. Callers get an instance from inflate or bind and then read text or getRoot(). The fields
 * are final, so a binding always points at the views found when it was built.
 */
package com.gartelor.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.air.combine.R;

public final class ViewToastGuessSupportLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null by construction, since bind throws before reaching the constructor when the lookup
   * fails.
   */
  @NonNull
  public final AppCompatTextView text;

  private ViewToastGuessSupportLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToastGuessSupportLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is inflated without layout params from a
    // parent and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToastGuessSupportLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_toast_guess_support_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToastGuessSupportLayoutBinding bind(@NonNull View rootView) {
    // id holds the view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.text;
      AppCompatTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new ViewToastGuessSupportLayoutBinding((LinearLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
