// Stand-in for the Agora RTC 3.x SDK (io.agora.rtc; the served SDK is a native engine that cannot
// run under Robolectric): the layout and audio/video settings of a CDN push that mixes the
// channel's users.
package io.agora.rtc.live;

import java.util.ArrayList;
import java.util.List;

public class LiveTranscoding {
    public int width;
    public int height;
    public int videoFramerate;
    public int audioBitrate;
    public int audioChannels;
    public AudioCodecProfileType audioCodecProfile;
    public int userCount;
    private final List<TranscodingUser> users = new ArrayList<>();

    public enum AudioCodecProfileType {
        LC_AAC
    }

    public static class TranscodingUser {
        public int uid;
        public int x;
        public int y;
        public int width;
        public int height;
        public int audioChannel;
        public float alpha = 1f;
    }

    public void addUser(TranscodingUser user) {
        users.add(user);
    }
}
