// Stand-in for sdk.live.config (the maker's outside live-push SDK, not served by any registry):
// its configuration calls. There is no push engine behind it, so the settings are accepted and
// not used. The beauty engine, pusher and dimensions are the app's own types, taken as Object.
package sdk.live.config;

import android.content.Context;

public class LiveSdkConfig {
    public static void init(Context context, boolean isBroadCast) {
    }

    public static void setBeautyEngine(Object beautyEngine) {
    }

    public static void setPusher(Object pusher) {
    }

    public static void setAppCode(String appCode) {
    }

    public static void setAppVersion(String appVersion) {
    }

    public static void setAuthToken(String authToken) {
    }

    public static void setUserInfo(int partnerId, int userId, int token) {
    }

    public static void setDimensions(Object dimensions) {
    }

    public static void setLogEnabled(boolean enabled) {
    }

    public static void setHardwareEncodeEnabled(boolean enabled) {
    }
}
