// Stand-in for the JPush client SDK (cn.jpush.android.api, not served by any registry). There is
// no push server to connect to, so its calls do nothing.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    /** Nothing to connect to. */
    public static void init(Context context) {
    }

    public static void stopPush(Context context) {
    }

    /** Names this device for pushes; sequence tags the request. */
    public static void setAlias(Context context, int sequence, String alias) {
    }
}
