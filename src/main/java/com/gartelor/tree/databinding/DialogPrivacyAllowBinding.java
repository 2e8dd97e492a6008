/*
 * inflate builds the dialog's view tree and hands it to bind. bind finds four children in the
 * order iv_close, tv_confirm, tv_msg, tv_reject, then either returns a binding over them or throws
 * NullPointerException naming the first missing id. Callers reach the views through the public
 * fields and the whole tree through getRoot.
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
import androidx.viewbinding.ViewBinding;

import com.air.combine.R;

/**
 * Binds dialog_privacy_allow: a close icon, the notice text and the reject and confirm buttons
 * under a LinearLayout root.
 */
public final class DialogPrivacyAllowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvReject;

  private DialogPrivacyAllowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvConfirm, @NonNull TextView tvMsg, @NonNull TextView tvReject) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvConfirm = tvConfirm;
    this.tvMsg = tvMsg;
    this.tvReject = tvReject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyAllowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes are not applied and it is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPrivacyAllowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's LayoutParams. A true flag with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_privacy_allow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyAllowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookup order decides which id the error reports: when both iv_close and tv_msg are
      // missing, the message names iv_close.
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = rootView.findViewById(id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      TextView tvReject = rootView.findViewById(id);
      if (tvReject == null) {
        break missingId;
      }

      // The cast assumes the dialog layout's root is a LinearLayout; any other root throws
      // ClassCastException.
      return new DialogPrivacyAllowBinding((LinearLayout) rootView, ivClose, tvConfirm, tvMsg,
          tvReject);
    }
    // id holds the last view tried, so when only the reject button is absent, the message ends in
    // id/tv_reject.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
