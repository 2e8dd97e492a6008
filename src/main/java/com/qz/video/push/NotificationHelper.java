/*
 * Creates the one notification channel, with id CHANNEL_ID and the app's name, for notifications
 * to be posted on.
 */
package com.qz.video.push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.air.combine.R;

/** The app's notification channel. */
public class NotificationHelper {
    public static final String CHANNEL_ID = "default";

    private static NotificationHelper instance;

    /**
     * The context is not used. The single instance is created on first call, and the lock keeps
     * two threads from each creating one.
     */
    public static synchronized NotificationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationHelper();
        }
        return instance;
    }

    /** Creates the channel notifications are posted on (API 26+); creating it again changes nothing. */
    public void createChannel(Context context) {
        // Below API 26 there are no channels, so nothing is done.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
    }
}
