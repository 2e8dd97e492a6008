package com.qz.video.activity_new.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An anchor's guard images (extra "anchor_name", the anchor id); opened from the guard dialog, its
 * own screen is not part of this code.
 */
public class GuardImageActivity extends AppCompatActivity {
}
