package com.qz.video.activity_new.activity.setting;

import androidx.appcompat.app.AppCompatActivity;

/** Sets a first password for the ID log-in. It shows no content of its own. */
public class SettingIDPasswordActivity extends AppCompatActivity {
}
