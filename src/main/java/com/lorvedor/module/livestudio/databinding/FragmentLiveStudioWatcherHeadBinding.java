/*
 * Binds the view tree of the fragment_live_studio_watcher_head layout, keeping final references to
 * ten child views found by id beneath a ConstraintLayout root. Callers either inflate, which
 * creates the tree and then binds it, or call bind on a tree they already have. Bind checks every
 * id in field order, throws naming the first one it cannot find, and only then builds an instance
 * through the private constructor.
 */
package com.lorvedor.module.livestudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lorvedor.module.livestudio.R;
import com.lorvedor.sdk.viewlibrary.view.UserPhotoView;

public final class FragmentLiveStudioWatcherHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Barrier is a ConstraintLayout helper that positions against a set of referenced views and
   * draws nothing itself. It is still looked up and required like every other child here.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final ConstraintLayout bgLayout;

  @NonNull
  public final UserPhotoView headView;

  @NonNull
  public final AppCompatTextView infoTv;

  @NonNull
  public final AppCompatImageView ivFansGroupEntrance;

  @NonNull
  public final AppCompatImageView ivFollow;

  @NonNull
  public final AppCompatImageView ivGuardEntrance;

  @NonNull
  public final ConstraintLayout layoutFollowerContainer;

  @NonNull
  public final AppCompatTextView nameTv;

  @NonNull
  public final AppCompatImageView progressImg;

  /**
   * Only bind calls this, after every lookup has returned non-null. The constructor stores
   * references and does no checking of its own.
   */
  private FragmentLiveStudioWatcherHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ConstraintLayout bgLayout,
      @NonNull UserPhotoView headView, @NonNull AppCompatTextView infoTv,
      @NonNull AppCompatImageView ivFansGroupEntrance, @NonNull AppCompatImageView ivFollow,
      @NonNull AppCompatImageView ivGuardEntrance, @NonNull ConstraintLayout layoutFollowerContainer,
      @NonNull AppCompatTextView nameTv, @NonNull AppCompatImageView progressImg) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.bgLayout = bgLayout;
    this.headView = headView;
    this.infoTv = infoTv;
    this.ivFansGroupEntrance = ivFansGroupEntrance;
    this.ivFollow = ivFollow;
    this.ivGuardEntrance = ivGuardEntrance;
    this.layoutFollowerContainer = layoutFollowerContainer;
    this.nameTv = nameTv;
    this.progressImg = progressImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLiveStudioWatcherHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root has no parent layout params until a caller adds it
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLiveStudioWatcherHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachtoroot is false here even when a parent is given, so the inflater returns the layout's
    // own root, which bind needs to cast. Attaching happens only through addView below, which
    // throws NullPointerException if attaching is requested with a null parent.
    View root = inflater.inflate(R.layout.fragment_live_studio_watcher_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLiveStudioWatcherHeadBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookups run in field order, so the error names barrier before any later missing id. A view
    // found under an id but of another type makes its assignment throw ClassCastException.
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bg_layout;
      ConstraintLayout bgLayout = rootView.findViewById(id);
      if (bgLayout == null) {
        break missingId;
      }

      id = R.id.head_view;
      UserPhotoView headView = rootView.findViewById(id);
      if (headView == null) {
        break missingId;
      }

      id = R.id.info_tv;
      AppCompatTextView infoTv = rootView.findViewById(id);
      if (infoTv == null) {
        break missingId;
      }

      id = R.id.iv_fans_group_entrance;
      AppCompatImageView ivFansGroupEntrance = rootView.findViewById(id);
      if (ivFansGroupEntrance == null) {
        break missingId;
      }

      id = R.id.iv_follow;
      AppCompatImageView ivFollow = rootView.findViewById(id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.iv_guard_entrance;
      AppCompatImageView ivGuardEntrance = rootView.findViewById(id);
      if (ivGuardEntrance == null) {
        break missingId;
      }

      id = R.id.layout_follower_container;
      ConstraintLayout layoutFollowerContainer = rootView.findViewById(id);
      if (layoutFollowerContainer == null) {
        break missingId;
      }

      id = R.id.name_tv;
      AppCompatTextView nameTv = rootView.findViewById(id);
      if (nameTv == null) {
        break missingId;
      }

      id = R.id.progress_img;
      AppCompatImageView progressImg = rootView.findViewById(id);
      if (progressImg == null) {
        break missingId;
      }

      // The cast requires the bound view itself to be a ConstraintLayout; any other type throws
      // ClassCastException before an instance exists.
      return new FragmentLiveStudioWatcherHeadBinding((ConstraintLayout) rootView, barrier,
          bgLayout, headView, infoTv, ivFansGroupEntrance, ivFollow, ivGuardEntrance,
          layoutFollowerContainer, nameTv, progressImg);
    }
    // The id still holds the last value set before the break, so the message gives the full
    // resource name of exactly the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
