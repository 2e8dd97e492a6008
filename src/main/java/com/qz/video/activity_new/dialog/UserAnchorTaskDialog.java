/*
 * Creates a dialog on the NoBackGroundDialog style and keeps the anchor name given at construction
 * in a final field.
 */
package com.qz.video.activity_new.dialog;

import android.app.Dialog;
import android.content.Context;

import com.air.combine.R;

/** The task list of the anchor [name] as a viewer sees it (it shows no content of its own). */
public class UserAnchorTaskDialog extends Dialog {
    private final String name;

    public UserAnchorTaskDialog(Context context, String name) {
        super(context, R.style.NoBackGroundDialog);
        this.name = name;
    }
}
