/*
 * Runs a record-then-preview screen for short videos. Tapping the record button starts recording
 * to a new file under StoragePaths.videoDir once storage permissions are granted, and a 100 ms Rx
 * timer drives the progress bar and the seconds counter. Recording ends by a second tap or when
 * the timer runs out. Clips under 7 seconds are deleted and the camera returns; longer clips are
 * sent to the media scanner and looped in the KSY player. A video picked through MediaSelector
 * enters the same preview. From preview, Next opens YZBPublishVideoActivity with the path and
 * seconds; back or roll-back returns to the camera through resetRecordUi. The flags recordStarted
 * and previewing decide every branch.
 */
package com.qz.video.mvp.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.air.combine.R;
import com.lorvedor.sdk.network.EVBaseNetworkClient;
import com.brivatix.common.util.Logger;
import com.brivatix.common.util.StoragePaths;
import com.kongqw.permissionslibrary.listener.OnRequestPermissionsListener;
import com.ksyun.media.player.IMediaPlayer;
import com.ksyun.media.player.KSYTextureView;
import com.magic.furo.mediaselector.MediaSelector;
import com.magic.furo.mediaselector.bean.MediaInfo;
import com.qz.video.base.mvp.EmptyActivity;
import com.qz.video.live.st.beauty.utils.Accelerometer;
import com.qz.video.mvp.qz.activity.YZBPublishVideoActivity;
import com.qz.video.utils.AppThemeUtils;
import com.qz.video.utils.DialogUtils;
import com.qz.video.utils.StatusBarUtils;
import com.qz.video.view.RedWaveImage;
import com.scqj.lib_base.BaseApplication;

import common.widget.dialog.listener.ActionCallback;
import common.widget.dialog.view.BottomDialogBuilder;
import video.record.camera.kit.CameraRecorder;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

public class ShootVideoActivity extends EmptyActivity {
    private GLSurfaceView surfaceView;
    private RedWaveImage redWaveImage;
    private ProgressBar progressBar;
    private ImageView flipButton;
    private TextView localButton;
    private TextView nextStepButton;
    private TextView tipText;
    private KSYTextureView player;
    private ImageView backButton;
    private ImageView rollBackButton;
    private TextView tip7sText;
    private Drawable shortProgressDrawable;
    private CameraRecorder recorder;
    private Disposable timerDisposable;
    private BottomDialogBuilder confirmDialog;
    private Accelerometer accelerometer;
    /**
     * Set from startRecord's return value and cleared by resetRecordUi or a too-short finish. A
     * locally picked video never sets it, so only recorded files are ever deleted.
     */
    private boolean recordStarted;
    /**
     * True while the player shows a clip; it decides whether pause, resume, back and reset act on
     * the player or on the camera preview.
     */
    private boolean previewing;
    /**
     * Counted in 100 ms timer ticks, so 600 means 60 seconds of recording.
     */
    private long maxDuration = 600L;
    private String videoPath;
    /**
     * Whole seconds: set from the timer every tenth tick, or from a picked video's duration, and
     * passed on to the publish screen.
     */
    private long recordedSeconds;

    @Override
    public void onBackPressed() {
        // In preview, a recorded clip needs confirmation before it is discarded, while a picked
        // clip is dropped at once. Outside preview, back leaves the screen.
        if (previewing) {
            if (recordStarted) {
                // Built once on first use and reused on later back presses.
                if (confirmDialog == null) {
                    confirmDialog =
                            DialogUtils.createConfirmDialog(this, getString(R.string.are_you_sure_you_want_to_delete_such_a_good_video),
                                    getString(R.string.confirm), new ActionCallback() {
                                        @Override
                                        public void onAction() {
                                            resetRecordUi();
                                        }
                                    });
                }
                confirmDialog.show();
            } else {
                resetRecordUi();
            }
        } else {
            super.onBackPressed();
        }
    }

    private void deleteTempFile() {
        if (videoPath != null) {
            File file = new File(videoPath);
            if (file.exists()) {
                file.delete();
                // The path is cleared only when the file existed, so a missing file leaves
                // videoPath unchanged.
                videoPath = null;
            }
        }
    }

    private void scanMediaFile() {
        // Asks the system media scanner to index the finished recording so it appears in the
        // device's media store.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri uri = Uri.fromFile(new File(videoPath));
        intent.setData(uri);
        sendBroadcast(intent);
    }

    private void initRecordView() {
        recorder = new CameraRecorder(this, surfaceView);
        redWaveImage.setInitialRadius(100);
        redWaveImage.setDuration(5000);
        redWaveImage.setStyle(Paint.Style.FILL);
        redWaveImage.setColor(getResources().getColor(R.color.colorRed));
        redWaveImage.setInterpolator(new LinearOutSlowInInterpolator());
    }

