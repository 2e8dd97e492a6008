/*
 * Binds the user_activity_login_by_tel_setcode layout into one holder with a final field per view:
 * the PasswordView input, three AppCompatTextViews and the CustomToolBar. Both inflate overloads
 * create the view tree and hand its root to bind, which can also be used on an existing tree. bind
 * throws rather than returning a partial holder, so callers can use any field without null checks.
 */
package com.gartelor.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.air.combine.R;
import com.brivatix.ui.view.CustomToolBar;
import com.furo.bridge.view.PasswordView;

public final class UserActivityLoginByTelSetcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PasswordView pswdInput;

  @NonNull
  public final AppCompatTextView submit;

  @NonNull
  public final AppCompatTextView titleInfo;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final CustomToolBar toolbar;

  private UserActivityLoginByTelSetcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull PasswordView pswdInput, @NonNull AppCompatTextView submit,
      @NonNull AppCompatTextView titleInfo, @NonNull AppCompatTextView titleTv,
      @NonNull CustomToolBar toolbar) {
    this.rootView = rootView;
    this.pswdInput = pswdInput;
    this.submit = submit;
    this.titleInfo = titleInfo;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityLoginByTelSetcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityLoginByTelSetcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the new root rather than the parent.
    // If attachToParent is set, the root is added afterwards, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.user_activity_login_by_tel_setcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityLoginByTelSetcodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in a fixed order: pswd_input, submit, title_info, title_tv, toolbar. The first
    // null breaks out with id still holding that resource, so only one missing view is reported
    // even when several are absent.
    missingId: {
      id = R.id.pswd_input;
      PasswordView pswdInput = rootView.findViewById(id);
      if (pswdInput == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatTextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.title_info;
      AppCompatTextView titleInfo = rootView.findViewById(id);
      if (titleInfo == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CustomToolBar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Binding a tree with any other root
      // throws ClassCastException, and only after all five lookups have succeeded.
      return new UserActivityLoginByTelSetcodeBinding((ConstraintLayout) rootView, pswdInput,
          submit, titleInfo, titleTv, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
