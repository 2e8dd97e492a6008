// Stand-in for XTabLayout (com.androidkun:XTabLayout, not served by the registry): the tab strip
// of the vip centre layout, which the app's code only places there.
package com.androidkun.xtablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class XTabLayout extends HorizontalScrollView {

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
