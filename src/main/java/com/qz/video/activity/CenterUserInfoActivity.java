package com.qz.video.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Editing the user's own profile, opened from the profile page with the profile in the extras. Its own content is not part of this program.
 */
public class CenterUserInfoActivity extends AppCompatActivity {
}
