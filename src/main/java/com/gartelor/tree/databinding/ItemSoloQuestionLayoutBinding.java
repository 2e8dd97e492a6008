/*
 * Binds the item_solo_question_layout resource to typed fields: a FrameLayout root holding a
 * CardView, a checked text view and two text views. Both inflate overloads end in bind, which can
 * also wrap a root inflated elsewhere. bind either returns an instance with all four children set
 * or throws before building one, so every public field is non-null once an instance exists.
 */
package com.gartelor.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.air.combine.R;

public final class ItemSoloQuestionLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final AppCompatCheckedTextView ctvSelect;

  @NonNull
  public final AppCompatTextView tvMessage;

  @NonNull
  public final AppCompatTextView tvPrice;

  /**
   * Private, so bind is the only way to get an instance, and each argument has already passed its
   * null check there.
   */
  private ItemSoloQuestionLayoutBinding(@NonNull FrameLayout rootView, @NonNull CardView cardView,
      @NonNull AppCompatCheckedTextView ctvSelect, @NonNull AppCompatTextView tvMessage,
      @NonNull AppCompatTextView tvPrice) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.ctvSelect = ctvSelect;
    this.tvMessage = tvMessage;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSoloQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSoloQuestionLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because with attach on it would return the parent rather
    // than this root. Attaching is done next, and only on request, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_solo_question_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSoloQuestionLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order. If card_view and tv_price are both absent, the block exits
      // at card_view and only that name appears in the message.
      id = R.id.card_view;
      CardView cardView = rootView.findViewById(id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ctv_select;
      AppCompatCheckedTextView ctvSelect = rootView.findViewById(id);
      if (ctvSelect == null) {
        break missingId;
      }

      id = R.id.tv_message;
      AppCompatTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type fails here with
      // a ClassCastException.
      return new ItemSoloQuestionLayoutBinding((FrameLayout) rootView, cardView, ctvSelect,
          tvMessage, tvPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
