package com.qz.video.activity_new;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The fan-club ranking (extra "is_from_living"); opened from the guard dialog, its own screen is
 * not part of this code.
 */
public class FansGroupRankActivity extends AppCompatActivity {
}
