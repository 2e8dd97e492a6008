/*
 * Holds the views of the list layout, each looked up once by id so callers reach them as typed
 * fields. The inflate overloads build the layout without attaching it, attach it by hand if asked,
 * and hand the root to bind. bind checks the required children in turn, and a missing one throws
 * with that view's id name.
 */
package com.gartelor.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.air.combine.R;
import com.brivatix.ui.view.RefreshView;
import com.qz.video.view.EmptyView;

import java.lang.NullPointerException;
import java.lang.String;

/**
 * Binding for R.layout.layout_video_chat_list_content: the list, its refresh layout and the view
 * shown when it is empty.
 */
public final class LayoutVideoChatListContentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EmptyView emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RefreshView smartRefreshLayout;

  private LayoutVideoChatListContentBinding(@NonNull FrameLayout rootView,
      @NonNull EmptyView emptyView, @NonNull RecyclerView recyclerView,
      @NonNull RefreshView smartRefreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVideoChatListContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVideoChatListContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false means parent only supplies layout params, and the root
    // is added below instead; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_video_chat_list_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVideoChatListContentBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to the one error path with id still holding
    // the id being looked up, so the message names that view.
    missingId: {
      id = R.id.empty_view;
      EmptyView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      RefreshView smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; any other root type throws
      // ClassCastException here.
      return new LayoutVideoChatListContentBinding((FrameLayout) rootView, emptyView, recyclerView,
          smartRefreshLayout);
    }
    // Reached only through a break, so id is the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
