package com.qz.video.activity_new;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Renames the anchor's fan club (extra "fans_group_name", the current name); opened from the guard
 * dialog, its own screen is not part of this code.
 */
public class RenameFansActivity extends AppCompatActivity {
}
