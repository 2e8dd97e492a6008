package com.qz.video.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The guard (extra "guard_or_fan" true) or fan-club introduction; opened from the guard dialog, it
 * shows no content of its own.
 */
public class GuardLevelIntroActivity extends AppCompatActivity {
}
