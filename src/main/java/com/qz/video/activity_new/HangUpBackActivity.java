package com.qz.video.activity_new;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen after a viewer hangs up a 1-to-1 chat (its content is not part of this code). Extras:
 * "mLiveSoloEntry", the other side's profile (UserInfoEntity, may be absent), and "chatTime", the
 * chat's formatted duration.
 */
public class HangUpBackActivity extends AppCompatActivity {
}
