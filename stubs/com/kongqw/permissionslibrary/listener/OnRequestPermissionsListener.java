// Stand-in for kongqw PermissionsManager (com.kongqw.permissionslibrary, not served by any
// registry): the answer to a permission check.
package com.kongqw.permissionslibrary.listener;

import java.util.ArrayList;

public interface OnRequestPermissionsListener {
    void onPermissionsAuthorized(int requestCode, ArrayList<String> permissions);

    void onPermissionsNoAuthorization(int requestCode, ArrayList<String> permissions);
}
