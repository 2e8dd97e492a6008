/*
 * A dialog whose dismiss() hides the soft keyboard from the focused view, then closes.
 */
package com.qz.video.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** A dialog that hides the soft keyboard when it closes, so no keyboard outlives its input. */
public class CloseKeyboardDialog extends Dialog {
    public CloseKeyboardDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void dismiss() {
        // Runs before super.dismiss(), while the focused view still has the window token the
        // keyboard belongs to. With no focused view nothing is hidden.
        View focus = getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
        super.dismiss();
    }
}
