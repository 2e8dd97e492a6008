/*
 * Gives typed access to the show-input dialog layout, whose LinearLayout root contains a
 * RelativeLayout, an edit text and two image views. inflate loads the layout, and bind then looks
 * up the four children by ID. The object is built only when every child is present. Otherwise bind
 * throws a NullPointerException that names the missing ID.
 */
package com.gartelor.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.air.combine.R;

public final class DialogShowInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottomRl;

  @NonNull
  public final AppCompatImageView commitReply;

  @NonNull
  public final AppCompatEditText etReplyComment;

  @NonNull
  public final AppCompatImageView icon;

  private DialogShowInputBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bottomRl,
      @NonNull AppCompatImageView commitReply, @NonNull AppCompatEditText etReplyComment,
      @NonNull AppCompatImageView icon) {
    this.rootView = rootView;
    this.bottomRl = bottomRl;
    this.commitReply = commitReply;
    this.etReplyComment = etReplyComment;
    this.icon = icon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShowInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root rather than
    // parent. A requested attach is done manually below and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_show_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowInputBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports its ID below.
    int id;
    // Views are checked in a fixed order, so id names the first one absent. For example, a missing
    // et_reply_comment is reported even if icon is missing too.
    missingId: {
      id = R.id.bottom_rl;
      RelativeLayout bottomRl = rootView.findViewById(id);
      if (bottomRl == null) {
        break missingId;
      }

      id = R.id.commit_reply;
      AppCompatImageView commitReply = rootView.findViewById(id);
      if (commitReply == null) {
        break missingId;
      }

      id = R.id.et_reply_comment;
      AppCompatEditText etReplyComment = rootView.findViewById(id);
      if (etReplyComment == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new DialogShowInputBinding((LinearLayout) rootView, bottomRl, commitReply,
          etReplyComment, icon);
    }
    // Resources come from the root view, so the ID is named using the resources of that view's
    // context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
