package com.qz.video.activity_new;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Search, opened from the main pages' search icon. It shows no content of its own.
 */
public class SearchActivity extends AppCompatActivity {
}
