// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth, vendor AAR not
// served by any registry): the auth page's look. The stand-in page (LoginAuthActivity) honours the
// logo, slogan, number field, log-in button, checkbox/privacy line and privacy-alert settings (sizes
// and offsets in dp); the other setters are accepted and have no effect on it.
package com.mobile.auth.gatewayauth;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class AuthUIConfig {
    Drawable logoImgDrawable;
    int logoWidth = 60;
    int logoHeight = 60;
    int logoOffsetY = 80;
    ImageView.ScaleType logoScaleType = ImageView.ScaleType.FIT_CENTER;
    String sloganText;
    int sloganTextSizeDp = 16;
    int sloganOffsetY = 150;
    int sloganTextColor = Color.GRAY;
    int numberColor = Color.BLACK;
    int numberSizeDp = 24;
    int numFieldOffsetY = 200;
    int logBtnTextColor = Color.WHITE;
    String logBtnBackgroundPath;
    int logBtnOffsetY = 260;
    String logBtnText = "本机号码一键登录";
    int logBtnHeight = 45;
    int logBtnTextSizeDp = 16;
    boolean checkboxHidden;
    boolean privacyState;
    int privacyOffsetY_B = 30;
    String privacyBefore = "";
    String appPrivacyOneName = "";
    String appPrivacyTwoName = "";
    int privacyBaseColor = Color.GRAY;
    int privacyProtocolColor = Color.BLUE;
    boolean privacyAlertIsNeedShow = false;
    boolean privacyAlertIsNeedAutoLogin = false;

    private AuthUIConfig() {
    }

    public static class Builder {
        private final AuthUIConfig config = new AuthUIConfig();

        public Builder setLogoImgDrawable(Drawable logoImgDrawable) {
            config.logoImgDrawable = logoImgDrawable;
            return this;
        }

        public Builder setLogoWidth(int logoWidth) {
            config.logoWidth = logoWidth;
            return this;
        }

        public Builder setLogoHeight(int logoHeight) {
            config.logoHeight = logoHeight;
            return this;
        }

        public Builder setLogoOffsetY(int logoOffsetY) {
            config.logoOffsetY = logoOffsetY;
            return this;
        }

        public Builder setLogoScaleType(ImageView.ScaleType logoScaleType) {
            config.logoScaleType = logoScaleType;
            return this;
        }

        public Builder setSloganText(String sloganText) {
            config.sloganText = sloganText;
            return this;
        }

        public Builder setSloganTextSizeDp(int sloganTextSizeDp) {
            config.sloganTextSizeDp = sloganTextSizeDp;
            return this;
        }

        public Builder setSloganOffsetY(int sloganOffsetY) {
            config.sloganOffsetY = sloganOffsetY;
            return this;
        }

        public Builder setSloganTextColor(int sloganTextColor) {
            config.sloganTextColor = sloganTextColor;
            return this;
        }

        public Builder setNumberColor(int numberColor) {
            config.numberColor = numberColor;
            return this;
        }

        public Builder setNumberSizeDp(int numberSizeDp) {
            config.numberSizeDp = numberSizeDp;
            return this;
        }

        public Builder setNumFieldOffsetY(int numFieldOffsetY) {
            config.numFieldOffsetY = numFieldOffsetY;
            return this;
        }

        public Builder setLogBtnTextColor(int logBtnTextColor) {
            config.logBtnTextColor = logBtnTextColor;
            return this;
        }

        public Builder setLogBtnBackgroundPath(String logBtnBackgroundPath) {
            config.logBtnBackgroundPath = logBtnBackgroundPath;
            return this;
        }

        public Builder setLogBtnOffsetY(int logBtnOffsetY) {
            config.logBtnOffsetY = logBtnOffsetY;
            return this;
        }

        public Builder setLogBtnText(String logBtnText) {
            config.logBtnText = logBtnText;
            return this;
        }

        public Builder setLogBtnHeight(int logBtnHeight) {
            config.logBtnHeight = logBtnHeight;
            return this;
        }

        public Builder setLogBtnTextSizeDp(int logBtnTextSizeDp) {
            config.logBtnTextSizeDp = logBtnTextSizeDp;
            return this;
        }

        public Builder setCheckboxHidden(boolean checkboxHidden) {
            config.checkboxHidden = checkboxHidden;
            return this;
        }

        public Builder setPrivacyState(boolean privacyState) {
            config.privacyState = privacyState;
            return this;
        }

        public Builder setPrivacyOffsetY_B(int privacyOffsetY_B) {
            config.privacyOffsetY_B = privacyOffsetY_B;
            return this;
        }

        public Builder setPrivacyBefore(String privacyBefore) {
            config.privacyBefore = privacyBefore;
            return this;
        }

        /**
         * The URL argument is dropped here and in setAppPrivacyTwo, so in this stub the privacy
         * line shows each agreement's name with no link behind it. The Aliyun SDK keeps the URL
         * and opens that page when the name is tapped.
         */
        public Builder setAppPrivacyOne(String appPrivacyOneName, String appPrivacyOneUrl) {
            config.appPrivacyOneName = appPrivacyOneName;
            return this;
        }

        public Builder setAppPrivacyTwo(String appPrivacyTwoName, String appPrivacyTwoUrl) {
            config.appPrivacyTwoName = appPrivacyTwoName;
            return this;
        }

        public Builder setPrivacyAlertIsNeedShow(boolean privacyAlertIsNeedShow) {
            config.privacyAlertIsNeedShow = privacyAlertIsNeedShow;
            return this;
        }

        public Builder setPrivacyAlertIsNeedAutoLogin(boolean privacyAlertIsNeedAutoLogin) {
            config.privacyAlertIsNeedAutoLogin = privacyAlertIsNeedAutoLogin;
            return this;
        }

        public Builder setNavHidden(boolean navHidden) {
            return this;
        }

        public Builder setStatusBarColor(int statusBarColor) {
            return this;
        }

        public Builder setLightColor(boolean lightColor) {
            return this;
        }

        public Builder setStatusBarUIFlag(int statusBarUIFlag) {
            return this;
        }

        public Builder setLogBtnToastHidden(boolean logBtnToastHidden) {
            return this;
        }

        public Builder setSwitchAccHidden(boolean switchAccHidden) {
            return this;
        }

        public Builder setUncheckedImgPath(String uncheckedImgPath) {
            return this;
        }

        public Builder setCheckedImgPath(String checkedImgPath) {
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int protocolColor) {
            config.privacyBaseColor = baseColor;
            config.privacyProtocolColor = protocolColor;
            return this;
        }

        public Builder setVendorPrivacyPrefix(String vendorPrivacyPrefix) {
            return this;
        }

        public Builder setVendorPrivacySuffix(String vendorPrivacySuffix) {
            return this;
        }

        public Builder setProtocolAction(String protocolAction) {
            return this;
        }

        public Builder setPackageName(String packageName) {
            return this;
        }

        public Builder setWebNavColor(int webNavColor) {
            return this;
        }

        public Builder setWebNavTextColor(int webNavTextColor) {
            return this;
        }

        public Builder setWebNavReturnImgPath(String webNavReturnImgPath) {
            return this;
        }

        public Builder setPrivacyAlertAlignment(int privacyAlertAlignment) {
            return this;
        }

        public Builder setPrivacyAlertBackgroundColor(int privacyAlertBackgroundColor) {
            return this;
        }

        public Builder setPrivacyAlertCornerRadiusArray(int[] privacyAlertCornerRadiusArray) {
            return this;
        }

        public Builder setPrivacyAlertWidth(int privacyAlertWidth) {
            return this;
        }

        public Builder setPrivacyAlertHeight(int privacyAlertHeight) {
            return this;
        }

        public Builder setPrivacyAlertTitleTextSize(int privacyAlertTitleTextSize) {
            return this;
        }

        public Builder setPrivacyAlertTitleColor(int privacyAlertTitleColor) {
            return this;
        }

        public Builder setPrivacyAlertContentTextSize(int privacyAlertContentTextSize) {
            return this;
        }

        public Builder setPrivacyAlertContentColor(int privacyAlertContentColor) {
            return this;
        }

        public Builder setPrivacyAlertContentBaseColor(int privacyAlertContentBaseColor) {
            return this;
        }

        public Builder setPrivacyAlertContentHorizontalMargin(int privacyAlertContentHorizontalMargin) {
            return this;
        }

        public Builder setPrivacyAlertContentVerticalMargin(int privacyAlertContentVerticalMargin) {
            return this;
        }

        public Builder setPrivacyAlertBtnBackgroundImgPath(String privacyAlertBtnBackgroundImgPath) {
            return this;
        }

        public Builder setPrivacyAlertBtnTextColor(int privacyAlertBtnTextColor) {
            return this;
        }

        public Builder setPrivacyAlertBtnTextSize(int privacyAlertBtnTextSize) {
            return this;
        }

        public Builder setPrivacyAlertBtnHeigth(int privacyAlertBtnHeigth) {
            return this;
        }

        public Builder setPrivacyAlertBtnWidth(int privacyAlertBtnWidth) {
            return this;
        }

        public AuthUIConfig create() {
            return config;
        }
    }
}
