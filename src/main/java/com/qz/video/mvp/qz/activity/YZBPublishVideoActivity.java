/*
 * Only names the two extra keys, so launchers and this screen use the same ones; it declares no
 * lifecycle code.
 */
package com.qz.video.mvp.qz.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Publishes a recorded or picked video, given as the extras "path" (String) and "time" (long,
 * seconds); it shows no content of its own.
 */
public class YZBPublishVideoActivity extends AppCompatActivity {
    public static final String EXTRA_PATH = "path";
    public static final String EXTRA_TIME = "time";
}
