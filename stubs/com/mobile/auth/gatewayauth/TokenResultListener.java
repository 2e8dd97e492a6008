// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth, vendor AAR not
// served by any registry): receives the SDK's results as JSON strings that Gson reads into TokenRet.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
