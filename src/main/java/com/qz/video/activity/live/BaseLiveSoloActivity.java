/*
 * Ties a 1-to-1 room's RTC session to the activity lifecycle. onPostCreate calls initSession at
 * most once, and only if the screen isn't finishing. onDestroy calls releaseSession only for a
 * session that began, and then destroys the engine. Subclasses reach the engine through
 * rtcEngine(), which builds it on first use.
 */
package com.qz.video.activity.live;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.qz.video.live.engine.LiveRtcEngine;
import com.qz.video.utils.StatusBarUtils;

import lib.core.base.prefs.AppPreferences;

/**
 * Base of the 1-to-1 chat room: owns the RTC engine. The session starts once the subclass has
 * set up its views (after onCreate, unless it finished there) and is released with the screen.
 * The engine is TRTC when the setting "key_rtc_use_trtc" is on, Agora otherwise.
 */
public abstract class BaseLiveSoloActivity extends AppCompatActivity {
    public static final String KEY_RTC_USE_TRTC = "key_rtc_use_trtc";

    protected Activity mActivity;
    /** The kind of solo (from the solo's data). */
    protected int soloType;
    private LiveRtcEngine engine;
    /**
     * Prevents a second initSession, and lets onDestroy release only a session that was actually
     * begun.
     */
    private boolean sessionStarted;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after the subclass's onCreate, so its views exist by now; a screen
        // that called finish in onCreate never joins.
        if (!isFinishing() && !sessionStarted) {
            sessionStarted = true;
            initSession();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (sessionStarted) {
            releaseSession();
        }
        // engine stays null if rtcEngine() was never called, and then there is nothing to destroy.
        if (engine != null) {
            engine.destroy();
        }
    }

    protected LiveRtcEngine rtcEngine() {
        if (engine == null) {
            // The preference is read once, on first use, so a later change to it only affects a
            // screen opened afterwards.
            engine = new LiveRtcEngine(this, AppPreferences.getInstance(this).getBoolean(KEY_RTC_USE_TRTC, false));
        }
        return engine;
    }

    /** Joins the RTC room. */
    protected abstract void initSession();

    /** Leaves the RTC room. */
    protected abstract void releaseSession();

    /** Makes [space] as tall as the status bar. */
    protected void setStatusHeight(View space) {
        StatusBarUtils.setStatusHeight(space);
    }
}
