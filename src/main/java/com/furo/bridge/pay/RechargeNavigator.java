/*
 * Starts RechargeActivity from an activity, or from any context that wraps one.
 */
package com.furo.bridge.pay;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;

/** Opens recharge as a screen of its own, so it stays when the screen that asked finishes. */
public class RechargeNavigator {

    /** {@code fromRoom} tells that the recharge starts from inside a room. */
    public static void open(Activity activity, boolean fromRoom) {
        openRecharge(activity, fromRoom);
    }

    /** {@code context} may be an activity or wrap one (a dialog's context). */
    public static void openRecharge(Context context, boolean fromRoom) {
        // Unwraps layers such as a themed context until it reaches an activity, a context that
        // wraps nothing further, or one whose base context is null.
        while (!(context instanceof Activity) && context instanceof ContextWrapper
                && ((ContextWrapper) context).getBaseContext() != null) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        Intent intent = new Intent(context, RechargeActivity.class);
        // The platform requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
        // that is not an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
