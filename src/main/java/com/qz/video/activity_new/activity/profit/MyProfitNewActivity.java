package com.qz.video.activity_new.activity.profit;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The user's earnings, opened after the bank card is unbound. It shows no content of its own.
 */
public class MyProfitNewActivity extends AppCompatActivity {
}
