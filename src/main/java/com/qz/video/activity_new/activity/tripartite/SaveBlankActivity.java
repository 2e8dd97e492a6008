package com.qz.video.activity_new.activity.tripartite;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Binding another bank card; gets the current card in extra "extra_bank" and answers RESULT_OK with the new one in "bank_info". It shows no content of its own.
 */
public class SaveBlankActivity extends AppCompatActivity {
}