    private void resetRecordUi() {
        // Disposing first stops further onNext and onComplete calls, so the timer cannot restart
        // finishRecording during the reset.
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        // Either leave preview and hand the screen back to the camera, or stop a recording that is
        // still running.
        if (previewing) {
            previewing = false;
            player.pause();
            player.stop();
            recorder.resumePreview();
        } else {
            recorder.getStreamer().stopRecord();
        }
        progressBar.setProgress(0);
        // Restores the drawable captured in initViews, undoing the swap made at the 7-second mark.
        progressBar.setProgressDrawable(shortProgressDrawable);
        tip7sText.setVisibility(View.VISIBLE);
        player.setVisibility(View.GONE);
        recordedSeconds = 0;
        tipText.setVisibility(View.VISIBLE);
        rollBackButton.setVisibility(View.GONE);
        redWaveImage.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.VISIBLE);
        localButton.setVisibility(View.VISIBLE);
        nextStepButton.setVisibility(View.GONE);
        flipButton.setVisibility(View.VISIBLE);
        surfaceView.setVisibility(View.VISIBLE);
        tipText.setText(getString(R.string.video_shooting_should_not_be_less_than_7_seconds));
        // Only a clip this screen recorded is deleted; a picked local file is left on disk.
        if(recordStarted) {
            recordStarted = false;
            deleteTempFile();
        }
    }

    private void initViews() {
        flipButton = findViewById(R.id.flip);
        progressBar = findViewById(R.id.progress);
        surfaceView = findViewById(R.id.surface_view);
        redWaveImage = findViewById(R.id.start);
        tipText = findViewById(R.id.tip);
        localButton = findViewById(R.id.local);
        nextStepButton = findViewById(R.id.next_step);
        backButton = findViewById(R.id.back);
        player = findViewById(R.id.ksy_view);
        rollBackButton = findViewById(R.id.roll_back);
        tip7sText = findViewById(R.id.tip_7s);
        // Captured before any change, so resetRecordUi can return to the original progress look.
        shortProgressDrawable = progressBar.getProgressDrawable();
        nextStepButton.setOnClickListener(this);
        redWaveImage.setOnClickListener(this);
        flipButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
        rollBackButton.setOnClickListener(this);
        localButton.setOnClickListener(this);
        nextStepButton.setBackgroundResource(R.drawable.shape_pink_corner_17_select);
        if (AppThemeUtils.isAlternateTheme()) {
            nextStepButton.setBackgroundResource(R.drawable.qz_btn_bg);
        }

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if(v.getId() == R.id.start) {
            // A second tap stops recording early; the timer is disposed first so its onComplete
            // cannot call finishRecording a second time.
            if(recordStarted) {
                if (timerDisposable != null && !timerDisposable.isDisposed()) {
                    timerDisposable.dispose();
                }
                finishRecording();
            } else {
                ArrayList<String> permissions = new ArrayList<String>();
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // Recording starts only after both storage permissions are granted; denial leaves
                // the screen as it was.
                com.kongqw.permissionslibrary.XPermissionsManager.INSTANCE.checkPermissions(0, permissions, new OnRequestPermissionsListener() {
                    @Override
                    public void onPermissionsAuthorized(int requestCode, @NonNull ArrayList<String> permissions) {
                        startCountdown(maxDuration);
                        redWaveImage.start();
                    }

                    @Override
                    public void onPermissionsNoAuthorization(int requestCode,
                                                             @NonNull ArrayList<String> permissions) {

                    }
                });

            }
        } else if(v.getId() == R.id.flip) {
            recorder.getStreamer().switchCamera();
        } else if(v.getId() == R.id.next_step) {
            Intent intent = new Intent(this, YZBPublishVideoActivity.class);
            intent.putExtra(YZBPublishVideoActivity.EXTRA_PATH, videoPath);
            // recordedSeconds is whole seconds, either from the timer or from the picked video's
            // duration.
            intent.putExtra(YZBPublishVideoActivity.EXTRA_TIME, recordedSeconds);
            startActivity(intent);
        } else if(v.getId() == R.id.back) {
            onBackPressed();
        } else if(v.getId() == R.id.roll_back) {
            resetRecordUi();
        } else if(v.getId() == R.id.local) {
            // The chosen video is delivered to onMediaInfoSelected.
            MediaSelector.INSTANCE.selectVideo(this,5,600,false,false,this::onMediaInfoSelected);
        }
    }

    /**
     * Handles a picked video. A null pick or a file over 150 MB (157,286,400 bytes) is ignored;
     * otherwise the video opens in preview. The return value is null on every path.
     */
    private Unit onMediaInfoSelected(MediaInfo mediaInfo){
        if (mediaInfo == null){
            return null;
        }

        if (mediaInfo.getSize() > 150*1024*1024){//150M
            Logger.toast(BaseApplication.context,"视频文件超出150M限制");
            return null;
        }
        // Integer division drops the remainder, so a duration of 7999 gives 7.
        recordedSeconds = mediaInfo.getDuration()/1000;
        videoPath = MediaSelector.INSTANCE.resolvePath(EVBaseNetworkClient.getContext(),mediaInfo.getLocalMediaPath());
        // recordStarted stays false here, so leaving this preview never deletes the chosen file.
        playVideo(videoPath);
        return null;
    }

    /**
     * Switches to preview mode: previewing becomes true, the camera controls hide, the camera
     * preview pauses, and the clip loops by restarting on completion.
     */
    private void playVideo(String videoPath) {
        previewing = true;
        tip7sText.setVisibility(View.GONE);
        tipText.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        rollBackButton.setVisibility(View.GONE);
        redWaveImage.setVisibility(View.GONE);
        localButton.setVisibility(View.GONE);
        flipButton.setVisibility(View.GONE);
        surfaceView.setVisibility(View.GONE);
        nextStepButton.setVisibility(View.VISIBLE);
        player.setVisibility(View.VISIBLE);
        recorder.pausePreview();
        try {
            player.setVideoScalingMode(2);
            player.setDataSource(videoPath);
            player.prepareAsync();
            player.start();
            player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(IMediaPlayer iMediaPlayer) {
                    iMediaPlayer.start();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // counts down from time in 100ms ticks while recording
    private void startCountdown(final long time){
        // With time 600, ticks 0..609 map to deltas 600 down to -9. Tick 0 fires immediately, and
        // onComplete follows after about 61 seconds.
        Observable.interval(0L, 100L, TimeUnit.MILLISECONDS)
                .take(10+time)
                .map(new Function<Long, Long>() {
                    @Override
                    public Long apply(Long tick) throws Exception {
                        return time - tick;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Long>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        timerDisposable = disposable;
                        // Each recording gets a new file named after the current millisecond time.
                        videoPath = StoragePaths.videoDir + File.separator +
                                System.currentTimeMillis() + ".mp4";
                        // If startRecord fails, recordStarted stays false and the timer still
                        // runs.
                        recordStarted = recorder.getStreamer().startRecord(videoPath);
                        localButton.setVisibility(View.GONE);
                        rollBackButton.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(Long delta) {
                        // Progress grows by one each tick, from 0 at the first tick to 609 at the
                        // last.
                        progressBar.setProgress((int) (maxDuration - delta));
                        // Updates once per second. Delta 600 gives 0 s and delta 530 gives 7 s.
                        // The final deltas -9..-1 are never divisible by 10, so the count stops at
                        // 60.
                        if (delta % 10 == 0) {
                            recordedSeconds = ((maxDuration - delta) / 10);
                            tipText.setText(getString(R.string.video_shooting_has_seconds, recordedSeconds));
                            // At 7 seconds the minimum is reached, so the bar switches to its
                            // normal drawable and the 7-second hint hides.
                            if (recordedSeconds == 7) {
                                progressBar.setProgressDrawable(getDrawable(R.drawable.video_seek_bar));
                                tip7sText.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {
                        // Reached only when the timer runs out; a manual stop disposes the timer
                        // before this can fire.
                        finishRecording();
                    }
                });
    }

    private void finishRecording() {
        redWaveImage.stop();
        // recordedSeconds is floored, so stopping at 6.9 s counts as 6 and the clip is discarded.
        if (recordedSeconds < 7) {
            // Cleared first, so resetRecordUi takes its stopRecord branch without calling
            // deleteTempFile; the short clip's file is deleted once the recorder has stopped.
            recordStarted = false;
            resetRecordUi();
            deleteTempFile();
        } else {
            // Recording must stop before the scan and playback, so the file is complete when the
            // scanner and the player read it.
            recorder.getStreamer().stopRecord();
            scanMediaFile();
            playVideo(videoPath);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setTranslucent(this);
        accelerometer = new Accelerometer(this);
        setContentView(R.layout.activity_shoot_video);
        initViews();
        initRecordView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops playback, releases the camera recorder and the player, and disposes any running
        // timer so no tick reaches a released view.
        player.pause();
        player.stop();
        recorder.release();
        recorder = null;
        player.release();
        player = null;
        accelerometer = null;
        if (timerDisposable != null && !timerDisposable.isDisposed()) {
            timerDisposable.dispose();
        }
        timerDisposable = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        accelerometer.stop();
        // Only the active surface is paused: the player in preview, otherwise the camera preview.
        // onResume mirrors this choice.
        if(previewing) {
            player.pause();
        } else {
            recorder.pausePreview();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        accelerometer.start();
        if(previewing) {
            player.start();
        } else {
            recorder.resumePreview();
        }
    }
}
