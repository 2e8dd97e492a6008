/*
 * Binds a LinearLayout root to its two required children. inflate builds the view tree and hands
 * it to bind. bind looks up each child by id and wraps the included content in its own
 * LayoutVideoChatListContentBinding. It then either returns a binding holding all of them or
 * throws, naming the first id it could not find.
 */
package com.gartelor.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.air.combine.R;
import com.qz.video.view.HeaderBar;

import java.lang.NullPointerException;
import java.lang.String;

/**
 * Binding for R.layout.activity_video_chat_list: the title bar and the included list content.
 */
public final class ActivityVideoChatListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutVideoChatListContentBinding layoutContentContainer;

  @NonNull
  public final HeaderBar layoutHeader;

  private ActivityVideoChatListBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutVideoChatListContentBinding layoutContentContainer,
      @NonNull HeaderBar layoutHeader) {
    this.rootView = rootView;
    this.layoutContentContainer = layoutContentContainer;
    this.layoutHeader = layoutHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoChatListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's own layout attributes are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoChatListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so parent only supplies LayoutParams; the root is added
    // below only when the flag asks for it.
    View root = inflater.inflate(R.layout.activity_video_chat_list, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoChatListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so when the block breaks, id still holds the view that was
    // missing.
    missingId: {
      // The include's root carries the layout_content_container ID.
      id = R.id.layout_content_container;
      View layoutContentContainer = rootView.findViewById(id);
      if (layoutContentContainer == null) {
        break missingId;
      }
      // The container is checked before the nested bind, so a missing container is reported under
      // its own id instead of failing inside the include's binding.
      LayoutVideoChatListContentBinding binding_layoutContentContainer =
          LayoutVideoChatListContentBinding.bind(layoutContentContainer);

      id = R.id.layout_header;
      HeaderBar layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root throws
      // ClassCastException here.
      return new ActivityVideoChatListBinding((LinearLayout) rootView,
          binding_layoutContentContainer, layoutHeader);
    }
    // getResourceName gives the full name, so a layout lacking the header reports a name ending in
    // id/layout_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
