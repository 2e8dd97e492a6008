package com.qz.video.activity_new;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The fan-club ranking (extra "is_from_living"); opened from the guard dialog, it shows no content
 * of its own.
 */
public class FansGroupRankActivity extends AppCompatActivity {
}
