// Stand-in for com.keyboard.utils (an outside keyboard/emoji module, not served by any registry):
// its set-up call; the module's keyboard panels are not part of this program.
package com.keyboard.utils;

import android.content.Context;

public class KeyboardUtils {
    public static void init(Context context, boolean debug) {
    }
}
