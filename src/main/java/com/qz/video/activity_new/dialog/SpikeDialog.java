/*
 * Reuses MessageDialog with a fixed title and only the confirm button, which closes it; it adds no
 * behaviour of its own.
 */
package com.qz.video.activity_new.dialog;

import android.content.Context;
import android.view.View;

import com.air.combine.R;

/** The spike tip, shown when the spike box may not be switched off. */
public class SpikeDialog extends MessageDialog {
    public SpikeDialog(Context context) {
        super(context);
        titleView.setText(R.string.spike_rank);
        messageView.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
    }
}
