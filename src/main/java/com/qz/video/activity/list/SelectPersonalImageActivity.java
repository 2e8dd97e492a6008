package com.qz.video.activity.list;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Adding images to the user's profile. Its own content is not part of this program.
 */
public class SelectPersonalImageActivity extends AppCompatActivity {
}
