// Stand-in for the Aliyun phone-number auth SDK's auth page (com.mobile.auth.gatewayauth, vendor AAR
// not served by any registry). Shows the layouts from AuthRegisterXmlConfig (each delegate gets its
// inflated view), the masked number, a log-in button, the privacy checkbox and the views from
// AuthRegisterViewConfig. Views a test may look up by tag: "authsdk_number", "authsdk_login_btn",
// "authsdk_checkbox".
package com.mobile.auth.gatewayauth;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mobile.auth.gatewayauth.model.TokenRet;
import com.nirvana.tools.core.AppUtils;

public class LoginAuthActivity extends Activity {
    private PhoneNumberAuthHelper helper;
    private AuthUIConfig config;
    private CheckBox checkBox;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        helper = PhoneNumberAuthHelper.current();
        if (helper == null) {
            finish();
            return;
        }
        helper.page = this;
        config = helper.uiConfig != null ? helper.uiConfig : new AuthUIConfig.Builder().create();
        RelativeLayout root = new RelativeLayout(this);
        for (AuthRegisterXmlConfig xml : helper.xmlConfigs) {
            View view = LayoutInflater.from(this).inflate(xml.layoutId, root, false);
            root.addView(view, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            if (xml.delegate != null) xml.delegate.onViewCreated(view);
        }

        if (config.logoImgDrawable != null) {
            ImageView logo = new ImageView(this);
            logo.setImageDrawable(config.logoImgDrawable);
            logo.setScaleType(config.logoScaleType);
            root.addView(logo, centered(config.logoWidth, config.logoHeight, config.logoOffsetY));
        }
        if (config.sloganText != null) {
            TextView slogan = text(config.sloganText, config.sloganTextColor, config.sloganTextSizeDp);
            root.addView(slogan, centered(-1, -1, config.sloganOffsetY));
        }
        TextView number = text(PhoneNumberAuthHelper.maskedNumber(), config.numberColor, config.numberSizeDp);
        number.setTag("authsdk_number");
        root.addView(number, centered(-1, -1, config.numFieldOffsetY));

        Button login = new Button(this);
        login.setTag("authsdk_login_btn");
        login.setText(config.logBtnText);
        login.setTextColor(config.logBtnTextColor);
        login.setTextSize(TypedValue.COMPLEX_UNIT_DIP, config.logBtnTextSizeDp);
        int background = config.logBtnBackgroundPath == null ? 0
                : getResources().getIdentifier(config.logBtnBackgroundPath, "drawable", getPackageName());
        if (background != 0) login.setBackgroundResource(background);
        RelativeLayout.LayoutParams loginParams = centered(-1, config.logBtnHeight, config.logBtnOffsetY);
        loginParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        int side = AppUtils.dp2px(this, 30);
        loginParams.setMargins(side, loginParams.topMargin, side, 0);
        root.addView(login, loginParams);
        login.setOnClickListener(v -> onLoginClick());

        checkBox = new CheckBox(this);
        checkBox.setTag("authsdk_checkbox");
        checkBox.setChecked(config.privacyState);
        SpannableString privacy = new SpannableString(config.privacyBefore + config.appPrivacyOneName + config.appPrivacyTwoName);
        privacy.setSpan(new ForegroundColorSpan(config.privacyProtocolColor), config.privacyBefore.length(), privacy.length(), 0);
        checkBox.setText(privacy);
        checkBox.setTextColor(config.privacyBaseColor);
        checkBox.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        checkBox.setVisibility(config.checkboxHidden ? View.GONE : View.VISIBLE);
        checkBox.setOnCheckedChangeListener((button, isChecked) ->
                helper.uiClick("700003", this, "{\"isChecked\":" + isChecked + "}"));
        RelativeLayout.LayoutParams privacyParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        privacyParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        privacyParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        privacyParams.bottomMargin = AppUtils.dp2px(this, config.privacyOffsetY_B);
        root.addView(checkBox, privacyParams);

        for (AuthRegisterViewConfig custom : helper.viewConfigs.values()) {
            if (custom.view == null) continue;
            if (custom.view.getParent() instanceof ViewGroup) {
                ((ViewGroup) custom.view.getParent()).removeView(custom.view);
            }
            root.addView(custom.view);
            if (custom.customInterface != null) {
                custom.view.setOnClickListener(v -> custom.customInterface.onClick(this));
            }
        }
        setContentView(root);
        helper.postSuccess(new TokenRet("600001", "唤起授权页成功", null));
    }

    /**
     * Reports "700002" with the checkbox state; a checked box answers "600000" with the token. An
     * unchecked box asks first when the privacy alert is on (and logs in on agreement when
     * auto-login is on); otherwise nothing more happens.
     */
    private void onLoginClick() {
        boolean checked = checkBox.getVisibility() != View.VISIBLE || checkBox.isChecked();
        helper.uiClick("700002", this, "{\"isChecked\":" + checked + "}");
        if (checked) {
            helper.postSuccess(new TokenRet("600000", "获取token成功", PhoneNumberAuthHelper.token()));
        } else if (config.privacyAlertIsNeedShow) {
            new AlertDialog.Builder(this)
                    .setMessage(checkBox.getText())
                    .setNegativeButton(android.R.string.cancel, null)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        checkBox.setChecked(true);
                        if (config.privacyAlertIsNeedAutoLogin) onLoginClick();
                    })
                    .show();
        }
    }

    /** Back cancels: "700000" to the UI click listener and as a failure, then the page closes. */
    @Override
    public void onBackPressed() {
        helper.uiClick("700000", this, null);
        helper.postFailed(new TokenRet("700000", "用户取消登录", null));
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (helper != null && helper.page == this) helper.page = null;
    }

    private TextView text(CharSequence text, int color, int sizeDp) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, sizeDp);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /** Horizontally centred at offsetY dp from the top; a size of -1 means wrap content. */
    private RelativeLayout.LayoutParams centered(int widthDp, int heightDp, int offsetYDp) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                widthDp < 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : AppUtils.dp2px(this, widthDp),
                heightDp < 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : AppUtils.dp2px(this, heightDp));
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.topMargin = AppUtils.dp2px(this, offsetYDp);
        return params;
    }
}
