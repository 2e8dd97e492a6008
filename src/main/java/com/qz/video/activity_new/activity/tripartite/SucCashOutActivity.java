package com.qz.video.activity_new.activity.tripartite;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shown after a cash-out was accepted. Its own content is not part of this program.
 */
public class SucCashOutActivity extends AppCompatActivity {
}
