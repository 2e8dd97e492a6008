/*
 * A plain View with the two-argument constructor that layout inflation calls; it draws nothing
 * beyond what View draws.
 */
package com.brivatix.resources.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The gift-count animation view of a chat or clip screen; its callers only show or hide it.
 */
public class GiftNumberAnimationView extends View {

    public GiftNumberAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
