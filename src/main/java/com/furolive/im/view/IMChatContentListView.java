/*
 * Only the XML-inflation constructor exists, so the view must come from a layout, not from a
 * single-Context new.
 */
package com.furolive.im.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The message list of the IM chat screen.
 */
public class IMChatContentListView extends RecyclerView {

    public IMChatContentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
