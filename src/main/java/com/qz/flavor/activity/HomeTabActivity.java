/*
 * Implements the six publish hooks of BaseHomeTabActivity. Four open PulishDynamicActivity and two
 * open ShootVideoActivity, each through open as a plain startActivity with no extras. The main
 * page is placed directly into the window's content view rather than into a layout of its own.
 */
package com.qz.flavor.activity;

import android.content.Intent;
import android.os.Bundle;

import com.qz.video.activity.BaseHomeTabActivity;
import com.qz.video.activity_new.activity.userInfo.PulishDynamicActivity;
import com.qz.video.fragment.version_new.MainPageFragment;
import com.qz.video.mvp.activity.ShootVideoActivity;

/**
 * The home screen, opened after log-in: it hosts the main page, and its publish menu opens the
 * screen of each kind of publishing (videos are shot, posts are written).
 */
public class HomeTabActivity extends BaseHomeTabActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on a fresh start; after recreation the fragment manager restores MainPageFragment
        // itself, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainPageFragment()).commit();
        }
    }

    @Override
    public void publishTopic() {
        open(PulishDynamicActivity.class);
    }

    @Override
    public void publishSuperTake() {
        open(PulishDynamicActivity.class);
    }

    @Override
    public void publishQualityVideo() {
        open(ShootVideoActivity.class);
    }

    @Override
    public void publishQualityRich() {
        open(PulishDynamicActivity.class);
    }

    @Override
    public void publishRoadShow() {
        open(PulishDynamicActivity.class);
    }

    @Override
    public void publishShortVideo() {
        open(ShootVideoActivity.class);
    }

    private void open(Class<?> screen) {
        startActivity(new Intent(this, screen));
    }
}
