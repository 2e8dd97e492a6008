/*
 * Chained setters collect a message, confirm text and action. The first show inflates the layout
 * and wraps it in a dialog. The views are filled only then, so setters called after the first show
 * leave the screen unchanged. The one exception is the confirm action, which is read when the
 * button is clicked.
 */
package common.widget.dialog.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.air.combine.R;

import common.widget.dialog.listener.ActionCallback;

/**
 * A confirm dialog at the bottom of the screen: a message, a confirm button that closes it and
 * runs the action, and a cancel button that only closes it. Built on the first show() and reused.
 */
public class BottomDialogBuilder {
    private final Activity activity;
    private String message;
    private String confirmText;
    private ActionCallback action;
    private Dialog dialog;

    public BottomDialogBuilder(Activity activity) {
        this.activity = activity;
    }

    public BottomDialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    public BottomDialogBuilder setConfirm(String text, ActionCallback action) {
        this.confirmText = text;
        this.action = action;
        return this;
    }

    public void show() {
        if (dialog == null) {
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_bottom_confirm, null);
            ((TextView) view.findViewById(R.id.bottom_dialog_message)).setText(message);
            TextView confirm = view.findViewById(R.id.bottom_dialog_confirm);
            confirm.setText(confirmText);
            confirm.setOnClickListener(v -> {
                // Dismisses before running the action, so the action runs with this dialog already
                // closed, even if it opens another dialog or finishes the activity.
                dialog.dismiss();
                if (action != null) {
                    action.onAction();
                }
            });
            view.findViewById(R.id.bottom_dialog_cancel).setOnClickListener(v -> dialog.dismiss());
            dialog = new Dialog(activity, R.style.NoTitle_Dialog);
            dialog.setContentView(view);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        // A finishing activity cannot host a new window, so showing is skipped then. The dialog is
        // still built and kept for the next show.
        if (!activity.isFinishing()) {
            dialog.show();
        }
    }
}
