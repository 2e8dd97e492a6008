package com.qz.video.activity_new.activity.password;

import androidx.appcompat.app.AppCompatActivity;

/** Manages the phone log-in password. It shows no content of its own. */
public class ManagePasswordActivity extends AppCompatActivity {
}
