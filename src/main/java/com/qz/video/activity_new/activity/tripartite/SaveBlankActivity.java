package com.qz.video.activity_new.activity.tripartite;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Binding another bank card; gets the current card in extra "extra_bank" and answers RESULT_OK with the new one in "bank_info". Its own content is not part of this program.
 */
public class SaveBlankActivity extends AppCompatActivity {
}
