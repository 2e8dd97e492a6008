/*
 * Looks up the gift dialog's four views once, when the binding is built. It uses the required
 * helper from PopPkGiftTipBinding, which throws with the name of the first missing id. inflate
 * builds the layout detached and hands the root to bind, which casts it to LinearLayout and runs
 * the lookups.
 */
package com.lorvedor.module.livestudio.databinding;

import static com.lorvedor.module.livestudio.databinding.PopPkGiftTipBinding.required;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.air.combine.R;
import com.lorvedor.module.livestudio.dialog.gift.AllGiftTipPop;
import com.lorvedor.module.livestudio.dialog.gift.GiftDialogTopNobleView;
import com.lorvedor.module.livestudio.view.GiftView;

/** Views of the gift dialog (dialog_gift). */
public final class DialogGiftBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GiftDialogTopNobleView topNobleView;

  @NonNull
  public final AllGiftTipPop tipPop;

  @NonNull
  public final GiftView giftView;

  @NonNull
  public final TextView sendBtn;

  private DialogGiftBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // All lookups run in the constructor, so a binding that exists has every view, and their order
    // decides which missing id is reported first.
    topNobleView = required(rootView, R.id.top_noble_view);
    tipPop = required(rootView, R.id.tip_pop);
    giftView = required(rootView, R.id.gift_view);
    // The send button is found by the id gift_send_tv.
    sendBtn = required(rootView, R.id.gift_send_tv);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftBinding bind(@NonNull View rootView) {
    // There is no null check: a null root fails at the first lookup, and a root that is not a
    // LinearLayout fails at this cast.
    return new DialogGiftBinding((LinearLayout) rootView);
  }
}
