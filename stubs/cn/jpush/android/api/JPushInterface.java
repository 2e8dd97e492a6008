// Stand-in for the JPush client SDK (cn.jpush.android.api, not served by any registry). There is
// no push server to connect to; it only keeps whether push has been stopped.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean stopped;

    /** Nothing to connect to. */
    public static void init(Context context) {
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }
}
