// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served by any registry): a row of titles
// from a CommonNavigatorAdapter, scrolling sideways, with the adapter's indicator drawn over them.
// A swipe keeps the current title at scrollPivotX of the width where the row allows it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
    private CommonNavigatorAdapter adapter;
    private HorizontalScrollView scrollView;
    private LinearLayout titleContainer;
    private IPagerIndicator indicator;
    private final List<PositionData> positions = new ArrayList<>();
    private float scrollPivotX = 0.5f;
    private int currentIndex;
    /** Pagers number their scroll states alike; 0 is idle. */
    private static final int SCROLL_STATE_IDLE = 0;
    private int scrollState = SCROLL_STATE_IDLE;

    public CommonNavigator(Context context) {
        super(context);
    }

    public void setScrollPivotX(float scrollPivotX) {
        this.scrollPivotX = scrollPivotX;
    }

    public void setAdapter(CommonNavigatorAdapter adapter) {
        this.adapter = adapter;
        build();
    }

    @Override
    public void onAttachToMagicIndicator() {
        build();
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
        build();
    }

    private int count() {
        return titleContainer == null ? 0 : titleContainer.getChildCount();
    }

    private void build() {
        removeAllViews();
        positions.clear();
        indicator = null;
        Context context = getContext();
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setFillViewport(true);
        FrameLayout content = new FrameLayout(context);
        titleContainer = new LinearLayout(context);
        titleContainer.setOrientation(LinearLayout.HORIZONTAL);
        content.addView(titleContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        if (adapter != null) {
            int total = adapter.getCount();
            for (int i = 0; i < total; i++) {
                IPagerTitleView title = adapter.getTitleView(context, i);
                if (title instanceof View) {
                    titleContainer.addView((View) title,
                            new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
                }
            }
            indicator = adapter.getIndicator(context);
            if (indicator instanceof View) {
                content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
        }
        scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Views added while the hierarchy is laid out miss that pass's measuring: lay out again after it.
        if (isInLayout()) post(this::requestLayout);
        if (currentIndex >= count()) currentIndex = Math.max(0, count() - 1);
        markSelected();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (titleContainer == null) return;
        positions.clear();
        for (int i = 0; i < titleContainer.getChildCount(); i++) {
            View child = titleContainer.getChildAt(i);
            PositionData data = new PositionData();
            data.mLeft = child.getLeft();
            data.mTop = child.getTop();
            data.mRight = child.getRight();
            data.mBottom = child.getBottom();
            positions.add(data);
        }
        if (indicator != null) indicator.onPositionDataProvide(positions);
        if (scrollState == SCROLL_STATE_IDLE) onPageScrolled(currentIndex, 0f, 0);
    }

    private void markSelected() {
        int total = count();
        for (int i = 0; i < total; i++) {
            IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
            if (i == currentIndex) {
                title.onSelected(i, total);
            } else {
                title.onDeselected(i, total);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int total = count();
        if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
        // Every call to onLeave and onEnter passes leftToRight as true, whichever way the swipe
        // goes; the library's navigator works out the real swipe direction before it calls them.
        if (position >= 0 && position < total) {
            ((IPagerTitleView) titleContainer.getChildAt(position)).onLeave(position, total, positionOffset, true);
            if (position + 1 < total) {
                ((IPagerTitleView) titleContainer.getChildAt(position + 1))
                        .onEnter(position + 1, total, positionOffset, true);
            }
        }
        if (position >= 0 && position < positions.size()) {
            PositionData current = positions.get(position);
            PositionData next = positions.get(Math.min(position + 1, positions.size() - 1));
            float center = current.horizontalCenter()
                    + (next.horizontalCenter() - current.horizontalCenter()) * positionOffset;
            scrollView.scrollTo((int) (center - getWidth() * scrollPivotX), 0);
        }
    }

    @Override
    public void onPageSelected(int position) {
        currentIndex = position;
        if (indicator != null) indicator.onPageSelected(position);
        markSelected();
        if (scrollState == SCROLL_STATE_IDLE) onPageScrolled(position, 0f, 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
        if (indicator != null) indicator.onPageScrollStateChanged(state);
    }
}
