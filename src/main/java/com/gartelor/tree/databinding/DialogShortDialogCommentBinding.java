/*
 * Binds the short-dialog comment layout: a RelativeLayout root holding a close image, a comment
 * input, a send image, a title, a RecyclerView, a RefreshView and a StateLayout. Both inflate
 * overloads end in bind, which resolves the eight child views by ID one after another and only
 * then builds the instance, so each public field is non-null once an instance exists. The first ID
 * that cannot be found aborts binding with a NullPointerException carrying that ID's resource
 * name.
 */
package com.gartelor.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.air.combine.R;
import com.brivatix.ui.view.RefreshView;
import com.qz.video.view.StateLayout;

public final class DialogShortDialogCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EditText commentEdit;

  @NonNull
  public final RelativeLayout commentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView sendContent;

  @NonNull
  public final RefreshView smartRefreshLayout;

  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView title;

  private DialogShortDialogCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView close, @NonNull EditText commentEdit,
      @NonNull RelativeLayout commentLayout, @NonNull RecyclerView recyclerView,
      @NonNull ImageView sendContent, @NonNull RefreshView smartRefreshLayout,
      @NonNull StateLayout stateLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.close = close;
    this.commentEdit = commentEdit;
    this.commentLayout = commentLayout;
    this.recyclerView = recyclerView;
    this.sendContent = sendContent;
    this.smartRefreshLayout = smartRefreshLayout;
    this.stateLayout = stateLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShortDialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, which leaves the caller to place
    // getRoot() into a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShortDialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root itself, which is
    // what bind expects, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.dialog_short_dialog_comment, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and it then requires a non-null parent,
      // otherwise addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShortDialogCommentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports its ID below.
    int id;
    // Each lookup stores its ID in id before searching, so the break always leaves id naming the
    // view that was missing.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.comment_edit;
      EditText commentEdit = rootView.findViewById(id);
      if (commentEdit == null) {
        break missingId;
      }

      id = R.id.comment_layout;
      RelativeLayout commentLayout = rootView.findViewById(id);
      if (commentLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.send_content;
      ImageView sendContent = rootView.findViewById(id);
      if (sendContent == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      // The view found under this ID must actually be a RefreshView, because findViewById's
      // generic result is cast on assignment, so any other view type here fails with
      // ClassCastException.
      RefreshView smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.state_layout;
      StateLayout stateLayout = rootView.findViewById(id);
      if (stateLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root passed to bind must be a RelativeLayout, otherwise this cast throws
      // ClassCastException after all lookups have succeeded.
      return new DialogShortDialogCommentBinding((RelativeLayout) rootView, close, commentEdit,
          commentLayout, recyclerView, sendContent, smartRefreshLayout, stateLayout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
