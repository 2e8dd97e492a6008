package com.brivatix.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * The pull-to-refresh and load-more layout of the app; its callers use SmartRefreshLayout as it
 * is.
 */
public class RefreshView extends SmartRefreshLayout {

    public RefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
