/*
 * Lays out up to four video views in one row of equal-width tiles. The row is rebuilt in full on
 * each initViewContainer call from a uid-to-view map. The local user's view, when present, comes
 * first, and the rest follow in the map's iteration order until four tiles are filled. Each tile
 * keeps its uid, so getItem can map a position back to a user.
 */
package com.qz.video.live.solo.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The video views of a room side by side, the local user's first, at most four.
 */
public class GridVideoViewContainer extends LinearLayout {
    private static final int MAX_TILES = 4;

    /** A tile: the user and the view showing them. */
    public static class VideoItem {
        public final long uid;
        public final View view;

        VideoItem(long uid, View view) {
            this.uid = uid;
            this.view = view;
        }
    }

    private final List<VideoItem> items = new ArrayList<>();

    public GridVideoViewContainer(Context context) {
        super(context);
    }

    public GridVideoViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the views of [views] (uid to view), the one of [localUid] first. */
    public void initViewContainer(Context context, long localUid, Map<Long, View> views) {
        items.clear();
        View local = views.get(localUid);
        if (local != null) {
            items.add(new VideoItem(localUid, local));
        }
        for (Map.Entry<Long, View> e : views.entrySet()) {
            // The Long key is unboxed and compared by value with localUid. With one local and four
            // remote users, the local tile plus three remote tiles make four, and the last remote
            // user is left out.
            if (e.getKey() != localUid && items.size() < MAX_TILES) {
                items.add(new VideoItem(e.getKey(), e.getValue()));
            }
        }
        removeAllViews();
        for (VideoItem item : items) {
            // A view can have only one parent and addView throws otherwise, so each view is first
            // detached from any earlier container.
            if (item.view.getParent() instanceof ViewGroup) {
                ((ViewGroup) item.view.getParent()).removeView(item.view);
            }
            // A width of 0 with weight 1 splits the row evenly among the tiles.
            addView(item.view, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
    }

    public VideoItem getItem(int position) {
        return items.get(position);
    }
}
