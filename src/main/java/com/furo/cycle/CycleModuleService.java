/*
 * The ServiceLoader implementation of ICycleModuleService; it opens PulishDynamicActivity from the
 * given activity. ServiceLoader creates it through the implicit public no-argument constructor, so
 * such a constructor must remain.
 */
package com.furo.cycle;

import android.app.Activity;
import android.content.Intent;

import com.furo.bridge.auto_service.ICycleModuleService;
import com.qz.video.activity_new.activity.userInfo.PulishDynamicActivity;

/**
 * The cycle (甜圈) module's service, listed in META-INF/services: a post to the cycle is written
 * on the post screen like the other posts.
 */
public class CycleModuleService implements ICycleModuleService {
    @Override
    public void publishCycle(Activity activity) {
        activity.startActivity(new Intent(activity, PulishDynamicActivity.class));
    }
}
