/*
 * Binds a layout whose LinearLayout root holds three AppCompatTextView children, exposing them as
 * typed fields instead of repeated findViewById calls. Both inflate overloads lead into bind,
 * which looks up each child by id in a fixed order and builds the holder only when every lookup
 * succeeds. The first failed lookup raises a NullPointerException naming that resource id.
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

public final class ViewTakePhotoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvRecorder;

  @NonNull
  public final AppCompatTextView tvTakePhoto;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private ViewTakePhotoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvRecorder,
      @NonNull AppCompatTextView tvTakePhoto) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvRecorder = tvRecorder;
    this.tvTakePhoto = tvTakePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTakePhotoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTakePhotoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the parent supply layout params, while attaching stays
    // under this method's control.
    View root = inflater.inflate(R.layout.view_take_photo_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTakePhotoLayoutBinding bind(@NonNull View rootView) {
    // id holds the first view id that could not be found, for the error message.
    int id;
    // The labeled block acts as a goto: any failed lookup breaks out with id still set to the id
    // that failed, skipping the return.
    missingId: {
      id = R.id.tv_cancel;
      AppCompatTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_recorder;
      AppCompatTextView tvRecorder = rootView.findViewById(id);
      if (tvRecorder == null) {
        break missingId;
      }

      id = R.id.tv_take_photo;
      AppCompatTextView tvTakePhoto = rootView.findViewById(id);
      if (tvTakePhoto == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; any other view type throws ClassCastException
      // here.
      return new ViewTakePhotoLayoutBinding((LinearLayout) rootView, tvCancel, tvRecorder,
          tvTakePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
