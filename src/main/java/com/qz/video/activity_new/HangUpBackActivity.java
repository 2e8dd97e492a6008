/*
 * Fills the hang-up layout from the intent. The duration extra goes into a formatted string
 * resource. The peer's nickname and avatar are set only when a profile came along.
 */
package com.qz.video.activity_new;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.air.combine.R;
import com.furo.network.response.UserInfoEntity;
import com.qz.video.utils.UserBadgeUtils;

/**
 * The screen after a viewer hangs up a 1-to-1 chat: shows the chat's duration and the other side.
 * Extras: "mLiveSoloEntry", the other side's profile (UserInfoEntity, may be absent), and
 * "chatTime", the chat's formatted duration.
 */
public class HangUpBackActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hang_up_back);
        ((TextView) findViewById(R.id.tv_chat_time)).setText(getString(R.string.hang_up_chat_time,
                getIntent().getStringExtra("chatTime")));
        // The cast expects the extra to have been put as a UserInfoEntity. Without the extra, the
        // nickname and avatar views keep whatever the layout gives them.
        UserInfoEntity peer = (UserInfoEntity) getIntent().getSerializableExtra("mLiveSoloEntry");
        if (peer != null) {
            ((TextView) findViewById(R.id.tv_nickname)).setText(peer.getNickname());
            UserBadgeUtils.setAvatar(this, peer.getAvatar(), findViewById(R.id.iv_avatar));
        }
    }
}
