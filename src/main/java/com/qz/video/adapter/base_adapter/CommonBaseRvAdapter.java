/*
 * Keeps its own copy of the items and builds each row from the AdapterItem that getAdapterItem
 * returns for its view type. onCreateViewHolder inflates that item's layout, wraps it with the
 * item in a holder and runs its one-time onBindView; onBindViewHolder then calls the same item's
 * onBindData and sets or clears the tap handler. getItemViewType is not overridden here, so every
 * row asks for type 0 unless a subclass overrides it.
 */
package com.qz.video.adapter.base_adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows are made and bound by AdapterItems, one for each view type.
 */
public abstract class CommonBaseRvAdapter<T> extends RecyclerView.Adapter<CommonBaseRVHolder<T>> {
    protected final Context context;
    private final List<T> data = new ArrayList<>();
    private OnItemClickListener<T> onItemClickListener;

    /** What a tap on a row does. */
    public interface OnItemClickListener<T> {
        void onItemClick(T item, int position);
    }

    public CommonBaseRvAdapter(Context context) {
        this.context = context;
    }

    public abstract AdapterItem<T> getAdapterItem(int viewType);

    /** Replaces the items shown. */
    public void setData(List<T> items) {
        // Clearing and refilling the owned list means later changes to the caller's list do not
        // reach the adapter; null leaves it empty.
        data.clear();
        if (items != null) {
            data.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        onItemClickListener = listener;
    }

    public List<T> getData() {
        return data;
    }

    @NonNull
    @Override
    public CommonBaseRVHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterItem<T> item = getAdapterItem(viewType);
        View view = LayoutInflater.from(context).inflate(item.getLayoutRes(), parent, false);
        CommonBaseRVHolder<T> holder = new CommonBaseRVHolder<>(view, item);
        item.onBindView(holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull CommonBaseRVHolder<T> holder, int position) {
        holder.item.onBindData(holder, data.get(position), position);
        // With no listener the handler is set to null, so a recycled row keeps no handler from an
        // earlier bind.
        holder.itemView.setOnClickListener(onItemClickListener == null ? null
                : v -> onItemClickListener.onItemClick(data.get(position), position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
