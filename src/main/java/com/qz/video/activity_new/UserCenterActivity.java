/*
 * Declares the extra keys that callers put when opening a user's page; the activity itself reads
 * neither.
 */
package com.qz.video.activity_new;

import androidx.appcompat.app.AppCompatActivity;

/**
 * A user's page, opened with the extras "extra_user_id" and "extra_contact_name"; it shows no
 * content of its own.
 */
public class UserCenterActivity extends AppCompatActivity {
    public static final String EXTRA_USER_ID = "extra_user_id";
    public static final String EXTRA_CONTACT_NAME = "extra_contact_name";
}
