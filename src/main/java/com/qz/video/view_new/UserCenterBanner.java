/*
 * A FrameLayout with only the inflation constructor; it adds nothing beyond FrameLayout's
 * behaviour.
 */
package com.qz.video.view_new;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The FM cover banner of the user page head.
 */
public class UserCenterBanner extends FrameLayout {

    public UserCenterBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
