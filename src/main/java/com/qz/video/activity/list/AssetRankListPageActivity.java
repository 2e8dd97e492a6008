package com.qz.video.activity.list;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The asset rank lists, opened from the rank icon of the main pages. Its own content is not part of this program.
 */
public class AssetRankListPageActivity extends AppCompatActivity {
}
