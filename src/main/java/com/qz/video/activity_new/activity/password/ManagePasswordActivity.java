package com.qz.video.activity_new.activity.password;

import androidx.appcompat.app.AppCompatActivity;

/** Manages the phone log-in password. Its own content is not part of this piece of the app. */
public class ManagePasswordActivity extends AppCompatActivity {
}
