package com.furo.bridge.pay;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

/** Opens recharge over the given screen. */
public class RechargeNavigator {

    /** {@code fromRoom} tells that the recharge starts from inside a room. */
    public static void open(Activity activity, boolean fromRoom) {
        openRecharge(activity, fromRoom);
    }

    public static void openRecharge(Context context, boolean fromRoom) {
        if (context instanceof FragmentActivity && !((FragmentActivity) context).isFinishing()) {
            RechargePayDialog.Companion.show(((FragmentActivity) context).getSupportFragmentManager());
        }
    }
}
