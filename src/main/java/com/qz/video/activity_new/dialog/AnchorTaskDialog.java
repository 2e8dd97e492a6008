package com.qz.video.activity_new.dialog;

import android.content.Context;

import com.air.combine.R;

import android.app.Dialog;

/** The anchor's task list of the room [vid] (its content is not part of this code). */
public class AnchorTaskDialog extends Dialog {
    private final String vid;

    public AnchorTaskDialog(Context context, String vid) {
        super(context, R.style.NoBackGroundDialog);
        this.vid = vid;
    }
}
