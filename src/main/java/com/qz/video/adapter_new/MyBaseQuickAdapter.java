/*
 * Makes BaseQuickAdapter concrete over one row layout; convert does nothing here, so rows stay as
 * inflated unless a subclass fills them.
 */
package com.qz.video.adapter_new;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/** BaseQuickAdapter over one row layout; subclasses fill each row in convert. */
public class MyBaseQuickAdapter<T, VH extends BaseViewHolder> extends BaseQuickAdapter<T, VH> {

    public MyBaseQuickAdapter(int layoutResId, List<T> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(VH holder, T item) {
    }
}
