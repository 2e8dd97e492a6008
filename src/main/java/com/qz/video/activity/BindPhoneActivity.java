/*
 * Two ViewModels drive the screen. SMSServiceViewModel sends the code and reports the SMS id that
 * the bind request must carry. UserAuthViewModel performs the bind. Both observers react only to
 * their success states, Sent and Bound; any other state is ignored here.
 */
package com.qz.video.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import com.air.combine.R;
import com.brivatix.ui.view.CodePhoneNumberInputView;
import com.furo.network.repository.enums.SMSType;
import com.qz.video.livedata.viewmodel.sms.SMSIntent;
import com.qz.video.livedata.viewmodel.sms.SMSIntentResult;
import com.qz.video.livedata.viewmodel.sms.SMSServiceViewModel;
import com.qz.video.livedata.viewmodel.user.UserAuthIntent;
import com.qz.video.livedata.viewmodel.user.UserAuthResult;
import com.qz.video.livedata.viewmodel.user.UserAuthViewModel;

/**
 * The bind-phone screen: a number, the SMS code sent to it, bind. Opened for a result, optionally
 * with the extras "extra_is_certification" (int) and "extra_is_certification_url" (String); once
 * bound it answers RESULT_OK with those extras and "extra_phone" (the bound "86_..." number).
 */
public class BindPhoneActivity extends AppCompatActivity {
    public static final String EXTRA_PHONE = "extra_phone";

    /**
     * Stays -1 until a Sent state arrives, so submitting before a code is sent passes -1; it is
     * not saved in the instance state.
     */
    private int smsId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_phone);
        CodePhoneNumberInputView telInput = findViewById(R.id.tel_input);
        EditText codeInput = findViewById(R.id.et_code);
        SMSServiceViewModel smsViewModel = new ViewModelProvider(this).get(SMSServiceViewModel.class);
        UserAuthViewModel authViewModel = new ViewModelProvider(this).get(UserAuthViewModel.class);
        // The country code and number are read on each click, so the code goes to whatever is
        // typed at that moment.
        findViewById(R.id.tv_get_code).setOnClickListener(v -> smsViewModel.sendIntent(new SMSIntent.SendSMSIntent(
                telInput.getCountryCode(), telInput.getPhone(), SMSType.BIND_PHONE)));
        smsViewModel.observeState(this, state -> {
            if (state instanceof SMSIntentResult.Sent) {
                // A later Sent replaces the id, so submit always carries the most recent one.
                smsId = ((SMSIntentResult.Sent) state).getResponse().getData().getSmsId();
                Toast.makeText(this, getString(R.string.verify_code_send) + telInput.getPhone(), Toast.LENGTH_SHORT).show();
            }
        });
        // Sends the account as countryCode_phone, so "86" and "12345" give "86_12345"; the code is
        // trimmed of surrounding spaces.
        findViewById(R.id.submit).setOnClickListener(v -> authViewModel.sendIntent(new UserAuthIntent.UserAuthBindIntent(
                "phone", telInput.getCountryCode() + "_" + telInput.getPhone(), smsId, codeInput.getText().toString().trim())));
        authViewModel.observeState(this, state -> {
            if (state instanceof UserAuthResult.Bound) {
                // putExtras(getIntent()) copies every extra the caller sent, so the caller gets
                // its own extras back beside EXTRA_PHONE.
                setResult(RESULT_OK, new Intent().putExtras(getIntent())
                        .putExtra(EXTRA_PHONE, ((UserAuthResult.Bound) state).getResponse().getData().getToken()));
                finish();
            }
        });
    }
}
