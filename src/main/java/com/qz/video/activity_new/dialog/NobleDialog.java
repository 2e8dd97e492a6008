package com.qz.video.activity_new.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import com.air.combine.R;

/**
 * The announcement of a noble title bought in the room (its content is not part of this code);
 * the listener hears each close.
 */
public class NobleDialog extends Dialog {
    public NobleDialog(Activity activity, DialogInterface.OnDismissListener onDismissListener) {
        super(activity, R.style.NoBackGroundDialog);
        setOnDismissListener(onDismissListener);
    }

    /** Closes without telling the listener; for when the room goes away. */
    public void release() {
        setOnDismissListener(null);
        dismiss();
    }
}
