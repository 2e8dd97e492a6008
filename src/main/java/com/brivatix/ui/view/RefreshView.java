/*
 * Fills in a header and a footer after inflation when the XML gave none, each of them a centred
 * "loading" text line.
 */
package com.brivatix.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.air.combine.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper;
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper;

/**
 * The pull-to-refresh and load-more layout of the app; its callers use SmartRefreshLayout as it
 * is. A layout that gives only the content gets a "loading" line as header and footer, so a
 * refresh or load-more can finish (and run while the view is hidden).
 */
public class RefreshView extends SmartRefreshLayout {

    public RefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        // super.onFinishInflate runs first, so header and footer views from the XML are registered
        // before the null checks.
        super.onFinishInflate();
        if (getRefreshHeader() == null) {
            setRefreshHeader(new RefreshHeaderWrapper(loadingLine()));
        }
        if (getRefreshFooter() == null) {
            setRefreshFooter(new RefreshFooterWrapper(loadingLine()));
        }
    }

    /**
     * Makes a new TextView on each call, since one view cannot be both the header and the footer.
     */
    private TextView loadingLine() {
        TextView line = new TextView(getContext());
        line.setText(R.string.loading_data);
        line.setTextColor(ContextCompat.getColor(getContext(), R.color.color_9));
        line.setGravity(Gravity.CENTER);
        // 12 dp: at density 3, 36 pixels above and below the text.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        line.setPadding(0, padding, 0, padding);
        return line;
    }
}
