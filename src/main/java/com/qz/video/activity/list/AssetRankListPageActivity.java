package com.qz.video.activity.list;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The asset rank lists, opened from the rank icon of the main pages. It shows no content of its own.
 */
public class AssetRankListPageActivity extends AppCompatActivity {
}
