/*
 * The constructor builds the image and text children in code, centred in a vertical line, and
 * hides the layout. showEmpty fills both children and shows the layout, and showState makes the
 * same call under another name. hide only sets GONE.
 */
package com.qz.video.view_new;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

/**
 * The empty (or failed) state of a list: an image over a line of text. Hidden until shown.
 */
public class EmptyLayout extends LinearLayout {
    private final ImageView imageView;
    private final TextView textView;

    public EmptyLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        addView(imageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Starts GONE so that, placed over a list in XML, it shows nothing until a show call.
        setVisibility(GONE);
    }

    /**
     * Keeps the image and text, which the next show call replaces.
     */
    public void hide() {
        setVisibility(GONE);
    }

    /** Shows [imageRes] over [text]. */
    public void showEmpty(@DrawableRes int imageRes, String text) {
        imageView.setImageResource(imageRes);
        textView.setText(text);
        setVisibility(VISIBLE);
    }

    public void showState(@DrawableRes int imageRes, String text) {
        showEmpty(imageRes, text);
    }
}
