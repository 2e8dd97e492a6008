/*
 * Holds typed references to the nine views found by id inside the user_activity_login_by_id
 * layout, under a ConstraintLayout root. They are two LinearLayouts, two AppCompatEditText fields,
 * a CheckableImageButton, two AppCompatTextViews, a CustomToolBar and a SpannableCheckBox. An
 * instance comes from inflate, which inflates the layout and then calls bind, or from bind on an
 * existing tree. bind checks the children in a fixed order and stops at the first one missing,
 * throwing with its resource name, so a returned binding never holds null.
 */
package com.gartelor.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.air.combine.R;
import com.brivatix.ui.view.CustomToolBar;
import com.brivatix.ui.view.SpannableCheckBox;
import com.qz.video.view_new.CheckableImageButton;

public final class UserActivityLoginByIdBinding implements ViewBinding {
  /**
   * Set from the view passed to bind, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout idlayout;

  @NonNull
  public final AppCompatEditText newRegisterId;

  @NonNull
  public final AppCompatEditText newRegisterPwd;

  @NonNull
  public final CheckableImageButton newRegisterPwdBtn;

  @NonNull
  public final LinearLayout pswd;

  @NonNull
  public final AppCompatTextView submit;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final CustomToolBar toolbar;

  @NonNull
  public final SpannableCheckBox xieyi;

  private UserActivityLoginByIdBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout idlayout, @NonNull AppCompatEditText newRegisterId,
      @NonNull AppCompatEditText newRegisterPwd,
      @NonNull CheckableImageButton newRegisterPwdBtn, @NonNull LinearLayout pswd,
      @NonNull AppCompatTextView submit, @NonNull AppCompatTextView titleTv,
      @NonNull CustomToolBar toolbar, @NonNull SpannableCheckBox xieyi) {
    this.rootView = rootView;
    this.idlayout = idlayout;
    this.newRegisterId = newRegisterId;
    this.newRegisterPwd = newRegisterPwd;
    this.newRegisterPwdBtn = newRegisterPwdBtn;
    this.pswd = pswd;
    this.submit = submit;
    this.titleTv = titleTv;
    this.toolbar = toolbar;
    this.xieyi = xieyi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityLoginByIdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityLoginByIdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, and the parent only shapes the root's layout
    // params. The explicit addView below attaches when requested and needs parent to be non-null.
    View root = inflater.inflate(R.layout.user_activity_login_by_id, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityLoginByIdBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so once a break leaves the block it identifies the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.idlayout;
      LinearLayout idlayout = rootView.findViewById(id);
      if (idlayout == null) {
        break missingId;
      }

      id = R.id.new_register_id;
      // The lookup result is cast to the declared type on assignment. A view with this id but
      // another class throws ClassCastException instead of taking the missing-view path.
      AppCompatEditText newRegisterId = rootView.findViewById(id);
      if (newRegisterId == null) {
        break missingId;
      }

      id = R.id.new_register_pwd;
      AppCompatEditText newRegisterPwd = rootView.findViewById(id);
      if (newRegisterPwd == null) {
        break missingId;
      }

      id = R.id.new_register_pwd_btn;
      CheckableImageButton newRegisterPwdBtn = rootView.findViewById(id);
      if (newRegisterPwdBtn == null) {
        break missingId;
      }

      id = R.id.pswd;
      LinearLayout pswd = rootView.findViewById(id);
      if (pswd == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatTextView submit = rootView.findViewById(id);
      if (submit == null) {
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

      id = R.id.xieyi;
      SpannableCheckBox xieyi = rootView.findViewById(id);
      if (xieyi == null) {
        break missingId;
      }

      // Reached only when all nine lookups returned non-null. The root cast throws
      // ClassCastException if the top view isn't a ConstraintLayout.
      return new UserActivityLoginByIdBinding((ConstraintLayout) rootView, idlayout, newRegisterId,
          newRegisterPwd, newRegisterPwdBtn, pswd, submit, titleTv, toolbar, xieyi);
    }
    // Example: with idlayout and new_register_id present but new_register_pwd absent, id still
    // equals R.id.new_register_pwd, and the exception message ends with that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
