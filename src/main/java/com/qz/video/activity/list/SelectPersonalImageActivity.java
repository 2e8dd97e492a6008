package com.qz.video.activity.list;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Adding images to the user's profile. It shows no content of its own.
 */
public class SelectPersonalImageActivity extends AppCompatActivity {
}
