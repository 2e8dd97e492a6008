// Stand-in for the JPush client SDK (cn.jpush.android.api, not served by any registry). There is
// no push server to connect to; it only keeps whether push has been stopped and the alias set.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    private static boolean stopped;
    private static String alias;

    /** Nothing to connect to. */
    public static void init(Context context) {
    }

    public static void stopPush(Context context) {
        stopped = true;
    }

    public static boolean isPushStopped(Context context) {
        return stopped;
    }

    /** Names this device for pushes; sequence tags the request. */
    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    /** The alias last set, for tests to read. */
    public static String getAlias(Context context) {
        return alias;
    }
}
