/*
 * Adds nothing to AppCompatImageView except the two-argument constructor that layout inflation
 * calls.
 */
package com.lorvedor.sdk.viewlibrary.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The anchor avatar of the watcher head.
 */
public class UserPhotoView extends AppCompatImageView {

    public UserPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
