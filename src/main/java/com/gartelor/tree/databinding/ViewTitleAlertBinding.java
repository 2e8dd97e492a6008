/*
 * Binds a layout with a LinearLayout root and one TextView child, so callers read the child
 * through a typed field instead of searching for it. inflate builds the view tree and passes its
 * root to bind. bind is the single place that checks the child exists and constructs the holder.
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

public final class ViewTitleAlertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertMessageTv;

  private ViewTitleAlertBinding(@NonNull LinearLayout rootView,
      @NonNull TextView alertMessageTv) {
    this.rootView = rootView;
    this.alertMessageTv = alertMessageTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleAlertBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and does not attach, so the caller must add
    // getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_title_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleAlertBinding bind(@NonNull View rootView) {
    // id holds the view id that could not be found, for the error message.
    int id;
    missingId: {
      id = R.id.alert_message_tv;
      TextView alertMessageTv = rootView.findViewById(id);
      if (alertMessageTv == null) {
        break missingId;
      }

      return new ViewTitleAlertBinding((LinearLayout) rootView, alertMessageTv);
    }
    // Reached only through the break, so id still names the lookup that returned null; the
    // resource name makes the error readable instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
