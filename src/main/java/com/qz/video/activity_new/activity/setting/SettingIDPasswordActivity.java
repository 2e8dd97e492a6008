package com.qz.video.activity_new.activity.setting;

import androidx.appcompat.app.AppCompatActivity;

/** Sets a first password for the ID log-in. Its own content is not part of this piece of the app. */
public class SettingIDPasswordActivity extends AppCompatActivity {
}
