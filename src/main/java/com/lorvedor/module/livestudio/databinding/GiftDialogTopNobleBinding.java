/*
 * Binds the noble header, whose layout is a merge: its children are inflated straight into the
 * given parent. The parent therefore becomes the binding's root, and the constructor finds the
 * nine views under it with required. A missing view throws with its id name.
 */
package com.lorvedor.module.livestudio.databinding;

import static com.lorvedor.module.livestudio.databinding.PopPkGiftTipBinding.required;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.air.combine.R;
import com.lorvedor.module.livestudio.view.NobleBadgeView;

/** Views of the gift dialog's noble header (gift_dialog_top_noble, a merge layout). */
public final class GiftDialogTopNobleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final NobleBadgeView nobleView;

  @NonNull
  public final View nobleOpenZs;

  @NonNull
  public final TextView nobleName;

  @NonNull
  public final TextView info;

  @NonNull
  public final ImageView vipImg;

  @NonNull
  public final View giftTopNobleMore;

  @NonNull
  public final View shView;

  @NonNull
  public final View shBt;

  @NonNull
  public final View nobleOpenBt;

  private GiftDialogTopNobleBinding(@NonNull View rootView) {
    // rootView is a plain View because the merge layout has no root of its own; it is the parent
    // the children were added to.
    this.rootView = rootView;
    // Every lookup runs here, so calling bind on a parent that never received this layout throws
    // at noble_view.
    nobleView = required(rootView, R.id.noble_view);
    nobleOpenZs = required(rootView, R.id.noble_open_zs);
    nobleName = required(rootView, R.id.noble_name);
    info = required(rootView, R.id.info);
    vipImg = required(rootView, R.id.vip_img);
    giftTopNobleMore = required(rootView, R.id.gift_top_noble_more);
    shView = required(rootView, R.id.sh_view);
    shBt = required(rootView, R.id.sh_bt);
    nobleOpenBt = required(rootView, R.id.noble_open_bt);
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftDialogTopNobleBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // A merge layout needs a non-null parent and is always attached to it. That is why there is no
    // attachToParent flag and bind receives the parent.
    inflater.inflate(R.layout.gift_dialog_top_noble, parent);
    return bind(parent);
  }

  @NonNull
  public static GiftDialogTopNobleBinding bind(@NonNull View rootView) {
    return new GiftDialogTopNobleBinding(rootView);
  }
}
