// Stand-in for sdk.common.core (the maker's outside SDK core, not served by any registry): its
// set-up calls; nothing behind them here.
package sdk.common.core;

import android.content.Context;

public class SdkManager {
    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }
}
