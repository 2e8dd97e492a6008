package com.qz.video.activity_new.activity.password;

import androidx.appcompat.app.AppCompatActivity;

/** Changes the password of the ID log-in. Its own content is not part of this piece of the app. */
public class ModifyIDPasswordActivity extends AppCompatActivity {
}
