package com.qz.video.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The guard (extra "guard_or_fan" true) or fan-club introduction; opened from the guard dialog, its
 * own screen is not part of this code.
 */
public class GuardLevelIntroActivity extends AppCompatActivity {
}
