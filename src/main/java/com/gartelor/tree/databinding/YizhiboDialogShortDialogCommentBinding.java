/*
 * Binds the yizhibo_dialog_short_dialog_comment resource, whose RelativeLayout root holds eight
 * required views of six kinds. Two of them, RefreshView and StateLayout, come from outside the
 * platform and its libraries. inflate builds the tree and passes it to bind, which finds each view
 * by id in a fixed order and hands them to the private constructor. The stored fields are final,
 * so a new bind is needed for a different tree.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.air.combine.R;
import com.brivatix.ui.view.RefreshView;
import com.qz.video.view.StateLayout;

public final class YizhiboDialogShortDialogCommentBinding implements ViewBinding {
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

  /**
   * The element with id send_content must be an AppCompatImageView or a subclass. The result of
   * findViewById is cast to this type in bind, and any other class throws ClassCastException
   * there.
   */
  @NonNull
  public final AppCompatImageView sendContent;

  /**
   * Despite the field and id name, the type stored is RefreshView. The element with id
   * smart_refresh_layout must therefore be a RefreshView or a subclass, or bind throws
   * ClassCastException when it assigns the lookup result.
   */
  @NonNull
  public final RefreshView smartRefreshLayout;

  /**
   * Same rule as above: the state_layout element must be assignable to StateLayout, which bind
   * enforces at the point of assignment.
   */
  @NonNull
  public final StateLayout stateLayout;

  @NonNull
  public final TextView title;

  private YizhiboDialogShortDialogCommentBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView close, @NonNull EditText commentEdit,
      @NonNull RelativeLayout commentLayout, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatImageView sendContent, @NonNull RefreshView smartRefreshLayout,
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
  public static YizhiboDialogShortDialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YizhiboDialogShortDialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root that bind casts to
    // RelativeLayout. Passing true would hand bind the parent instead.
    View root = inflater.inflate(R.layout.yizhibo_dialog_short_dialog_comment, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true. The one-argument inflate
      // passes false and never gets here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YizhiboDialogShortDialogCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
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
      AppCompatImageView sendContent = rootView.findViewById(id);
      if (sendContent == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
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

      // All eight lookups succeeded by this point. The cast still throws ClassCastException if the
      // root element is not a RelativeLayout.
      return new YizhiboDialogShortDialogCommentBinding((RelativeLayout) rootView, close,
          commentEdit, commentLayout, recyclerView, sendContent, smartRefreshLayout, stateLayout,
          title);
    }
    // For a layout missing recycler_view, the block exits there, after close, comment_edit and
    // comment_layout are found, and the message names recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
