/*
 * Reuses MessageDialog with only the title and a confirm button that closes it. showIntro chooses
 * the guard or fan-club title before showing.
 */
package com.qz.video.activity_new.dialog;

import android.content.Context;
import android.view.View;

import com.air.combine.R;

/** The guard or fan-club introduction in landscape (portrait opens GuardLevelIntroActivity). */
public class GuardIntroDialog extends MessageDialog {
    public GuardIntroDialog(Context context) {
        super(context);
        messageView.setVisibility(View.GONE);
        cancelButton.setVisibility(View.GONE);
    }

    public void showIntro(boolean isGuard) {
        // Set on each call, so one instance can switch between the two titles.
        titleView.setText(isGuard ? R.string.guard_intro : R.string.fans_intro);
        show();
    }
}
