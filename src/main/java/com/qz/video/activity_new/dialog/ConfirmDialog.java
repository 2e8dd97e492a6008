/*
 * Reuses MessageDialog with the title hidden and a fixed message. A confirm tap first dismisses
 * through the base class and then calls the optional listener. Cancel only dismisses and never
 * reaches the listener.
 */
package com.qz.video.activity_new.dialog;

import android.content.Context;
import android.view.View;

import com.air.combine.R;

/** Tells that a spike went through; confirming closes it and tells the listener (the caller reloads). */
public class ConfirmDialog extends MessageDialog {

    public interface OnConfirmListener {
        void onConfirm();
    }

    private OnConfirmListener onConfirmListener;

    public ConfirmDialog(Context context) {
        super(context);
        titleView.setVisibility(View.GONE);
        messageView.setText(R.string.spike_confirm);
    }

    public void setOnConfirmListener(OnConfirmListener listener) {
        onConfirmListener = listener;
    }

    @Override
    void onConfirmClick() {
        // The dialog is closed before the listener runs, so the listener may open other screens or
        // dialogs without this one on top.
        super.onConfirmClick();
        if (onConfirmListener != null) {
            onConfirmListener.onConfirm();
        }
    }
}
