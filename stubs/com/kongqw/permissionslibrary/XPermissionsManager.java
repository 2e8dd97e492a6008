// Stand-in for kongqw PermissionsManager (com.kongqw.permissionslibrary, not served by any
// registry). Checks through the platform: all granted → onPermissionsAuthorized, else
// onPermissionsNoAuthorization with the ones not granted. It asks no one (no dialog). As in the
// library, init(application) must have run first, else checkPermissions does nothing.
package com.kongqw.permissionslibrary;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import com.kongqw.permissionslibrary.listener.OnRequestPermissionsListener;

import java.util.ArrayList;

public class XPermissionsManager {
    public static final XPermissionsManager INSTANCE = new XPermissionsManager();

    private Context context;

    private XPermissionsManager() {
    }

    public static void init(Context application) {
        INSTANCE.context = application.getApplicationContext();
    }

    public void checkPermissions(int requestCode, ArrayList<String> permissions,
                                 OnRequestPermissionsListener listener) {
        if (context == null) return;
        ArrayList<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            listener.onPermissionsAuthorized(requestCode, permissions);
        } else {
            listener.onPermissionsNoAuthorization(requestCode, denied);
        }
    }
}
