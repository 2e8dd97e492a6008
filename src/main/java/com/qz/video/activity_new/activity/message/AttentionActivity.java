package com.qz.video.activity_new.activity.message;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The users that the user of extra "extra_user_id" follows. Its own content is not part of this program.
 */
public class AttentionActivity extends AppCompatActivity {
}
