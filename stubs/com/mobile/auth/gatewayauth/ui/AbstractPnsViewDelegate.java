// Stand-in for the Aliyun phone-number auth SDK (com.mobile.auth.gatewayauth.ui): gets the view
// inflated from the layout given by AuthRegisterXmlConfig once the auth page has made it.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
