/*
 * Lets the user pick one local video or image from the device's external media store and returns
 * it to the calling screen. The intent's "type" extra chooses which kind to load; the rows are
 * read into SDCardMedia items and shown in a three-column animated grid. Videos pass a duration
 * filter before they are listed, and a shared MediaMetadataRetriever supplies each duration. The
 * query and every metadata read run synchronously inside onCreate. A tap on any item returns it as
 * a result and closes the screen; if nothing was loaded, the empty state is shown instead.
 */
package com.qz.video.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.air.combine.R;
import com.qz.video.adapter_new.SDCardMediaAdapter;
import com.qz.video.adapter_new.SpaceItemDecoration;
import com.qz.video.base.mvp.EmptyActivity;
import com.qz.video.bean.SDCardMedia;
import com.qz.video.utils.StatusBarUtils;
import com.qz.video.view.StateLayout;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.recyclerview.adapters.ScaleInAnimationAdapter;

public class SDCardMediaActivity extends EmptyActivity {
    private RecyclerView recyclerView;
    /**
     * Stays null when the type is neither 1 nor 2 or the query returns a null cursor; loadMedia
     * treats that the same as an empty list and shows the empty state.
     */
    private List<SDCardMedia> mediaList;
    private StateLayout stateLayout;
    /**
     * Created only for a video load, reused for every file in that load, and released in
     * onDestroy.
     */
    private MediaMetadataRetriever retriever;

    private void initViews() {
        recyclerView = findViewById(R.id.sdcard_video_container);
        stateLayout = findViewById(R.id.sdcard_video_layout);
    }

    // type 1 video,2 image
    private void initData() {
        // Any other value, including the default 0 when the extra is missing, queries nothing,
        // leaves the toolbar title unset and ends in the empty state.
        int type = getIntent().getIntExtra("type", 0);
        // loadMedia runs on this same call, so the loading state lasts only until it is replaced
        // by showContent or showEmpty.
        stateLayout.showLoading();
        loadMedia(type);
    }

    private void loadMedia(int type) {
        if (type == 1) {
            setToolbarTitle(getString(R.string.select_video));
            Cursor cursor =
                    getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Video.Media.DATA}, null, null, MediaStore.Video.Media.TITLE);
            if (cursor != null) {
                mediaList = new ArrayList<>(cursor.getCount());
                // Must exist before the loop, because addVideoMedia calls setDataSource on it for
                // every row.
                retriever = new MediaMetadataRetriever();
                while (cursor.moveToNext()) {
                    String videoPath = cursor.getString(0);
                    addVideoMedia(videoPath);
                }
                cursor.close();
            }
        } else if (type == 2) {
            setToolbarTitle(getString(R.string.select_picture));
            Cursor cursor =
                    getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
            if (cursor != null) {
                mediaList = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    String imagePath = cursor.getString(0);
                    SDCardMedia media = new SDCardMedia();
                    media.mediaType = 2;
                    media.mediaPath = imagePath;
                    mediaList.add(media);
                }
                cursor.close();
            }
        }
        if (mediaList != null && mediaList.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            GridLayoutManager gridLayoutManager =
                    new GridLayoutManager(this, 3);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.addItemDecoration(new SpaceItemDecoration(3, 2, false));
            SDCardMediaAdapter sdCardMediaAdapter = new SDCardMediaAdapter(mediaList);
            ScaleInAnimationAdapter scaleInAnimationAdapter =
                    new ScaleInAnimationAdapter(sdCardMediaAdapter);
            scaleInAnimationAdapter.setDuration(1000);
            // With firstOnly false, the 1000 ms scale-in plays each time an item is bound while
            // scrolling, not just on first appearance.
            scaleInAnimationAdapter.setFirstOnly(false);
            recyclerView.setAdapter(scaleInAnimationAdapter);
            sdCardMediaAdapter.setOnItemClickListener(new SDCardMediaAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(SDCardMedia media) {
                    Intent intent = new Intent();
                    // The tapped item goes back under "media_data" with RESULT_OK, and the
                    // activity finishes at once.
                    intent.putExtra("media_data", media);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
            stateLayout.showContent();
        } else {
            recyclerView.setVisibility(View.GONE);
            stateLayout.showEmpty();
        }
    }

    /**
     * Reads a video's length and adds it only when the clip runs from 7 seconds to exactly 10
     * minutes. Empty paths, unreadable files and files without a duration are skipped silently.
     */
    private void addVideoMedia(String path) {
        if (!TextUtils.isEmpty(path)) {
            long duration;
            try {
                retriever.setDataSource(path);
                // If the duration metadata is missing, parseLong throws and the catch skips the
                // file; any setDataSource failure is skipped the same way.
                duration = Long.parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            // Splits the milliseconds into days, hours, minutes and seconds, with any leftover
            // milliseconds dropped. For example, 125000 ms gives day 0, hour 0, min 2, s 5, which
            // passes the filter.
            long day = duration / (24 * 60 * 60 * 1000);
            long remainder = duration - day * (24 * 60 * 60 * 1000);
            long hour = remainder / (60 * 60 * 1000);
            remainder = remainder - hour * (60 * 60 * 1000);
            long min = remainder / (60 * 1000);
            remainder = remainder - min * (60 * 1000);
            long s = remainder / 1000;
            // only videos from 7 seconds up to 10 minutes are listed
            if (day > 0 || hour > 0 || min < 0 || min > 10 || (min == 0 && s < 7) || (min == 10 && s > 0)) {
                return;
            }
            SDCardMedia media = new SDCardMedia();
            media.mediaType = 1;
            media.mediaPath = path;
            media.mediaDuration = duration;
            //获取视频分秒
            String videoDuration = (min < 10 ? "0" : "") + String.valueOf(min) + ":";
            if (s < 10) {
                videoDuration = videoDuration + "0" + s;
            } else {
                videoDuration = videoDuration + s;
            }
            media.videoDuration = videoDuration;
            mediaList.add(media);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_sdcard_video);
        setToolbarBackgroundColor(getResources().getColor(R.color.base_black));
        setToolbarTitleColor(getResources().getColor(R.color.color_white));
        setToolbarBackIcon(R.drawable.video_back);
        StatusBarUtils.setStatusBarColor(this,
                getResources().getColor(R.color.base_black));
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // retriever is null when no video load ran, so this guard skips release for image or
        // unknown types.
        if (retriever != null) {
            try {
                retriever.release();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
            retriever = null;
        }
    }
}
