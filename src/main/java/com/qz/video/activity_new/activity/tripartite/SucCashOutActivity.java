package com.qz.video.activity_new.activity.tripartite;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shown after a cash-out was accepted. It shows no content of its own.
 */
public class SucCashOutActivity extends AppCompatActivity {
}
