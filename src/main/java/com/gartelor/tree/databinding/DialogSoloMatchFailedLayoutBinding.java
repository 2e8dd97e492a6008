/*
 * Wraps the solo match failed dialog layout, a RelativeLayout root with two buttons, an image and
 * a nested RelativeLayout whose ID is root. inflate hands the freshly loaded root to bind. bind
 * looks up the four children by ID and builds the binding only when all of them are found.
 * Otherwise it throws a NullPointerException naming the missing ID.
 */
package com.gartelor.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.air.combine.R;

public final class DialogSoloMatchFailedLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnSuxbmit;

  @NonNull
  public final ImageView positiveImage;

  /**
   * Looked up by R.id.root, whereas rootView is the view passed to bind. They are the same object
   * only if that top view itself carries this ID, since findViewById checks the view itself before
   * its children.
   */
  @NonNull
  public final RelativeLayout root;

  private DialogSoloMatchFailedLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnSuxbmit,
      @NonNull ImageView positiveImage, @NonNull RelativeLayout root) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnSuxbmit = btnSuxbmit;
    this.positiveImage = positiveImage;
    this.root = root;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSoloMatchFailedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSoloMatchFailedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation makes the inflater return the layout root instead of parent.
    // Attaching, if asked for, happens below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_solo_match_failed_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSoloMatchFailedLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports its ID below.
    int id;
    // The lookup order decides which ID is reported when several are absent. For example, a
    // missing btn_cancel is named even if positive_image is also gone.
    missingId: {
      id = R.id.btn_cancel;
      AppCompatButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_suxbmit;
      AppCompatButton btnSuxbmit = rootView.findViewById(id);
      if (btnSuxbmit == null) {
        break missingId;
      }

      id = R.id.positive_image;
      ImageView positiveImage = rootView.findViewById(id);
      if (positiveImage == null) {
        break missingId;
      }

      id = R.id.root;
      RelativeLayout root = rootView.findViewById(id);
      if (root == null) {
        break missingId;
      }

      // The top view must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new DialogSoloMatchFailedLayoutBinding((RelativeLayout) rootView, btnCancel,
          btnSuxbmit, positiveImage, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
