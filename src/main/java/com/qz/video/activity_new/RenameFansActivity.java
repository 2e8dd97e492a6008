/*
 * Puts the current fan-club name into an edit box. On save it trims the name, refuses an empty one
 * with a toast, and sends it through ApiRepository.renameFansGroup. On success it posts
 * EventBusMessage 56 and closes. On failure it stays open and shows the server's message, so the
 * user can try again.
 */
package com.qz.video.activity_new;

import android.os.Bundle;
import android.widget.EditText;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.air.combine.R;
import com.lorvedor.sdk.network.observer.ResponseObserver;
import com.lorvedor.sdk.network.response.FailResponse;
import com.qz.video.bean.eventbus.EventBusMessage;
import com.qz.video.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

import data.web.base.http.api.ApiRepository;

/**
 * Renames the anchor's fan club (extra "fans_group_name", the current name); opened from the guard
 * dialog, which reloads the club (message 56) once the new name is saved.
 */
public class RenameFansActivity extends AppCompatActivity {
    private EditText nameEdit;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rename_fans);
        nameEdit = findViewById(R.id.et_fans_group_name);
        nameEdit.setText(getIntent().getStringExtra("fans_group_name"));
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
    }

    private void save() {
        // Trimming makes a name of only spaces count as empty, and the trimmed form is what gets
        // sent.
        String name = nameEdit.getText().toString().trim();
        if (name.isEmpty()) {
            ToastUtils.showMessageRes(this, R.string.fans_group_name_empty);
            return;
        }
        ApiRepository.renameFansGroup(name).subscribe(new ResponseObserver<Object, Object>() {
            @Override
            public void onSuccess(Object data) {
                EventBus.getDefault().post(new EventBusMessage(56));
                finish();
            }

            @Override
            public void onFail(@Nullable FailResponse<Object> failResponse) {
                // A failure that carries no response shows nothing; the screen simply stays open
                // for another try.
                if (failResponse != null) {
                    ToastUtils.showMessage(RenameFansActivity.this, failResponse.getMessage());
                }
            }
        });
    }
}
