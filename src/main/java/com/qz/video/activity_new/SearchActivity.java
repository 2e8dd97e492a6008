package com.qz.video.activity_new;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Search, opened from the main pages' search icon. Its own content is not part of this program.
 */
public class SearchActivity extends AppCompatActivity {
}
