/*
 * Builds a plain-text ACTION_SEND intent and opens the system chooser from the activity on top of
 * ActivityStack. show does the work, and showDialog only calls show. With no top activity nothing
 * is shown and no event is posted.
 */
package com.qz.video.dialog;

import android.app.Activity;
import android.content.Intent;

import com.qz.video.bean.event.ShareEvent;
import com.scqj.lib_base.lifecycle.ActivityStack;

import org.greenrobot.eventbus.EventBus;

/**
 * Shares a link with its title and description through the apps the device offers, from the
 * screen on top; once handed over, a ShareEvent is posted on EventBus. The picture (imageUrl) is
 * not sent: a text share carries none.
 */
public class ShareDialog {
    private final String imageUrl;
    private final String url;
    private final String title;
    private final String description;

    public ShareDialog(String imageUrl, String url, String title, String description) {
        this.imageUrl = imageUrl;
        this.url = url;
        this.title = title;
        this.description = description;
    }

    public void show() {
        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (activity == null) {
            return;
        }
        // The text joins title, description and url with newlines, so "Hi", "Look" and "u" give
        // "Hi\nLook\nu"; a null part appears as the text null.
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, title)
                .putExtra(Intent.EXTRA_TEXT, title + "\n" + description + "\n" + url);
        // The title also heads the chooser.
        activity.startActivity(Intent.createChooser(send, title));
        // Posted right after the chooser starts, before the user has picked an app or sent
        // anything.
        EventBus.getDefault().post(new ShareEvent());
    }

    public void showDialog() {
        show();
    }
}
