/*
 * Inflates the user_activity_login_by_tel layout and looks up its three required child views once,
 * keeping them as final fields next to the ConstraintLayout root. Both inflate overloads lead into
 * bind, which can also be called on a view tree inflated elsewhere. bind either returns a fully
 * populated instance or throws, so no field of a returned instance is ever null.
 */
package com.gartelor.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.air.combine.R;
import com.furo.bridge.view.LoginBackgroundView;

public final class UserActivityLoginByTelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLogin;

  @NonNull
  public final LoginBackgroundView viewAnimation;

  @NonNull
  public final View viewLayer;

  private UserActivityLoginByTelBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flLogin, @NonNull LoginBackgroundView viewAnimation,
      @NonNull View viewLayer) {
    this.rootView = rootView;
    this.flLogin = flLogin;
    this.viewAnimation = viewAnimation;
    this.viewLayer = viewLayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityLoginByTelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityLoginByTelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is done
    // separately so that inflate returns the layout's own root rather than the parent. Passing
    // attachToParent as true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.user_activity_login_by_tel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityLoginByTelBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are checked in field order, and the first one not found under rootView ends the block
    // with id still set to it. For example, if view_animation is absent, view_layer is never
    // looked up and the message names view_animation.
    missingId: {
      id = R.id.fl_login;
      FrameLayout flLogin = rootView.findViewById(id);
      if (flLogin == null) {
        break missingId;
      }

      id = R.id.view_animation;
      LoginBackgroundView viewAnimation = rootView.findViewById(id);
      if (viewAnimation == null) {
        break missingId;
      }

      id = R.id.view_layer;
      View viewLayer = rootView.findViewById(id);
      if (viewLayer == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new UserActivityLoginByTelBinding((ConstraintLayout) rootView, flLogin,
          viewAnimation, viewLayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
