/*
 * Shows the gift-sent string as a short toast on the given activity's context.
 */
package com.brivatix.common.util;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.air.combine.R;

/** The short notice that a gift was sent. */
public class SendGiftSuccessView {
    public static void show(FragmentActivity activity) {
        Toast.makeText(activity, R.string.gift_send_success, Toast.LENGTH_SHORT).show();
    }
}
