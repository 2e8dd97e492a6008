/*
 * Children from the layout file are the content; the loading and no-data views are built in code
 * on first use and appended as centred children. Every show method funnels into show(), which
 * compares each child with the two state views by identity, so content is any child that is not
 * one of them.
 */
package com.qz.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.air.combine.R;

/**
 * Wraps content views and shows, in their place, either a loading view or a no-data view (an
 * image above a hint text, ids state_layout_empty_img and state_layout_empty_hint).
 */
public class StateLayout extends FrameLayout {

    private View loadingView;
    private LinearLayout noDataView;
    private ImageView emptyImageView;
    private TextView emptyHintView;

    public StateLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showLoading() {
        // The progress bar is added once and reused; the show() call right after hides the content
        // it would otherwise cover.
        if (loadingView == null) {
            loadingView = new ProgressBar(getContext());
            addView(loadingView, new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        show(loadingView);
    }

    public void showEmpty() {
        show(getNoDataView());
    }

    public void showContent() {
        show(null);
    }

    public View getNoDataView() {
        if (noDataView == null) {
            noDataView = new LinearLayout(getContext());
            noDataView.setOrientation(LinearLayout.VERTICAL);
            noDataView.setGravity(Gravity.CENTER_HORIZONTAL);
            emptyImageView = new ImageView(getContext());
            emptyImageView.setId(R.id.state_layout_empty_img);
            noDataView.addView(emptyImageView);
            emptyHintView = new TextView(getContext());
            emptyHintView.setId(R.id.state_layout_empty_hint);
            noDataView.addView(emptyHintView);
            // Starts GONE so that building it, for example from setEmptyHintText, does not show it
            // over the content.
            noDataView.setVisibility(GONE);
            addView(noDataView, new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        return noDataView;
    }

    public void setEmptyHintText(String text) {
        // Called for its side effect: it creates emptyHintView, which is null until the no-data
        // view is first built.
        getNoDataView();
        emptyHintView.setText(text);
    }

    public void setEmptyImageRes(int resId) {
        getNoDataView();
        emptyImageView.setImageResource(resId);
    }

    /**
     * Shows the given state view, or the content views when it is null, and hides the rest.
     */
    private void show(View state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isStateView = child == loadingView || child == noDataView;
            // For showEmpty the no-data view is VISIBLE and the loading view and all content GONE;
            // for showContent (state null) both state views are GONE and every other child
            // VISIBLE.
            boolean visible = isStateView ? child == state : state == null;
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }
}
