/*
 * Sends the user to the system settings page for this app, either plainly or so that the calling
 * activity is told when the user comes back.
 */
package com.furo.bridge.utils.permission;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** Permission helpers. */
public class PermissionUtils {
    public static final int REQUEST_APP_SETTINGS = 0x7001;

    /**
     * Opens the system page of this app's settings, where its permissions are granted; with
     * forResult the activity gets onActivityResult(REQUEST_APP_SETTINGS) on return.
     */
    public static void openAppSettings(Activity activity, boolean forResult) {
        // The URI package:<this app's package name> selects this app's page.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        if (forResult) {
            // The activity tells this return apart from its other results by the request code
            // REQUEST_APP_SETTINGS.
            activity.startActivityForResult(intent, REQUEST_APP_SETTINGS);
        } else {
            activity.startActivity(intent);
        }
    }
}
