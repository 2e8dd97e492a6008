package com.qz.video.activity_new.activity.profit;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The user's earnings, opened after the bank card is unbound. Its own content is not part of this program.
 */
public class MyProfitNewActivity extends AppCompatActivity {
}
