/*
 * Wraps the view tree of the share screen capture dialog layout in an object whose public fields
 * hold each child view with a known ID, so callers find each view once instead of repeating
 * lookups. Either inflate overload loads the layout and hands its root to bind. bind looks up the
 * nine child views in a fixed order and builds the instance only if all of them are present. A
 * missing view stops the lookup and raises a NullPointerException naming that view's resource, so
 * a layout change that drops or renames an ID fails at bind time rather than at first use.
 */
package com.gartelor.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.air.combine.R;

public final class DialogShareScreenCaptureBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reached through getRoot, which returns it typed
   * as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ConstraintLayout layoutInfo;

  @NonNull
  public final LinearLayout layoutShareContent;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView shareHint;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvNickname;

  private DialogShareScreenCaptureBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout container, @NonNull ImageView imageView, @NonNull ImageView ivQrCode,
      @NonNull ConstraintLayout layoutInfo, @NonNull LinearLayout layoutShareContent,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView shareHint,
      @NonNull TextView tvId, @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.container = container;
    this.imageView = imageView;
    this.ivQrCode = ivQrCode;
    this.layoutInfo = layoutInfo;
    this.layoutShareContent = layoutShareContent;
    this.recyclerView = recyclerView;
    this.shareHint = shareHint;
    this.tvId = tvId;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareScreenCaptureBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container, and the caller
    // places getRoot() itself, for example as dialog content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareScreenCaptureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attaching is asked for, because with true the
    // inflater would return the parent instead of the layout root, and bind needs the root.
    // Passing parent still lets the root's layout params be built for that parent.
    View root = inflater.inflate(R.layout.dialog_share_screen_capture, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareScreenCaptureBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports its ID below.
    int id;
    // Lookups run in a fixed order, so when several views are missing only the first one in this
    // order is reported, and id always holds the ID of the last lookup tried.
    missingId: {
      id = R.id.container;
      LinearLayout container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.layout_info;
      ConstraintLayout layoutInfo = rootView.findViewById(id);
      if (layoutInfo == null) {
        break missingId;
      }

      id = R.id.layout_share_content;
      LinearLayout layoutShareContent = rootView.findViewById(id);
      if (layoutShareContent == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.share_hint;
      AppCompatTextView shareHint = rootView.findViewById(id);
      if (shareHint == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = rootView.findViewById(id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a ConstraintLayout, and any other root type
      // throws ClassCastException here.
      return new DialogShareScreenCaptureBinding((ConstraintLayout) rootView, container, imageView,
          ivQrCode, layoutInfo, layoutShareContent, recyclerView, shareHint, tvId, tvNickname);
    }
    // Example: if R.id.tv_id is not found, id still holds R.id.tv_id, getResourceName turns it
    // into its full name in the form package:id/tv_id, and the message is the fixed prefix
    // followed by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
