package com.qz.video.activity_new.activity.password;

import androidx.appcompat.app.AppCompatActivity;

/** Changes the password of the ID log-in. It shows no content of its own. */
public class ModifyIDPasswordActivity extends AppCompatActivity {
}
