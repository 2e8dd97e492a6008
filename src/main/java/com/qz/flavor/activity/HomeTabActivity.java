package com.qz.flavor.activity;

import androidx.appcompat.app.AppCompatActivity;

/** The home screen with its tabs, opened after log-in; its own content is not part of this piece. */
public class HomeTabActivity extends AppCompatActivity {
}
