// Stand-in for the Agora RTC 3.x SDK (io.agora.rtc; the served SDK is a native engine that cannot
// run under Robolectric): the EGL wrapper type; only its shared-context type is named
// (TextureSource takes one, here always null).
package io.agora.rtc.gl;

public abstract class EglBase {
    public abstract static class Context {
    }
}
