/*
 * Sets paid-viewing terms for a video: a price and a number of free seconds. The caller passes the
 * video length ("time") and any current price and free time ("price", "duration"). A checked box
 * pre-fills both fields and shows them. Tapping the toolbar's complete button checks the entries
 * and returns them as "price" and "time", or returns 0 and 0 when the box is unchecked.
 */
package com.qz.video.mvp.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.air.combine.R;
import com.qz.video.base.mvp.EmptyActivity;
import com.qz.video.base.mvp.ToolbarConfig;
import com.qz.video.utils.StatusBarUtils;
import com.qz.video.utils.ToastUtils;

public class VideoLockActivity extends EmptyActivity {
    RelativeLayout priceLayout;
    RelativeLayout timeLayout;
    EditText priceEdit;
    EditText timeEdit;
    CheckBox checkBox;
    /**
     * Read from the "time" extra; only used as the upper limit for the free time.
     */
    long videoDuration;
    int price;
    int freeDuration;

    private void readIntentExtras() {
        videoDuration = getIntent().getLongExtra("time", 0);
        price = getIntent().getIntExtra("price", 0);
        freeDuration = getIntent().getIntExtra("duration", 0);
        // A non-zero price means a lock is already set. The change listener is registered in
        // initViews, so a state change here also updates visibility.
        checkBox.setChecked(price != 0);
        if (price != 0) {
            timeEdit.setText(String.valueOf(freeDuration));
            priceEdit.setText(String.valueOf(price));
            priceLayout.setVisibility(View.VISIBLE);
            timeLayout.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {
        priceLayout = findViewById(R.id.price_layout);
        timeLayout = findViewById(R.id.time_layout);
        priceEdit = findViewById(R.id.price_edit);
        timeEdit = findViewById(R.id.time_edit);
        checkBox = findViewById(R.id.check);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                priceLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
                timeLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the toolbar's right action submits; other clicks go only to the base class.
        if (v.getId() == R.id.toolbar_right) {
            int price;
            int time;
            if (checkBox.isChecked()) {
                if (TextUtils.isEmpty(priceEdit.getText())) {
                    ToastUtils.show(this, getString(R.string.set_video_price));
                    return;
                } else {
                    price = Integer.parseInt(priceEdit.getText().toString());
                }
                if (TextUtils.isEmpty(timeEdit.getText())) {
                    ToastUtils.show(this, getString(R.string.set_video_free_time));
                    return;
                } else {
                    time = Integer.parseInt(timeEdit.getText().toString());
                    // Checks run in order, and the first failure wins. With videoDuration 15 and
                    // time 18, the error is video_time_too_long. With videoDuration 60, time 25
                    // fails the 20 limit and time 3 fails the 5 minimum. time is compared directly
                    // with videoDuration.
                    if (videoDuration < time) {
                        ToastUtils.show(this, getString(R.string.video_time_too_long));
                        return;
                    } else if (time > 20) {
                        ToastUtils.show(this, getString(R.string.video_free_time_too_long));
                        return;
                    } else if (time < 5) {
                        ToastUtils.show(this, getString(R.string.video_free_time_too_short));
                        return;
                    }
                }
            } else {
                // An unchecked box clears the lock: price and free time both return as 0.
                price = 0;
                time = 0;
            }
            Intent intent = new Intent();
            intent.putExtra("price", price);
            // On the way out, "time" carries the free time, while on the way in it carried the
            // video length.
            intent.putExtra("time", time);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_lock);
        setToolbarBackgroundColor(getResources().getColor(R.color.base_black));
        setToolbarTitleColor(getResources().getColor(R.color.color_white));
        setToolbarBackIcon(R.drawable.video_back);
        StatusBarUtils.setStatusBarColor(this,
                getResources().getColor(R.color.base_black));
        setToolbarRight(new ToolbarConfig(false, getString(R.string.complete), R.color.color665FFF));
        initViews();
        // Must run after initViews, since it writes to the checkbox and edit fields found there.
        readIntentExtras();
    }
}
