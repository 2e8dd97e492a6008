// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth): click callback of a
// custom view registered on the auth page; gets the page as context.
package com.mobile.auth.gatewayauth;

import android.content.Context;

public interface CustomInterface {
    void onClick(Context context);
}
