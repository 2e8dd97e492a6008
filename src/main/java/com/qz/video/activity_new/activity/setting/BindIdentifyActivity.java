/*
 * Inflates the ID log-in layout through its generated view binding and sets its root as the
 * content. The binding itself is not kept, so no view is held or wired afterwards.
 */
package com.qz.video.activity_new.activity.setting;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.gartelor.tree.databinding.UserActivityLoginByIdBinding;

/**
 * Adds another account by its ID and password (started for result 17 by the account list). It
 * shows the ID log-in layout and handles none of its input.
 */
public class BindIdentifyActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(UserActivityLoginByIdBinding.inflate(getLayoutInflater()).getRoot());
    }
}
