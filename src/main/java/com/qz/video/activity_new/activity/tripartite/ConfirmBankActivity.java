/*
 * Withdraws the user's full available balance to a bound bank card after SMS verification, and
 * also lets the user switch or unbind the card. loadData reads the card and the amount from the
 * launching Intent and finds the user's phone auth token. Tapping the code button sends an SMS to
 * that phone and stores the returned smsId, which submitCashOut later sends with the typed code,
 * the card id and the amount. The confirm button is enabled only while the agreement checkbox is
 * checked, and network callbacks check isFinishing before touching views.
 */
package com.qz.video.activity_new.activity.tripartite;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.legacy.widget.Space;

import butterknife.BindView;
import butterknife.OnClick;

import com.air.combine.R;
import com.lorvedor.module.livestudio.listener.ViewClickListener;
import com.lorvedor.sdk.network.observer.ListResponseObserver;
import com.lorvedor.sdk.network.observer.ResponseObserver;
import com.lorvedor.sdk.network.response.BaseResponse;
import com.lorvedor.sdk.network.response.FailResponse;
import com.brivatix.common.util.Logger;
import com.brivatix.common.util.SpanTextBuilder;
import com.brivatix.ui.dialog.CustomCenterDialog;
import com.furo.bridge.dialog.agentweb.WebViewBottomDialog;
import com.furo.network.AppConfig;
import com.furo.network.bean.BindBankInfoEntity;
import com.furo.network.bean.CashStatusEntity;
import com.furo.network.bean.SMSEntity;
import com.furo.network.repository.cashout.CashOutRepository;
import com.furo.network.repository.enums.SMSType;
import com.furo.network.repository.sms.SmsRepository;
import com.furo.network.response.UserAuthEntity;
import com.furo.network.response.UserInfoEntity;
import com.qz.video.activity_new.activity.profit.MyProfitNewActivity;
import com.qz.video.activity_new.base.BaseInjectActivity;
import com.qz.video.app.YZBApplication;
import com.qz.video.bean.eventbus.EventBusMessage;
import com.qz.video.utils.TokenSplitter;
import com.qz.video.utils.ToastUtils;
import com.qz.video.view.TimeButton;
import com.qz.video.view.gift.anim.AnimatorEndListener;

