/*
 * Binds the sign dialog layout: a LinearLayout root with background, close and gift images, four
 * text views and a RecyclerView, each exposed as a final public field. The inflate overloads load
 * the layout and delegate to bind, which resolves the eight children by ID in a fixed sequence.
 * Construction happens only after all lookups succeed, so a returned binding never holds a null
 * view. The first absent ID instead ends binding with a NullPointerException naming it.
 */
package com.gartelor.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.air.combine.R;

public final class DialogSignBinding implements ViewBinding {
  /**
   * Private, so the root is read through getRoot, which returns it typed as LinearLayout for
   * callers that need layout-specific calls.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView signBg;

  @NonNull
  public final AppCompatTextView signButton;

  @NonNull
  public final AppCompatImageView signClose;

  @NonNull
  public final AppCompatTextView signDesc;

  @NonNull
  public final AppCompatImageView signGiftReceive;

  @NonNull
  public final AppCompatTextView signHint;

  @NonNull
  public final RecyclerView signRecyclerView;

  @NonNull
  public final AppCompatTextView signTitle;

  private DialogSignBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView signBg,
      @NonNull AppCompatTextView signButton, @NonNull AppCompatImageView signClose,
      @NonNull AppCompatTextView signDesc, @NonNull AppCompatImageView signGiftReceive,
      @NonNull AppCompatTextView signHint, @NonNull RecyclerView signRecyclerView,
      @NonNull AppCompatTextView signTitle) {
    this.rootView = rootView;
    this.signBg = signBg;
    this.signButton = signButton;
    this.signClose = signClose;
    this.signDesc = signDesc;
    this.signGiftReceive = signGiftReceive;
    this.signHint = signHint;
    this.signRecyclerView = signRecyclerView;
    this.signTitle = signTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, so the root gets no parent layout params and the caller
    // must add getRoot() wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root, which bind needs.
    // With true it would return parent instead.
    View root = inflater.inflate(R.layout.dialog_sign, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true, otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSignBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports its ID below.
    int id;
    // Example: if sign_desc is missing, signBg, signButton and signClose are found first, then the
    // break leaves id equal to R.id.sign_desc, and the lookups after it never run.
    missingId: {
      id = R.id.sign_bg;
      AppCompatImageView signBg = rootView.findViewById(id);
      if (signBg == null) {
        break missingId;
      }

      id = R.id.sign_button;
      AppCompatTextView signButton = rootView.findViewById(id);
      if (signButton == null) {
        break missingId;
      }

      id = R.id.sign_close;
      AppCompatImageView signClose = rootView.findViewById(id);
      if (signClose == null) {
        break missingId;
      }

      id = R.id.sign_desc;
      AppCompatTextView signDesc = rootView.findViewById(id);
      if (signDesc == null) {
        break missingId;
      }

      id = R.id.sign_gift_receive;
      AppCompatImageView signGiftReceive = rootView.findViewById(id);
      if (signGiftReceive == null) {
        break missingId;
      }

      id = R.id.sign_hint;
      AppCompatTextView signHint = rootView.findViewById(id);
      if (signHint == null) {
        break missingId;
      }

      id = R.id.sign_recycler_view;
      RecyclerView signRecyclerView = rootView.findViewById(id);
      if (signRecyclerView == null) {
        break missingId;
      }

      id = R.id.sign_title;
      AppCompatTextView signTitle = rootView.findViewById(id);
      if (signTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout. This check happens
      // only after all eight lookups pass.
      return new DialogSignBinding((LinearLayout) rootView, signBg, signButton, signClose, signDesc,
          signGiftReceive, signHint, signRecyclerView, signTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
