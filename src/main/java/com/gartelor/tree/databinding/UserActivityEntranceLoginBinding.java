/*
 * Wraps the user_activity_entrance_login view tree, exposing a ConstraintLayout root and four
 * children found by id: a FrameLayout, an ImageView, a Spinner and a LoginBackgroundView. The
 * inflate methods inflate the layout, optionally add it to a parent and hand it to bind. bind
 * resolves the children in order and throws on the first one that is absent, so every field of a
 * built instance is non-null.
 */
package com.gartelor.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.air.combine.R;
import com.furo.bridge.view.LoginBackgroundView;

public final class UserActivityEntranceLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flLogin;

  @NonNull
  public final ImageView ivGif;

  @NonNull
  public final Spinner serverChoiceSp;

  @NonNull
  public final LoginBackgroundView viewAnimation;

  /**
   * Private; reached only through bind, after all four lookups have succeeded.
   */
  private UserActivityEntranceLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flLogin, @NonNull ImageView ivGif, @NonNull Spinner serverChoiceSp,
      @NonNull LoginBackgroundView viewAnimation) {
    this.rootView = rootView;
    this.flLogin = flLogin;
    this.ivGif = ivGif;
    this.serverChoiceSp = serverChoiceSp;
    this.viewAnimation = viewAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserActivityEntranceLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserActivityEntranceLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params during inflation. Attaching is left to the
    // addView call, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.user_activity_entrance_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserActivityEntranceLoginBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the id of the first absent view. For example, when fl_login and iv_gif
    // exist but server_choice_sp does not, the message names server_choice_sp via getResourceName.
    missingId: {
      id = R.id.fl_login;
      FrameLayout flLogin = rootView.findViewById(id);
      if (flLogin == null) {
        break missingId;
      }

      id = R.id.iv_gif;
      ImageView ivGif = rootView.findViewById(id);
      if (ivGif == null) {
        break missingId;
      }

      id = R.id.server_choice_sp;
      Spinner serverChoiceSp = rootView.findViewById(id);
      if (serverChoiceSp == null) {
        break missingId;
      }

      id = R.id.view_animation;
      LoginBackgroundView viewAnimation = rootView.findViewById(id);
      if (viewAnimation == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top view isn't a ConstraintLayout. It runs
      // only after all four children have been found.
      return new UserActivityEntranceLoginBinding((ConstraintLayout) rootView, flLogin, ivGif,
          serverChoiceSp, viewAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
