/*
 * A background-less dialog over the activity that only stores the anchor's name and room id
 * through setters; both stay null until set, and nothing here reads them.
 */
package com.qz.video.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.air.combine.R;

/**
 * Truth or dare: the questions a viewer can ask the anchor [name] in the room [vid] (it shows
 * no content of its own).
 */
public class TrueWordAndAdventureDialog extends Dialog {
    private String name;
    private String vid;

    public TrueWordAndAdventureDialog(Activity activity) {
        super(activity, R.style.NoBackGroundDialog);
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
