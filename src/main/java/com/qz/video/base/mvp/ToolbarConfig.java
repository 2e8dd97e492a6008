/*
 * Carries the text, colour resource and weight that EmptyActivity.setToolbarRight applies to its
 * right button; all are fixed once built.
 */
package com.qz.video.base.mvp;

import androidx.annotation.ColorRes;

/**
 * The text button on the right of EmptyActivity's toolbar: its text, colour and weight.
 */
public class ToolbarConfig {
    public final boolean bold;
    public final String text;
    /**
     * A resource id, not a colour value; EmptyActivity resolves it with ContextCompat.
     */
    @ColorRes
    public final int textColorRes;

    public ToolbarConfig(boolean bold, String text, @ColorRes int textColorRes) {
        this.bold = bold;
        this.text = text;
        this.textColorRes = textColorRes;
    }
}
