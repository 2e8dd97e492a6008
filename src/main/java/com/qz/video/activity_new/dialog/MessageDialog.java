/*
 * Inflates dialog_rank_message and exposes its title, message and two buttons as package-private
 * fields for the subclasses in this package. Subclasses hide or fill these views in their
 * constructors after super. Cancel always dismisses; confirm goes through onConfirmClick, which
 * subclasses override.
 */
package com.qz.video.activity_new.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.air.combine.R;

/**
 * A small centred dialog: a title, a message and cancel/confirm buttons that close it. The
 * rankings' and guards' little dialogs are made of it.
 */
class MessageDialog extends Dialog {
    final TextView titleView;
    final TextView messageView;
    final View cancelButton;
    final View confirmButton;

    MessageDialog(Context context) {
        super(context, R.style.NoTitle_Dialog);
        setContentView(R.layout.dialog_rank_message);
        titleView = findViewById(R.id.tv_dialog_title);
        messageView = findViewById(R.id.tv_dialog_message);
        cancelButton = findViewById(R.id.btn_dialog_cancel);
        confirmButton = findViewById(R.id.btn_dialog_confirm);
        cancelButton.setOnClickListener(v -> dismiss());
        // Dispatched through the method, not dismiss, so an override sees every confirm tap.
        confirmButton.setOnClickListener(v -> onConfirmClick());
    }

    /** Closes the dialog; subclasses act first. */
    void onConfirmClick() {
        dismiss();
    }
}
