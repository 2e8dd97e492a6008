/*
 * Creates a plain Dialog with the theme resource passed in; it adds no behaviour of its own.
 */
package com.qz.video.view;

import android.app.Dialog;
import android.content.Context;

/** A dialog in the given theme. */
public class ThemeDialog extends Dialog {
    public ThemeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
