/*
 * Binds the solo question confirm dialog layout, whose FrameLayout root is exposed both through
 * getRoot and as the bg field. inflate loads the layout and passes its root to bind. bind looks up
 * a submit button and two text views by ID and throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.gartelor.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.air.combine.R;

public final class DialogSoloQuestionConfirmLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView, because bind assigns the root itself here rather than looking it up
   * by ID.
   */
  @NonNull
  public final FrameLayout bg;

  @NonNull
  public final AppCompatButton btnSubmit;

  @NonNull
  public final AppCompatTextView textMessage;

  @NonNull
  public final AppCompatTextView textTitle;

  private DialogSoloQuestionConfirmLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout bg, @NonNull AppCompatButton btnSubmit,
      @NonNull AppCompatTextView textMessage, @NonNull AppCompatTextView textTitle) {
    this.rootView = rootView;
    this.bg = bg;
    this.btnSubmit = btnSubmit;
    this.textMessage = textMessage;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSoloQuestionConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSoloQuestionConfirmLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself rather than parent. A requested
    // attach happens below and then requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_solo_question_confirm_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSoloQuestionConfirmLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports its ID below.
    int id;
    missingId: {
      // bg is taken from the root directly, so it needs no lookup and cannot take the missing-ID
      // path. The cast throws ClassCastException if the root is not a FrameLayout.
      FrameLayout bg = (FrameLayout) rootView;

      id = R.id.btn_submit;
      AppCompatButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.text_message;
      AppCompatTextView textMessage = rootView.findViewById(id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.text_title;
      AppCompatTextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new DialogSoloQuestionConfirmLayoutBinding((FrameLayout) rootView, bg, btnSubmit,
          textMessage, textTitle);
    }
    // id here is always one of the three looked-up IDs, since the bg step never breaks out of the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
