// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth): told of taps on the
// auth page's own controls, by code ("700000" back, "700002" log-in button with {"isChecked"},
// "700003" checkbox with {"isChecked"}), with the page as context.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface AuthUIControlClickListener {
    void onClick(String code, Context context, String jsonString);
}
