// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth, vendor AAR not
// served by any registry). No carrier gateway here: the "SIM" number is what
// setStandInPhoneNumber set, and the token for it is "quick:" + that number (the backend stand-in
// reads it that way). Results reach the TokenResultListener as JSON strings, always posted to the
// main thread, as the SDK answers asynchronously.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.mobile.auth.gatewayauth.model.TokenRet;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PhoneNumberAuthHelper {
    private static PhoneNumberAuthHelper instance;
    private static String standInPhoneNumber;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Context context;
    private TokenResultListener listener;
    AuthUIControlClickListener uiClickListener;
    AuthUIConfig uiConfig;
    final Map<String, AuthRegisterViewConfig> viewConfigs = new LinkedHashMap<>();
    final List<AuthRegisterXmlConfig> xmlConfigs = new ArrayList<>();
    LoginAuthActivity page;

    private PhoneNumberAuthHelper() {
    }

    /**
     * Stand-in only (no such call in the SDK): the number of the SIM this device "has"; null means
     * no SIM, so checkEnvAvailable and getLoginToken fail with "600007". Set by tests before the
     * log-in screen opens.
     */
    public static void setStandInPhoneNumber(String phoneNumber) {
        standInPhoneNumber = phoneNumber;
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.context = context.getApplicationContext();
        instance.listener = listener;
        return instance;
    }

    static PhoneNumberAuthHelper current() {
        return instance;
    }

    /** The key is not checked: there is no gateway to present it to. */
    public void setAuthSDKInfo(String info) {
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        uiClickListener = listener;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void addAuthRegistViewConfig(String viewId, AuthRegisterViewConfig config) {
        viewConfigs.put(viewId, config);
    }

    public void removeAuthRegisterViewConfig() {
        viewConfigs.clear();
    }

    public void addAuthRegisterXmlConfig(AuthRegisterXmlConfig config) {
        xmlConfigs.add(config);
    }

    public void removeAuthRegisterXmlConfig() {
        xmlConfigs.clear();
    }

    /** "600024" when a number is set, else "600007" (no SIM). The type is not looked at. */
    public void checkEnvAvailable(int type) {
        if (standInPhoneNumber == null) {
            postFailed(new TokenRet("600007", "未检测到sim卡", null));
        } else {
            postSuccess(new TokenRet("600024", "终端支持认证", null));
        }
    }

    /**
     * Opens the auth page (which reports "600001" once shown), or fails with "600007" when no
     * number is set. The timeout is not used: nothing here waits on a network.
     */
    public void getLoginToken(Context context, int timeout) {
        if (standInPhoneNumber == null) {
            postFailed(new TokenRet("600007", "未检测到sim卡", null));
            return;
        }
        handler.post(() -> {
            Intent intent = new Intent(this.context, LoginAuthActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.context.startActivity(intent);
        });
    }

    /** Closes the auth page if it is open; does nothing otherwise. */
    public void quitLoginPage() {
        if (page != null) {
            page.finish();
            page = null;
        }
    }

    static String maskedNumber() {
        String number = standInPhoneNumber;
        // The mask is built here from the number set by setStandInPhoneNumber, whereas the SDK
        // gets the masked number from the carrier. For example, "13812345678" becomes "138" +
        // "****" + "5678". A number shorter than seven characters, or a null number, is returned
        // as it is.
        if (number == null || number.length() < 7) return number;
        return number.substring(0, 3) + "****" + number.substring(number.length() - 4);
    }

    static String token() {
        return "quick:" + standInPhoneNumber;
    }

    void postSuccess(TokenRet ret) {
        String json = new Gson().toJson(ret);
        handler.post(() -> {
            if (listener != null) listener.onTokenSuccess(json);
        });
    }

    void postFailed(TokenRet ret) {
        String json = new Gson().toJson(ret);
        handler.post(() -> {
            if (listener != null) listener.onTokenFailed(json);
        });
    }

    void uiClick(String code, Context context, String json) {
        if (uiClickListener != null) uiClickListener.onClick(code, context, json);
    }
}
