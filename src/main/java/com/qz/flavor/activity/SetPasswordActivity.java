package com.qz.flavor.activity;

import com.qz.video.activity_new.activity.password.BaseSetPasswordActivity;

/** The set-password screen of this build. */
public class SetPasswordActivity extends BaseSetPasswordActivity {
}
