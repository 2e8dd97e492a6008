/*
 * Binds the pop_send_gift_numbber layout, holding a RecyclerView and a text view that bind finds
 * by id beneath a ConstraintLayout root. The inflate overloads create the tree and pass it to
 * bind, which returns an instance only when both ids resolve and throws otherwise.
 */
package com.lorvedor.module.livestudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvedor.module.livestudio.R;

public final class PopSendGiftNumbberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView zdyTv;

  private PopSendGiftNumbberBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView zdyTv) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.zdyTv = zdyTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSendGiftNumbberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSendGiftNumbberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself. Addview below does that when asked, and
    // throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.pop_send_gift_numbber, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSendGiftNumbberBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Recycler_view is checked first, so if both views are absent the error names recycler_view
      // rather than zdy_tv.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.zdy_tv;
      AppCompatTextView zdyTv = rootView.findViewById(id);
      if (zdyTv == null) {
        break missingId;
      }

      // Both references are non-null here. The root cast throws ClassCastException if the given
      // view is not a ConstraintLayout.
      return new PopSendGiftNumbberBinding((ConstraintLayout) rootView, recyclerView, zdyTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
