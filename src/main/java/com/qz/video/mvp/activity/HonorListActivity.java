package com.qz.video.mvp.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The honor list of a ranked user (extras "userName", "mIsSolo", "mIsLiving", "vid"); opened from
 * the rankings, it shows no content of its own.
 */
public class HonorListActivity extends AppCompatActivity {
}
