/*
 * Defines a row type for CommonBaseRvAdapter: onBindView runs once when the holder is made,
 * onBindData on every bind, and getLayoutRes gives the layout to inflate.
 */
package com.qz.video.adapter.base_adapter;

import androidx.annotation.LayoutRes;

/**
 * One kind of row of a CommonBaseRvAdapter: its layout, the one-time set-up of a new row and the
 * binding of an item to a row.
 */
public interface AdapterItem<T> {

    void onBindData(CommonBaseRVHolder<T> holder, T data, int position);

    void onBindView(CommonBaseRVHolder<T> holder);

    @LayoutRes
    int getLayoutRes();
}
