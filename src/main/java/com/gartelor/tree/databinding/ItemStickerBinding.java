/*
 * Binds the item_sticker layout to typed fields for its FrameLayout root, an ImageView, a
 * LinearLayout and a TextView. Both inflate overloads create the view tree and hand it to bind,
 * which can also be called directly on an existing root. bind checks each child and either returns
 * an instance with all fields set or throws before one is built.
 */
package com.gartelor.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.air.combine.R;

public final class ItemStickerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivItemSticker;

  @NonNull
  public final LinearLayout llItemSticker;

  @NonNull
  public final TextView tvItemSticker;

  private ItemStickerBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivItemSticker,
      @NonNull LinearLayout llItemSticker, @NonNull TextView tvItemSticker) {
    this.rootView = rootView;
    this.ivItemSticker = ivItemSticker;
    this.llItemSticker = llItemSticker;
    this.tvItemSticker = tvItemSticker;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step rather than to the inflater, so the value passed on to
    // bind is the inflated root and not the parent. parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_sticker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // The views are checked in the order iv_item_sticker, ll_item_sticker, tv_item_sticker. If
      // the image and the text view are both absent, only iv_item_sticker is named in the
      // exception.
      id = R.id.iv_item_sticker;
      ImageView ivItemSticker = rootView.findViewById(id);
      if (ivItemSticker == null) {
        break missingId;
      }

      id = R.id.ll_item_sticker;
      LinearLayout llItemSticker = rootView.findViewById(id);
      if (llItemSticker == null) {
        break missingId;
      }

      id = R.id.tv_item_sticker;
      TextView tvItemSticker = rootView.findViewById(id);
      if (tvItemSticker == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the layout root is not a FrameLayout.
      return new ItemStickerBinding((FrameLayout) rootView, ivItemSticker, llItemSticker,
          tvItemSticker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
