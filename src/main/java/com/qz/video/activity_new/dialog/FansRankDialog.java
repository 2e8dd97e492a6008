/*
 * Reuses MessageDialog with a fixed title and only the confirm button, which closes it. showRank
 * shows the dialog.
 */
package com.qz.video.activity_new.dialog;

import android.content.Context;
import android.view.View;

import com.air.combine.R;

/** The fan-club ranking in landscape (portrait opens FansGroupRankActivity). */
public class FansRankDialog extends MessageDialog {
    public FansRankDialog(Context context) {
        super(context);
        titleView.setText(R.string.fans_group_rank);
        messageView.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
    }

    public void showRank() {
        show();
    }
}
