/*
 * Wraps LinearLayoutManager so that an IndexOutOfBoundsException thrown while laying out children
 * is printed and swallowed instead of ending the app. Both constructors only pass through.
 */
package com.qz.video.activity_new;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A LinearLayoutManager that survives a layout pass racing a data change: RecyclerView's
 * "Inconsistency detected" IndexOutOfBoundsException is dropped and the next pass lays out again.
 */
public class LinearLayoutManagerWrap extends LinearLayoutManager {

    public LinearLayoutManagerWrap(Context context) {
        super(context);
    }

    public LinearLayoutManagerWrap(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            // Only IndexOutOfBoundsException is caught; any other error from the layout still
            // propagates.
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
