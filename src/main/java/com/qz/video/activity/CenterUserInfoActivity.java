package com.qz.video.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Editing the user's own profile, opened from the profile page with the profile in the extras. It shows no content of its own.
 */
public class CenterUserInfoActivity extends AppCompatActivity {
}
