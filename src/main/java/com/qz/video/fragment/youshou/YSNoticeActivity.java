package com.qz.video.fragment.youshou;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The notices page, opened from the main pages' notice icon. It shows no content of its own.
 */
public class YSNoticeActivity extends AppCompatActivity {
}
