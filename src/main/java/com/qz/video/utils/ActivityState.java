/*
 * Tracks the foreground activity's class name in a public static field. The static block runs on
 * the class's first use. It seeds the field from the top of ActivityStack, or null if the stack is
 * empty, and registers callbacks that overwrite it on every resume. The registration happens once
 * per process and is never removed.
 */
package com.qz.video.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.qz.video.app.YZBApplication;
import com.scqj.lib_base.lifecycle.ActivityStack;

/**
 * The class name of the activity in front: the top of the activity stack when first read, then
 * each activity that resumes.
 */
public final class ActivityState {
    public static String currentActivityName;

    static {
        Activity top = ActivityStack.getInstance().getTopActivity();
        currentActivityName = top == null ? null : top.getClass().getName();
        // Only resumes are recorded. Pausing or destroying an activity leaves its name in the
        // field until another activity resumes.
        YZBApplication.getApp().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                currentActivityName = activity.getClass().getName();
            }

            @Override
            public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
            }
        });
    }

    private ActivityState() {
    }
}
