/*
 * Base screen with two helpers: one draws a light, translucent status bar, and one shows a single
 * reusable loading dialog. The dialog is made on first use, reconfigured on every show, and
 * dismissed in onDestroy so it never outlives the screen.
 */
package com.qz.video.base;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.brivatix.ui.view.LoadingDialog;
import com.qz.video.utils.StatusBarUtils;

/** A plain screen with a status-bar look and a loading dialog. */
public class BaseActivity extends AppCompatActivity {
    /**
     * Made lazily by showLoadingDialog and kept for later calls.
     */
    private LoadingDialog loadingDialog;

    /** Draws under a transparent status bar with dark icons, for light screens. */
    protected void setFullLightStatusBar() {
        StatusBarUtils.setTranslucent(this);
        View decor = getWindow().getDecorView();
        // The light-status-bar bit is OR-ed in, so the flags already set on the decor view stay in
        // place.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    protected void showLoadingDialog(String message, boolean cancelable, boolean cancelOnTouchOutside) {
        // Nothing is shown once the activity is finishing, and no dialog is created either.
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        // An empty or null message is passed as null.
        loadingDialog.setMessage(TextUtils.isEmpty(message) ? null : message);
        loadingDialog.setCancelable(cancelable);
        loadingDialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        loadingDialog.show();
    }

    protected void dismissLoadingDialog() {
        // Dismisses only a dialog that exists and is showing, so this is safe to call before any
        // show or twice.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy tears the window down.
        dismissLoadingDialog();
        super.onDestroy();
    }
}
