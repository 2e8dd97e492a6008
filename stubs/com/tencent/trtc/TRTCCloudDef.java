// Stand-in for the Tencent TRTC SDK (com.tencent.trtc; the served SDK is a native engine that
// cannot run under Robolectric): the room parameters, roles, scene and custom video frame types.
package com.tencent.trtc;

import android.opengl.EGLContext;

public class TRTCCloudDef {
    public static final int TRTC_APP_SCENE_LIVE = 1;
    public static final int TRTCRoleAnchor = 20;
    public static final int TRTCRoleAudience = 21;
    public static final int TRTC_VIDEO_PIXEL_FORMAT_Texture_2D = 2;
    public static final int TRTC_VIDEO_BUFFER_TYPE_TEXTURE = 3;

    public static class TRTCParams {
        public int sdkAppId;
        public String userId;
        public String userSig;
        public int roomId;
        public int role = TRTCRoleAnchor;
    }

    public static class TRTCTexture {
        public int textureId;
        public EGLContext eglContext14;
    }

    public static class TRTCVideoFrame {
        public TRTCTexture texture;
        public int width;
        public int height;
        public int pixelFormat;
        public int bufferType;
        public int rotation;
    }
}
