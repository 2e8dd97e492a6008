/*
 * Makes the three SnapHelper decisions from the manager's offset and page starts. findSnapView()
 * picks a view on the nearest page. calculateDistanceToFinalSnap() gives the distance to that
 * page's start. findTargetSnapPosition() turns a fling into the first item of a page.
 */
package com.qz.video.mvp.view.pager_layout_manager;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

/** Makes a PagerGridLayoutManager list stop on whole pages; a fling moves one page. */
public class PagerGridSnapHelper extends SnapHelper {

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        // For a view on page 2, with 1000 px pages and offset 1700, the distance is 300 px
        // forward.
        int distance = manager.pageOffsetOf(manager.getPosition(targetView)) - manager.getOffset();
        return manager.canScrollHorizontally() ? new int[]{distance, 0} : new int[]{0, distance};
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        View best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < manager.getChildCount(); i++) {
            View child = manager.getChildAt(i);
            int distance = Math.abs(manager.pageOffsetOf(manager.getPosition(child)) - manager.getOffset());
            // All children of one page tie; the first one found wins, and any of them gives the
            // same distance.
            if (distance < bestDistance) {
                bestDistance = distance;
                best = child;
            }
        }
        return best;
    }

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        PagerGridLayoutManager manager = (PagerGridLayoutManager) layoutManager;
        // The start of page 1, which equals one page length.
        int pageLength = manager.pageOffsetOf(manager.getOnePageSize());
        if (pageLength <= 0 || manager.getItemCount() == 0) {
            return RecyclerView.NO_POSITION;
        }
        // the page that starts at or before the offset; a forward fling goes to the one after it
        int page = manager.getOffset() / pageLength;
        int velocity = manager.canScrollHorizontally() ? velocityX : velocityY;
        // With 20 items at 8 a page the last page is 2, so a forward fling from it stays there.
        int lastPage = (manager.getItemCount() - 1) / manager.getOnePageSize();
        // At offset 1400 with 1000 px pages and 8 items a page, a forward fling targets item 16;
        // no or backward velocity targets item 8.
        return Math.min(lastPage, velocity > 0 ? page + 1 : page) * manager.getOnePageSize();
    }
}
