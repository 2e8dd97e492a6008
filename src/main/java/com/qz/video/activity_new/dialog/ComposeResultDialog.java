/*
 * Builds a title-less dialog from dialog_compose_result and keeps its image, name and result
 * views. showResult fills them from a ComposeEntity and shows the dialog, and the confirm view
 * dismisses it. One instance can be shown again with a new entity, because every call sets all
 * three views.
 */
package com.qz.video.activity_new.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.air.combine.R;

import com.qz.video.bean.gift.ComposeEntity;

import lib.common.utils.image.loader.ImageLoaderUtils;

/** Shows what composing fragments gave: the new tool, or why it failed. */
public class ComposeResultDialog extends Dialog {
    private final ImageView image;
    private final TextView name;
    private final TextView result;

    public ComposeResultDialog(Context context) {
        super(context);
        // Must come before setContentView; Android rejects window features once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_compose_result);
        image = findViewById(R.id.iv_compose_img);
        name = findViewById(R.id.tv_compose_name);
        result = findViewById(R.id.tv_compose_result);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
    }

    public void showResult(ComposeEntity entity) {
        // On success the image and name are the composed result's; on failure the image is the
        // tool's and the text is the server's failure reason.
        if (entity.isSucess()) {
            ImageLoaderUtils.loadImage(image, entity.getComposeImg());
            name.setText(entity.getComposeName());
            result.setText(R.string.gift_compose_success);
        } else {
            ImageLoaderUtils.loadImage(image, entity.getToolImg());
            // Cleared so a reused dialog shows no name left over from an earlier success.
            name.setText("");
            result.setText(entity.getFailReason());
        }
        show();
    }
}
