package com.qz.video.mvp.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The honor list of a ranked user (extras "userName", "mIsSolo", "mIsLiving", "vid"); opened from
 * the rankings, its own screen is not part of this code.
 */
public class HonorListActivity extends AppCompatActivity {
}
