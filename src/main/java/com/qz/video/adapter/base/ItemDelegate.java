/*
 * Declares the steps a delegate-driven row goes through: view lookup, a one-time view update, then
 * per-item binding, with the layout supplied by the delegate.
 */
package com.qz.video.adapter.base;

import android.view.View;

/**
 * One kind of list row: its layout, the lookup of its views, and the binding of an item.
 */
public interface ItemDelegate<T> {
    /** Finds the row's views in the inflated layout. */
    void bindViews(View itemView);

    /** Called after the views are bound, before the first item. */
    void onUpdateViews();

    int getLayoutResId();

    /** Shows [item], the row at [position]. */
    void handleData(T item, int position);
}
