/*
 * Binds the yizhibo_activity_video_lock resource, a LinearLayout root with nine required views: a
 * CheckBox, the RelativeLayouts location_layout, price_layout and time_layout, three TextViews and
 * two EditTexts. inflate builds the tree, bind finds the views, and the private constructor keeps
 * them in final fields that callers read directly. All nine must be present, so a layout that
 * drops any of them cannot produce a binding. The ids location_layout and location_text are shared
 * with YizhiboActivityPublishVideoBinding but are resolved only within this root.
 */
package com.gartelor.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.air.combine.R;

public final class YizhiboActivityVideoLockBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final RelativeLayout locationLayout;

  @NonNull
  public final TextView locationText;

  /**
   * price is a TextView and priceEdit an EditText, and time and timeEdit form the same pair. Input
   * is read from the EditText fields, not from these.
   */
  @NonNull
  public final TextView price;

  @NonNull
  public final EditText priceEdit;

  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final TextView time;

  @NonNull
  public final EditText timeEdit;

  @NonNull
  public final RelativeLayout timeLayout;

  private YizhiboActivityVideoLockBinding(@NonNull LinearLayout rootView, @NonNull CheckBox check,
      @NonNull RelativeLayout locationLayout, @NonNull TextView locationText,
      @NonNull TextView price, @NonNull EditText priceEdit, @NonNull RelativeLayout priceLayout,
      @NonNull TextView time, @NonNull EditText timeEdit, @NonNull RelativeLayout timeLayout) {
    this.rootView = rootView;
    this.check = check;
    this.locationLayout = locationLayout;
    this.locationText = locationText;
    this.price = price;
    this.priceEdit = priceEdit;
    this.priceLayout = priceLayout;
    this.time = time;
    this.timeEdit = timeEdit;
    this.timeLayout = timeLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YizhiboActivityVideoLockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YizhiboActivityVideoLockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the view bind receives is the layout root rather than parent.
    // parent still supplies layout params when it is given.
    View root = inflater.inflate(R.layout.yizhibo_activity_video_lock, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, because addView is called on it
      // without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YizhiboActivityVideoLockBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ids are checked in alphabetical order, from check to time_layout, not grouped by row.
      // That order decides which missing view an error reports.
      id = R.id.check;
      CheckBox check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.location_layout;
      RelativeLayout locationLayout = rootView.findViewById(id);
      if (locationLayout == null) {
        break missingId;
      }

      id = R.id.location_text;
      TextView locationText = rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.price_edit;
      EditText priceEdit = rootView.findViewById(id);
      if (priceEdit == null) {
        break missingId;
      }

      id = R.id.price_layout;
      RelativeLayout priceLayout = rootView.findViewById(id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.time_edit;
      EditText timeEdit = rootView.findViewById(id);
      if (timeEdit == null) {
        break missingId;
      }

      id = R.id.time_layout;
      RelativeLayout timeLayout = rootView.findViewById(id);
      if (timeLayout == null) {
        break missingId;
      }

      // The cast runs after all nine lookups and throws ClassCastException if the layout's top
      // element is not a LinearLayout.
      return new YizhiboActivityVideoLockBinding((LinearLayout) rootView, check, locationLayout,
          locationText, price, priceEdit, priceLayout, time, timeEdit, timeLayout);
    }
    // For example, if price_edit and time_edit are both absent, the block exits at price_edit, so
    // time_edit is never checked and not mentioned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
