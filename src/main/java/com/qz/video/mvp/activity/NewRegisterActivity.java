/*
 * Holds only the action constant that other screens set on the intent that opens it.
 */
package com.qz.video.mvp.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Registers a new account; opened with the action "action_go_register" when a phone number has
 * no account yet. It shows no content of its own.
 */
public class NewRegisterActivity extends AppCompatActivity {
    public static final String ACTION_GO_REGISTER = "action_go_register";
}
