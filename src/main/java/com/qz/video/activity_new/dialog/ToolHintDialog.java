/*
 * Builds a title-less dialog from dialog_tool_hint. showHint sets the text and shows it, and the
 * confirm view dismisses it.
 */
package com.qz.video.activity_new.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.air.combine.R;

/** A hint about using a package tool, closed with its button. */
public class ToolHintDialog extends Dialog {
    private final TextView hint;

    public ToolHintDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_tool_hint);
        hint = findViewById(R.id.tv_hint);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
    }

    public void showHint(String text) {
        // Replaces the text on each call, so one instance can show different hints.
        hint.setText(text);
        show();
    }
}
