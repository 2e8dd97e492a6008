package com.qz.video.activity_new.activity.userInfo;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.air.combine.R;

import butterknife.ButterKnife;

/**
 * Writes and publishes a post (text and images); its views are bound by ButterKnife
 * (PulishDynamicActivity_ViewBinding). Its own handling beyond closing is not part of this piece
 * of the app.
 */
public class PulishDynamicActivity extends AppCompatActivity {
    Space vStatusSpace;
    EditText etContent;
    TextView tvTextNumber;
    RecyclerView rvImage;
    TextView btnPublish;
    View mLlImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pulish_dynamic);
        ButterKnife.bind(this);
    }

    void onClick(View view) {
        if (view.getId() == R.id.iv_close) {
            finish();
        }
    }
}
