// Stand-in for the KSYun streamer SDK's device-info helper (com.ksyun.media.streamer, not served
// by any registry); there are no device encoder tables to load.
package com.ksyun.media.streamer.util.device;

import android.content.Context;

public class DeviceInfoTools {
    private static final DeviceInfoTools INSTANCE = new DeviceInfoTools();

    public static DeviceInfoTools getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
    }
}
