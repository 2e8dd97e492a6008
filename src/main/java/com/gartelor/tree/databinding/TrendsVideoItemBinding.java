/*
 * Wraps one inflated trends_video_item view tree and exposes its root plus fourteen child views as
 * final fields. Callers either use one of the two inflate methods, both of which end in bind, or
 * call bind on a view tree they already hold. bind looks up every child by id in a fixed order and
 * stops at the first one that is absent. A built instance therefore holds a non-null reference in
 * every field.
 */
package com.gartelor.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.air.combine.R;
import com.lorvedor.module.livestudio.view.EmptyControlVideo;

public final class TrendsVideoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addAttention;

  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final TextView comment;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ConstraintLayout csLayout;

  @NonNull
  public final AppCompatImageView ivStopVideo;

  @NonNull
  public final TextView praise;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView share;

  @NonNull
  public final EmptyControlVideo textureView;

  @NonNull
  public final TextView title;

  @NonNull
  public final AppCompatTextView tvExpanded;

  @NonNull
  public final AppCompatTextView tvTimeTop;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final ImageView userIsRealy;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private TrendsVideoItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView addAttention,
      @NonNull AppCompatImageView avatar, @NonNull TextView comment, @NonNull ImageView coverImage,
      @NonNull ConstraintLayout csLayout, @NonNull AppCompatImageView ivStopVideo,
      @NonNull TextView praise, @NonNull ConstraintLayout root, @NonNull TextView share,
      @NonNull EmptyControlVideo textureView, @NonNull TextView title,
      @NonNull AppCompatTextView tvExpanded, @NonNull AppCompatTextView tvTimeTop,
      @NonNull AppCompatTextView tvUserName, @NonNull ImageView userIsRealy) {
    this.rootView = rootView;
    this.addAttention = addAttention;
    this.avatar = avatar;
    this.comment = comment;
    this.coverImage = coverImage;
    this.csLayout = csLayout;
    this.ivStopVideo = ivStopVideo;
    this.praise = praise;
    this.root = root;
    this.share = share;
    this.textureView = textureView;
    this.title = title;
    this.tvExpanded = tvExpanded;
    this.tvTimeTop = tvTimeTop;
    this.tvUserName = tvUserName;
    this.userIsRealy = userIsRealy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrendsVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrendsVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout params
    // for the root and the addView below does the attaching. With attachToParent true, parent must
    // be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.trends_video_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrendsVideoItemBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so after a break it still holds the id of the first view that
    // was not found.
    int id;
    // A break out of this labeled block skips the constructor and falls through to the throw
    // below. Normal completion always returns from inside the block.
    missingId: {
      id = R.id.add_attention;
      // findViewById searches rootView and its descendants. The result is cast to the declared
      // type on assignment, so a view with this id but another class throws ClassCastException
      // instead of being reported as missing.
      ImageView addAttention = rootView.findViewById(id);
      if (addAttention == null) {
        break missingId;
      }

      id = R.id.avatar;
      AppCompatImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.comment;
      TextView comment = rootView.findViewById(id);
      if (comment == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = rootView.findViewById(id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.cs_layout;
      ConstraintLayout csLayout = rootView.findViewById(id);
      if (csLayout == null) {
        break missingId;
      }

      id = R.id.iv_stop_video;
      AppCompatImageView ivStopVideo = rootView.findViewById(id);
      if (ivStopVideo == null) {
        break missingId;
      }

      id = R.id.praise;
      TextView praise = rootView.findViewById(id);
      if (praise == null) {
        break missingId;
      }

      // The root needs no lookup. The cast throws ClassCastException if the top view isn't a
      // ConstraintLayout, and it runs after praise: a missing add_attention through praise is
      // reported first, while a wrong root type is caught before share is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.share;
      TextView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.texture_view;
      EmptyControlVideo textureView = rootView.findViewById(id);
      if (textureView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_expanded;
      AppCompatTextView tvExpanded = rootView.findViewById(id);
      if (tvExpanded == null) {
        break missingId;
      }

      id = R.id.tv_time_top;
      AppCompatTextView tvTimeTop = rootView.findViewById(id);
      if (tvTimeTop == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      AppCompatTextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.user_is_realy;
      ImageView userIsRealy = rootView.findViewById(id);
      if (userIsRealy == null) {
        break missingId;
      }

      return new TrendsVideoItemBinding((ConstraintLayout) rootView, addAttention, avatar, comment,
          coverImage, csLayout, ivStopVideo, praise, root, share, textureView, title, tvExpanded,
          tvTimeTop, tvUserName, userIsRealy);
    }
    // Example: if every view up to title is found but tv_expanded is absent, id still equals
    // R.id.tv_expanded. getResourceName then turns it into the package-qualified name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
