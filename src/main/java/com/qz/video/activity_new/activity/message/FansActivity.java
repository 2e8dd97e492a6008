package com.qz.video.activity_new.activity.message;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The fans of the user of extra "extra_user_id". It shows no content of its own.
 */
public class FansActivity extends AppCompatActivity {
}
