package com.qz.video.activity_new.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An anchor's guard images (extra "anchor_name", the anchor id); opened from the guard dialog, it
 * shows no content of its own.
 */
public class GuardImageActivity extends AppCompatActivity {
}