import core.net.api.config.ApiConfig;
import core.net.api.service.bank.BankApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConfirmBankActivity extends BaseInjectActivity {
    @BindView(R.id.verification_et)
    EditText verifyEt;
    @BindView(R.id.tv_common_title)
    AppCompatTextView commonTitle;
    @BindView(R.id.comfirm_btn)
    Button comfirmBtn;
    @BindView(R.id.toast_error_tv)
    TextView ErrorTv;
    @BindView(R.id.v_status_space)
    Space vStatusSpace;
    @BindView(R.id.new_time_btn)
    TimeButton verifyBtn;
    @BindView(R.id.blank_number_tv)
    TextView blankNumTv;
    @BindView(R.id.blank_name_tv)
    TextView blankNameTv;
    @BindView(R.id.cash_out_tv)
    TextView cashAmount;
    @BindView(R.id.toast_content)
    TextView successTv;
    /**
     * Id from the last successful SMS send; it stays 0 until a send succeeds, and submitCashOut
     * sends it whatever its value.
     */
    private int smsId;
    /**
     * Amount to withdraw, read from the launching Intent and shown divided by 100; it defaults to
     * 0 when the extra is absent.
     */
    private long availableAmount;
    /**
     * Replaced in loadData by the Intent extra and in onActivityResult by the card picked on the
     * change-card screen; a null extra closes the screen.
     */
    private BindBankInfoEntity bankInfo = new BindBankInfoEntity();
    /**
     * Static, so the 2000 ms SMS-button throttle in onViewClick spans every instance of this
     * activity in the process.
     */
    private static long lastClickTime;
    /**
     * Taken from the user's "phone" auth token; it stays null when none is found, and
     * requestSmsCode then asks the user to bind a phone.
     */
    private String maskedPhone;

    /**
     * 解绑银行卡
     */
    private void unbindBank() {
        // On success this returns to the profit screen; with CLEAR_TOP, if that screen is already
        // in the task, the activities above it, this one included, are closed.
        BankApi.unbindBankCard().subscribe(new ResponseObserver<Object, Object>() {
            @Override
            public void onSuccess(Object o) {
                Intent intent = new Intent(ConfirmBankActivity.this.mActivity, MyProfitNewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ConfirmBankActivity.this.startActivity(intent);
                Logger.toast(YZBApplication.getContext(), "解绑成功");
            }

            @Override
            public void onFail(@Nullable FailResponse<Object> response) {
                // A null response or an empty server message falls back to the fixed retry text.
                if (response == null || TextUtils.isEmpty(response.getMessage())) {
                    Logger.toast(YZBApplication.getContext(), "解绑失败，请稍后重试...");
                } else {
                    Logger.toast(YZBApplication.getContext(), response.getMessage());
                }
            }

            @Override
            public void onOtherError(@NonNull Throwable e) {
                Logger.toast(YZBApplication.getContext(), "解绑失败，请稍后重试...");
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_cash_out_new;
    }

    @Override
    protected void initViews() {
        setStatusHeight(vStatusSpace);
        initStatusBar();
        commonTitle.setText(R.string.tripartite_cash_out);

        verifyEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        CheckBox cbAgreeProtocol = findViewById(R.id.cb_agree_cancel_protocol);
        // The agreement checkbox gates the withdraw button through onAgreeChanged.
        cbAgreeProtocol.setOnCheckedChangeListener((button, checked) -> {
            onAgreeChanged(button, checked);
        });
        // Builds the agreement line: a grey lead-in with the app name, then a pink clickable title
        // that opens the partner agreement URL in a full-height bottom web dialog; nothing opens
        // when the configured URL is empty.
        SpanTextBuilder builder = new SpanTextBuilder();
        builder.append(String.format("我已经阅读并同意%s的", getString(R.string.app_name)), Color.parseColor("#ff999999"), null);
        builder.append("《零工经济合作伙伴协议》", Color.parseColor("#FF5382"), new Function0<Unit>() {
            @Nullable
            @Override
            public Unit invoke() {
                String entryCashUrl = AppConfig.getPartnerAgreementUrl();
                if (!TextUtils.isEmpty(entryCashUrl)) {
                    new WebViewBottomDialog.Builder(getSupportFragmentManager())
                            .setUrl(entryCashUrl)
                            .setHeightRatio(1)
                            .build()
                            .show();
                }
                return null;
            }
        });

        TextView cashOutPrivacyTv = findViewById(R.id.tv_cash_out_privacy);
        cashOutPrivacyTv.setText(builder.build());
        // LinkMovementMethod lets the clickable span receive taps, and the transparent highlight
        // hides the press colour.
        cashOutPrivacyTv.setMovementMethod(LinkMovementMethod.getInstance());
        cashOutPrivacyTv.setHighlightColor(Color.TRANSPARENT);

        // The unbind link only opens a confirmation dialog; unbindBank runs from its positive
        // button.
        findViewById(R.id.tv_unbound_bank_card).setOnClickListener(new ViewClickListener(this::showUnbindDialog));
    }

    @Override
    protected void loadData() {
        // The phone is looked up first so the SMS button works as soon as the screen shows.
        loadPhoneNumber(YZBApplication.getUserInfo());
        bankInfo = (BindBankInfoEntity) this.getIntent().getSerializableExtra("bank_info");
        availableAmount = this.getIntent().getLongExtra("available_amount", 0);
        if (bankInfo != null) {
            // Pattern #0.00 applied to the amount divided by 100.0: 12345 shows as 123.45 and 5
            // shows as 0.05.
            DecimalFormat df = new DecimalFormat("#0.00");
            cashAmount.setText(getResources().getString(R.string.crash_limit_amount) + df.format(availableAmount / 100.0));
            blankNameTv.setText(bankInfo.getOpenBankName());
            blankNumTv.setText(bankInfo.getDisplayBankNo());
        } else {
            // Without a card there is nothing to withdraw to, so the screen closes.
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 35 is the request code used when opening SaveBlankActivity in onViewClick; cancelled
        // results and other codes leave the card unchanged.
        if (35 == requestCode && Activity.RESULT_OK == resultCode) {
            bankInfo = (BindBankInfoEntity) data.getSerializableExtra("bank_info");
            blankNameTv.setText(bankInfo.getOpenBankName());
            blankNumTv.setText(bankInfo.getDisplayBankNo());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusMessage(EventBusMessage msg) {
        if (!isFinishing() && msg != null) {
            msg.getWhat();
        }
    }

    @OnClick({R.id.iv_common_back, R.id.changeBlank_rl, R.id.comfirm_btn, R.id.new_time_btn})
    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_common_back:
                this.finish();
                break;
            case R.id.changeBlank_rl: //更换银行卡
                // Passes the current card to the change screen; the chosen card comes back through
                // onActivityResult with code 35.
                startActivityForResult(new Intent(this, SaveBlankActivity.class).putExtra("extra_bank", bankInfo), 35);
                break;
            case R.id.comfirm_btn://提现
                submitCashOut();
                break;
            case R.id.new_time_btn:
                long currentTime = System.currentTimeMillis();
                // Taps within 2000 ms of the last accepted one are dropped: after an accepted tap
                // at 9000, a tap at 10000 is ignored and one at 11001 sends a code.
                if (currentTime - lastClickTime > 2000) {
                    lastClickTime = currentTime;
                    requestSmsCode();
                }
                break;
        }
    }


    /**
     * @description 账号提现
     **/
    private void submitCashOut() {
        showLoadingDialog(R.string.loading_data, false, true);
        // Sends the card id, the full amount, the smsId from the last code request and the trimmed
        // code; the call runs on the io scheduler and its result arrives on the main thread.
        CashOutRepository.cashOut(bankInfo.getId(), availableAmount, smsId, verifyEt.getText().toString().trim())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseObserver<CashStatusEntity, Object>() {
                    @Override
                    public void onSuccess(CashStatusEntity response) {
                        if (null != response && !isFinishing()) {
                            int status = response.getStatus();
                            String msg = response.getMessage();
                            // Status 1 means the withdrawal was accepted: open the success screen
                            // and close this one; any other status shows the server message for
                            // three seconds.
                            if (status == 1) {
                                Intent intent = new Intent(getApplicationContext(), SucCashOutActivity.class);
                                startActivity(intent);
                                finish();
                            } else {
                                ErrorTv.setText(msg);
                                showErrorTip(ErrorTv);
                            }
                        }
                    }

                    @Override
                    public void onFail(@Nullable FailResponse<Object> response) {
                        if (!isFinishing() && response != null) {
                            ErrorTv.setText(response.getMessage());
                            showErrorTip(ErrorTv);
                        }

                    }

                    @Override
                    public void onOtherError(@NonNull Throwable e) {
                        if (!isFinishing()) {
                            ToastUtils.showActivityToast(ConfirmBankActivity.this, R.string.msg_network_bad_check_retry);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The loading dialog is dismissed after every outcome, unless the screen
                        // is already closing.
                        if (!isFinishing()) {
                            dismissLoadingDialog();
                        }
                    }

                });

    }

    /**
     * @description 加载手机号
     **/
    private void loadPhoneNumber(UserInfoEntity entity) {
        if (null != entity) {
            List<UserAuthEntity> userAuthEntity = entity.getAuth();

            // Scans every auth entry; if several are of type phone, the last one wins.
            for (UserAuthEntity authEntity : userAuthEntity) {
                if ("phone".equals(authEntity.getType())) {
                    String[] info = TokenSplitter.split(authEntity.getToken());
                    // When the split token has more than one piece the second is used, otherwise
                    // the whole token.
                    maskedPhone = info.length > 1 ? info[1] : authEntity.getToken();
                }
            }
        }
    }

    private void onAgreeChanged(CompoundButton button, boolean isChecked) {
        comfirmBtn.setEnabled(isChecked);
    }

    /**
     * Returns Unit so it fits the dialog's positive-button callback; the dialog is dismissed
     * before the unbind request starts.
     */
    public Unit onUnbindConfirmed(CustomCenterDialog dialog) {
        dialog.dismiss();
        unbindBank();
        return null;
    }

    private void showUnbindDialog(View view) {
        new CustomCenterDialog.Builder(getSupportFragmentManager())
                .setMessage("确定要解绑吗？")
                .setNegativeButton("取消", null, dialog -> {
                    dialog.dismiss();
                    return null;
                })
                .setPositiveButton("确定", R.drawable.btn_cash_out_module_selector_enable_bg, this::onUnbindConfirmed)
                .build()
                .show();
    }

    /**
     * @description 获取验证码
     **/
    private void requestSmsCode() {
        // Without a bound phone there is no number to send a code to.
        if (maskedPhone == null) {
            ToastUtils.showToast(getApplicationContext(), R.string.dialog_title_bind_phone);
            return;
        }
        // The number sent is the default country code prefix followed by maskedPhone.
        SmsRepository.INSTANCE.sendSmsCode(null, ApiConfig.defaultCountryCodePrefix + maskedPhone, SMSType.WITHDRAWAL)
                .subscribe(new ListResponseObserver<SMSEntity>() {
                    @Override
                    public void onSuccess(@Nullable SMSEntity response) {
                        if (null != response && !isFinishing()) {
                            // Kept for the next submitCashOut.
                            smsId = response.getSmsId();
                            // Shows the first 3 characters, four stars, then everything from index
                            // 7 on: an 11-character value shows as its first 3, ****, and its last
                            // 4.
                            successTv.setText(getResources().getString(R.string.verify_code_send) + maskedPhone.substring(0, 3) + "****" + maskedPhone.substring(7));
                            successTv.setVisibility(View.VISIBLE);
                            // The countdown begins only after the send succeeded.
                            verifyBtn.startCountdown();
                        }
                    }

                    @Override
                    public void onFail(@Nullable BaseResponse<SMSEntity> response) {
                        if (!isFinishing() && response != null) {
                            String code = response.getCode();
                            // Only these two error codes give feedback; any other failure shows
                            // nothing.
                            if ("E_SMS_INTERVAL".equals(code)) {
                                ToastUtils.showToast(getApplicationContext(), R.string.msg_get_sms_duration_too_short);
                            } else if ("E_SMS_SERVICE".equals(code)) {
                                ToastUtils.showToast(getApplicationContext(), R.string.msg_server_exception_retry);
                            }
                        }
                    }

                    @Override
                    public void onOtherError(@NonNull Throwable e) {
                        if (!isFinishing()) {
                            ToastUtils.showActivityToast(ConfirmBankActivity.this, R.string.msg_network_bad_check_retry);
                            // Stops any running countdown and restores the button label so the
                            // user can request again.
                            verifyBtn.stopCountdown();
                            verifyBtn.setText(R.string.get_verification);
                        }
                    }

                });
    }

    /**
     * @description 显示3S动画后错误提示消失
     **/
    private void showErrorTip(View view) {
        view.setVisibility(View.VISIBLE);
        // The animator has no property values, so it only acts as a 3000 ms timer; when it ends
        // the view is hidden and its alpha is set back to fully opaque.
        ObjectAnimator anim = ObjectAnimator
                .ofPropertyValuesHolder(view);

        anim.addListener(new AnimatorEndListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setAlpha(1.0f);      // 1     不透明
                view.setVisibility(View.GONE);
            }
        });
        anim.setDuration(3000).start();
    }
}
