/*
 * Creates a dialog on the NoBackGroundDialog style and keeps the room's vid given at construction;
 * the field is final, so one instance serves one room.
 */
package com.qz.video.activity_new.dialog;

import android.content.Context;

import com.air.combine.R;

import android.app.Dialog;

/** The anchor's task list of the room [vid] (it shows no content of its own). */
public class AnchorTaskDialog extends Dialog {
    private final String vid;

    public AnchorTaskDialog(Context context, String vid) {
        super(context, R.style.NoBackGroundDialog);
        this.vid = vid;
    }
}
