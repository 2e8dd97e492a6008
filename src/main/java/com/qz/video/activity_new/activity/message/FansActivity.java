package com.qz.video.activity_new.activity.message;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The fans of the user of extra "extra_user_id". Its own content is not part of this program.
 */
public class FansActivity extends AppCompatActivity {
}
