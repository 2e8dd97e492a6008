/*
 * Binds the user_activity_login_by_pswd layout, a ConstraintLayout root with fifteen child views
 * found by id. Among them are a CodePhoneNumberInputView, an AppCompatEditText, a
 * CheckableImageButton, a LoginBackgroundView, a SpannableCheckBox and several AppCompatTextViews.
 * Both inflate methods inflate the layout and pass the result to bind, which can also be called on
 * a tree the caller already has. bind resolves the children one by one in a fixed order and throws
 * NullPointerException naming the first absent id. A returned binding therefore has every field
 * set, and the final fields never change afterwards.
 */
package com.gartelor.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.air.combine.R;
import com.brivatix.ui.view.CodePhoneNumberInputView;
import com.brivatix.ui.view.SpannableCheckBox;
import com.furo.bridge.view.LoginBackgroundView;
import com.qz.video.view_new.CheckableImageButton;

public final class UserActivityLoginByPswdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView forgetBt;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatEditText newRegisterPwd;

  @NonNull
  public final CheckableImageButton newRegisterPwdBtn;

  @NonNull
  public final LinearLayout pswd;

  @NonNull
  public final AppCompatTextView registerBt;

  @NonNull
  public final AppCompatTextView submit;

  @NonNull
  public final CodePhoneNumberInputView telInput;

  @NonNull
  public final AppCompatTextView titleTv;

  @NonNull
  public final AppCompatTextView tvLoginProblem;

  @NonNull
  public final AppCompatTextView tvLoginSwitch;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final LoginBackgroundView viewAnimation;

  @NonNull
  public final View viewLayer;

  @NonNull
  public final SpannableCheckBox xieyi;

  /**
   * Private; bind is the only caller and passes sixteen references it has already checked, the
   * root included.
   */
  private UserActivityLoginByPswdBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView forgetBt, @NonNull ImageView ivBack,
      @NonNull AppCompatEditText newRegisterPwd,
      @NonNull CheckableImageButton newRegisterPwdBtn, @NonNull LinearLayout pswd,
      @NonNull AppCompatTextView registerBt, @NonNull AppCompatTextView submit,
      @NonNull CodePhoneNumberInputView telInput, @NonNull AppCompatTextView titleTv,
      @NonNull AppCompatTextView tvLoginProblem, @NonNull AppCompatTextView tvLoginSwitch,
      @NonNull AppCompatTextView tvTip, @NonNull LoginBackgroundView viewAnimation,
      @NonNull View viewLayer, @NonNull SpannableCheckBox xieyi) {
    this.rootView = rootView;
    this.forgetBt = forgetBt;
    this.ivBack = ivBack;
    this.newRegisterPwd = newRegisterPwd;
    this.newRegisterPwdBtn = newRegisterPwdBtn;
    this.pswd = pswd;
    this.registerBt = registerBt;
    this.submit = submit;
    this.telInput = telInput;
    this.titleTv = titleTv;
    this.tvLoginProblem = tvLoginProblem;
    this.tvLoginSwitch = tvLoginSwitch;
    this.tvTip = tvTip;
    this.viewAnimation = viewAnimation;
    this.viewLayer = viewLayer;
    this.xieyi = xieyi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityLoginByPswdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated without parent-derived layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityLoginByPswdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; addView below does it when asked, and a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_login_by_pswd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityLoginByPswdBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; when a break leaves the block, it names the first
    // missing view.
    int id;
    // Leaving this block by break skips the constructor and reaches the throw below. The lookups
    // run in the order listed, so with two views missing only the earlier one is reported.
    missingId: {
      id = R.id.forget_bt;
      // Each lookup's result is cast to the variable's type on assignment. A view with the right
      // id but another class throws ClassCastException rather than being treated as missing.
      AppCompatTextView forgetBt = rootView.findViewById(id);
      if (forgetBt == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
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

      id = R.id.register_bt;
      AppCompatTextView registerBt = rootView.findViewById(id);
      if (registerBt == null) {
        break missingId;
      }

      id = R.id.submit;
      AppCompatTextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tel_input;
      CodePhoneNumberInputView telInput = rootView.findViewById(id);
      if (telInput == null) {
        break missingId;
      }

      id = R.id.title_tv;
      AppCompatTextView titleTv = rootView.findViewById(id);
      if (titleTv == null) {
        break missingId;
      }

      id = R.id.tv_login_problem;
      AppCompatTextView tvLoginProblem = rootView.findViewById(id);
      if (tvLoginProblem == null) {
        break missingId;
      }

      id = R.id.tv_login_switch;
      AppCompatTextView tvLoginSwitch = rootView.findViewById(id);
      if (tvLoginSwitch == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.view_animation;
      LoginBackgroundView viewAnimation = rootView.findViewById(id);
      if (viewAnimation == null) {
        break missingId;
      }

      id = R.id.view_layer;
      // Declared as plain View, so this lookup can only fail by returning null, never by a class
      // mismatch.
      View viewLayer = rootView.findViewById(id);
      if (viewLayer == null) {
        break missingId;
      }

      id = R.id.xieyi;
      SpannableCheckBox xieyi = rootView.findViewById(id);
      if (xieyi == null) {
        break missingId;
      }

      // Runs only after all fifteen checks have passed. The ConstraintLayout cast of rootView
      // still throws ClassCastException on a root of another type.
      return new UserActivityLoginByPswdBinding((ConstraintLayout) rootView, forgetBt, ivBack,
          newRegisterPwd, newRegisterPwdBtn, pswd, registerBt, submit, telInput, titleTv,
          tvLoginProblem, tvLoginSwitch, tvTip, viewAnimation, viewLayer, xieyi);
    }
    // Example: if forget_bt through tel_input are found but title_tv is absent, id still equals
    // R.id.title_tv. The message then carries the fixed prefix followed by that id's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
