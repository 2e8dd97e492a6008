package com.qz.video.fragment.youshou;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The notices page, opened from the main pages' notice icon. Its own content is not part of this program.
 */
public class YSNoticeActivity extends AppCompatActivity {
}
