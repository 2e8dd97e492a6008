/*
 * Creates a title-less dialog and keeps the tool id it was opened for in a final field; it sets no
 * layout.
 */
package com.qz.video.activity_new.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

/** The prompt shown for a package tool that is used from elsewhere (by its tool id). */
public class ToolPromptDialog extends Dialog {
    private final int toolId;

    public ToolPromptDialog(Context context, int toolId) {
        super(context);
        this.toolId = toolId;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }
}
