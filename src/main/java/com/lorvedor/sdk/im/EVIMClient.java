/*
 * Hands IM code the Context stored by EVBaseNetworkClient.init, so it is null until init has run.
 */
package com.lorvedor.sdk.im;

import android.content.Context;

import com.lorvedor.sdk.network.EVBaseNetworkClient;

/** The app's IM client; it runs in the application's context, as the network client does. */
public class EVIMClient {
    public static Context getContext() {
        return EVBaseNetworkClient.getContext();
    }
}
