package com.qz.video.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The bind-phone screen (its content is not part of this code). Opened for a result, optionally
 * with the extras "extra_is_certification" (int) and "extra_is_certification_url" (String).
 */
public class BindPhoneActivity extends AppCompatActivity {
}
