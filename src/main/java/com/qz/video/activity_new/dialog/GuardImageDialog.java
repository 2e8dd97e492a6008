/*
 * Reuses MessageDialog with a fixed title and only the confirm button. showGuardImages shows the
 * dialog.
 */
package com.qz.video.activity_new.dialog;

import android.content.Context;
import android.view.View;

import com.air.combine.R;

/** An anchor's guard images in landscape (portrait opens GuardImageActivity). */
public class GuardImageDialog extends MessageDialog {
    public GuardImageDialog(Context context) {
        super(context);
        titleView.setText(R.string.guard_images);
        messageView.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
    }

    public void showGuardImages(String anchorId) {
        show();
    }
}
