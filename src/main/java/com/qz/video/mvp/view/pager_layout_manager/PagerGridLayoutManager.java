/*
 * Keeps one scroll offset along the paging axis and places every item from it. itemRect() finds an
 * item's cell in its page and shifts it by the page start minus the offset. fill() binds only the
 * items whose cells meet the view. Scrolling moves the offset, clamped between the first and last
 * page starts, and refills. Layout and the end of a scroll both report the nearest page when it
 * changes. It implements ScrollVectorProvider because SnapHelper snaps flings only for layout
 * managers that do.
 */
package com.qz.video.mvp.view.pager_layout_manager;

import android.graphics.PointF;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Lays items out in pages of rows x columns, filled row by row, the pages side by side
 * (HORIZONTAL) or one under the other (VERTICAL). Tells its PageCallback the page count and the
 * page settled on.
 */
public class PagerGridLayoutManager extends RecyclerView.LayoutManager
        implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    public static final int VERTICAL = 0;
    public static final int HORIZONTAL = 1;

    public interface PageCallback {
        void onPageSelected(int pageIndex);

        void onPageCountChanged(int pageCount);
    }

    private final int rows;
    private final int columns;
    private final int orientation;
    private final int onePageSize;
    private int offset;
    /**
     * -1 until the first layout, so that layout always reports a count, 0 included. currentPage
     * starts at -1 for the same reason, so the first page is reported.
     */
    private int pageCount = -1;
    private int currentPage = -1;
    private PageCallback pageCallback;
    private RecyclerView recyclerView;

    public PagerGridLayoutManager(int rows, int columns, int orientation) {
        this.rows = rows;
        this.columns = columns;
        this.orientation = orientation;
        this.onePageSize = rows * columns;
    }

    public void setPageCallback(PageCallback pageCallback) {
        this.pageCallback = pageCallback;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        recyclerView = view;
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    private int pageLength() {
        return orientation == HORIZONTAL ? getWidth() - getPaddingLeft() - getPaddingRight()
                : getHeight() - getPaddingTop() - getPaddingBottom();
    }

    /**
     * The offset of the last page's start; 0 when there is one page or none.
     */
    private int maxOffset() {
        return Math.max(0, (pageCount - 1) * pageLength());
    }

    /** The offset at which the page of that item starts. */
    int pageOffsetOf(int position) {
        // With 8 items a page and pages 1000 px long, item 13 is on page 1, which starts at 1000.
        return position / onePageSize * pageLength();
    }

    int getOffset() {
        return offset;
    }

    int getOnePageSize() {
        return onePageSize;
    }

    private Rect itemRect(int position) {
        // In both orientations, cells split the padded area by columns and rows, and a page's
        // items fill them row by row.
        int itemWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / columns;
        int itemHeight = (getHeight() - getPaddingTop() - getPaddingBottom()) / rows;
        // With 4 columns, item 13 has index 5 in its page: column 1, row 1.
        int index = position % onePageSize;
        int left = getPaddingLeft() + index % columns * itemWidth;
        int top = getPaddingTop() + index / columns * itemHeight;
        if (orientation == HORIZONTAL) {
            left += pageOffsetOf(position) - offset;
        } else {
            top += pageOffsetOf(position) - offset;
        }
        return new Rect(left, top, left + itemWidth, top + itemHeight);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.isPreLayout()) {
            return;
        }
        // Ceiling division: 17 items at 8 a page gives 3 pages.
        int count = (getItemCount() + onePageSize - 1) / onePageSize;
        if (count != pageCount) {
            pageCount = count;
            if (pageCallback != null) {
                pageCallback.onPageCountChanged(count);
            }
        }
        // Pulls the offset back when removed items or a smaller view leave the last page nearer
        // than before.
        offset = Math.min(offset, maxOffset());
        fill(recycler);
        selectPageAtOffset();
    }

    private void fill(RecyclerView.Recycler recycler) {
        // Every pass detaches all children and lays them out afresh, and the loop checks every
        // item, not just those near the offset.
        detachAndScrapAttachedViews(recycler);
        Rect visible = new Rect(0, 0, getWidth(), getHeight());
        for (int i = 0; i < getItemCount(); i++) {
            Rect r = itemRect(i);
            // Cells off the view are skipped. Only the current page is bound, plus its neighbour
            // while a scroll is under way.
            if (!Rect.intersects(visible, r)) {
                continue;
            }
            View child = recycler.getViewForPosition(i);
            addView(child);
            // Children are measured exactly to their cell, so their own layout params do not set
            // their size.
            child.measure(View.MeasureSpec.makeMeasureSpec(r.width(), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(r.height(), View.MeasureSpec.EXACTLY));
            layoutDecorated(child, r.left, r.top, r.right, r.bottom);
        }
        // Scrap left over belongs to items no longer visible and goes back to the pool. The list
        // is copied first because recycling a scrapped view takes it off that list.
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler) {
        // Gives back less than asked at either end. At offset 1900 with a max of 2000, dx 300
        // consumes 100, which tells RecyclerView the edge was hit.
        int target = Math.max(0, Math.min(offset + delta, maxOffset()));
        int consumed = target - offset;
        offset = target;
        fill(recycler);
        return consumed;
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dx, recycler);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return scrollBy(dy, recycler);
    }

    @Override
    public void onScrollStateChanged(int state) {
        // Pages are reported when scrolling stops, not while it runs.
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            selectPageAtOffset();
        }
    }

    private void selectPageAtOffset() {
        int length = pageLength();
        // Rounds to the nearest page: with 1000 px pages, offset 1400 is page 1 and 1600 is page
        // 2.
        int page = length > 0 ? Math.round(offset / (float) length) : 0;
        // Only a change is reported, and nothing while the list is empty.
        if (page != currentPage && pageCount > 0) {
            currentPage = page;
            if (pageCallback != null) {
                pageCallback.onPageSelected(page);
            }
        }
    }

    @Override
    public void scrollToPosition(int position) {
        // Goes to the page holding that item, always without animation.
        scrollToPage(position / onePageSize, false);
    }

    /** Goes to that page (clamped to the pages there are), animated if {@code smooth}. */
    public void scrollToPage(int page, boolean smooth) {
        int target = Math.max(0, Math.min(page * pageLength(), maxOffset()));
        // Animation needs the RecyclerView, which is known only once attached; before that the
        // page is jumped to.
        if (smooth && recyclerView != null) {
            int delta = target - offset;
            recyclerView.smoothScrollBy(orientation == HORIZONTAL ? delta : 0, orientation == HORIZONTAL ? 0 : delta);
        } else {
            offset = target;
            // The layout this requests applies the new offset and reports the page.
            requestLayout();
        }
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        // Only the sign matters: -1, 0 or 1 along the paging axis, pointing towards the target's
        // page.
        int direction = Integer.signum(pageOffsetOf(targetPosition) - offset);
        return orientation == HORIZONTAL ? new PointF(direction, 0) : new PointF(0, direction);
    }
}
