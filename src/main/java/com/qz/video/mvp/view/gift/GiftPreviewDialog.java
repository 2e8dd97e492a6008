/*
 * A dialog whose window has no title bar.
 */
package com.qz.video.mvp.view.gift;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/** The preview of a gift a package tool unlocks; prepared once, then shown. */
public class GiftPreviewDialog extends Dialog {
    public GiftPreviewDialog(Context context) {
        super(context);
    }

    public void prepare() {
        // Window features can only be requested before the content is set, so prepare() has to run
        // before setContentView() and show().
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
