/*
 * Shows the noble_opened text for a NobleOpenMessageEntity and closes on a tap on the message or
 * on back. The dismiss listener given at construction hears each ordinary close. release removes
 * that listener and then dismisses, so this last close is not reported.
 */
package com.qz.video.activity_new.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import com.air.combine.R;
import com.qz.video.bean.NobleOpenMessageEntity;

/**
 * The announcement of a noble title bought in the room: shows the buyer it is handed; a tap or
 * back closes it, and the listener hears each close.
 */
public class NobleDialog extends Dialog {
    private final TextView message;

    public NobleDialog(Activity activity, DialogInterface.OnDismissListener onDismissListener) {
        super(activity, R.style.NoBackGroundDialog);
        setContentView(R.layout.dialog_noble);
        message = findViewById(R.id.tv_noble_message);
        message.setOnClickListener(v -> dismiss());
        // Set once here, so each dismissal through a tap or back reaches the same listener.
        setOnDismissListener(onDismissListener);
    }

    /** Shows the purchase [entity] tells of. */
    public void show(NobleOpenMessageEntity entity) {
        // The entity's name fills the string's placeholder.
        message.setText(getContext().getString(R.string.noble_opened, entity.getName()));
        show();
    }

    /** Closes without telling the listener; for when the room goes away. */
    public void release() {
        // The listener must be removed before dismiss, or this dismissal would reach it too.
        setOnDismissListener(null);
        dismiss();
    }
}
