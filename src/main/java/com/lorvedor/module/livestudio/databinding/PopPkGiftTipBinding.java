/*
 * Binds the gift tip, a merge layout whose children are inflated into the given parent, which then
 * serves as the root. The constructor finds the six views with required. That helper is
 * package-private and is also used by the other bindings here to find a view or throw with its id
 * name.
 */
package com.lorvedor.module.livestudio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.air.combine.R;

/** Views of the gift tip layout (pop_pk_gift_tip, a merge layout inflated into its parent). */
public final class PopPkGiftTipBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivGiftPic;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final View costLayout;

  @NonNull
  public final TextView tvGiftCost;

  @NonNull
  public final TextView tvGiftType;

  @NonNull
  public final TextView tvGiftDesc;

  private PopPkGiftTipBinding(@NonNull View rootView) {
    this.rootView = rootView;
    ivGiftPic = required(rootView, R.id.iv_gift_pic);
    tvGiftName = required(rootView, R.id.tv_gift_name);
    costLayout = required(rootView, R.id.cost_layout);
    tvGiftCost = required(rootView, R.id.tv_gift_cost);
    tvGiftType = required(rootView, R.id.tv_gift_type);
    tvGiftDesc = required(rootView, R.id.tv_gift_desc);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPkGiftTipBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout must be inflated into a non-null parent and is always attached, so the parent
    // itself goes to bind.
    inflater.inflate(R.layout.pop_pk_gift_tip, parent);
    return bind(parent);
  }

  @NonNull
  public static PopPkGiftTipBinding bind(@NonNull View rootView) {
    return new PopPkGiftTipBinding(rootView);
  }

  /**
   * The cast to T is unchecked because generics are erased; the real type check happens where the
   * caller assigns the result to a typed field, which throws ClassCastException on a mismatch.
   */
  @SuppressWarnings("unchecked")
  static <T extends View> T required(View rootView, int id) {
    View view = rootView.findViewById(id);
    if (view == null) {
      // getResourceName turns the id into a readable name for the message, and throws
      // Resources.NotFoundException if the id has no resource.
      throw new NullPointerException("Missing required view with ID: "
          .concat(rootView.getResources().getResourceName(id)));
    }
    return (T) view;
  }
}
