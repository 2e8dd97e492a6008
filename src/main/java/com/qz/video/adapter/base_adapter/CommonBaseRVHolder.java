/*
 * Caches view lookups per id in a SparseArray so repeated binds of a recycled row skip
 * findViewById, and offers helpers that do nothing when a view is missing.
 */
package com.qz.video.adapter.base_adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * A row of a CommonBaseRvAdapter, bound by its AdapterItem; it finds the row's views by id once.
 */
public class CommonBaseRVHolder<T> extends RecyclerView.ViewHolder {
    /**
     * The AdapterItem that made this row; CommonBaseRvAdapter calls its onBindData through this
     * field.
     */
    final AdapterItem<T> item;
    private final SparseArray<View> views = new SparseArray<>();

    public CommonBaseRVHolder(@NonNull View itemView, AdapterItem<T> item) {
        super(itemView);
        this.item = item;
    }

    /** The row's view with this id, or null. */
    public View findView(@IdRes int id) {
        View view = views.get(id);
        if (view == null) {
            // A missing id is stored as null, which reads back as absent, so it is searched for
            // again on each call.
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }

    public void setVisibility(@IdRes int id, int visibility) {
        View view = findView(id);
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /** Loads the picture at url into the row's image view with this id. */
    public void setImage(@IdRes int id, String url) {
        View view = findView(id);
        // Anything other than an ImageView, including null, is ignored.
        if (view instanceof ImageView) {
            Glide.with(view).load(url).into((ImageView) view);
        }
    }
}
