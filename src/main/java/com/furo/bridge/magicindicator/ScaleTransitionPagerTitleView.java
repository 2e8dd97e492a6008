/*
 * A tab title that scales with the pager: full size when it is current, MIN_SCALE otherwise, and
 * in between in proportion to how far a swipe has gone. The base class blends the colour at the
 * same time.
 */
package com.furo.bridge.magicindicator;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

/**
 * A tab title that, besides blending its colour, grows to full size as it becomes the current
 * title and shrinks to {@link #MIN_SCALE} as it stops being it.
 */
public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {
    public static final float MIN_SCALE = 0.8f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
        // Starts small, so titles that have never been selected already match deselected ones.
        scale(MIN_SCALE);
    }

    private void scale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        scale(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        scale(MIN_SCALE);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // The scale falls linearly from 1 to MIN_SCALE; a leavePercent of 0.5 gives 0.9.
        scale(1f + (MIN_SCALE - 1f) * leavePercent);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // The mirror of onLeave: an enterPercent of 0.5 gives 0.9, so halfway through a swipe both
        // titles are the same size.
        scale(MIN_SCALE + (1f - MIN_SCALE) * enterPercent);
    }
}
