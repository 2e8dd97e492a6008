/*
 * Base adapter that keeps the caller's item list by reference, counts it, and sets a tap handler
 * on every bind before handing the item to the subclass. The listener field is read when a tap
 * happens, so a listener set after rows are bound still takes effect.
 */
package com.qz.video.adapter.base.recycler;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A RecyclerView adapter over a list of items whose rows report taps to an
 * {@link OnItemClickListener}. Subclasses make the rows and fill them in {@link #onBindItem}.
 */
public abstract class CommonRcvAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<T> items;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    protected CommonRcvAdapter(List<T> items) {
        this.items = items;
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return items == null ? 0 : items.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            int adapterPosition = holder.getAdapterPosition();
            // A row that is being removed or not yet laid out reports NO_POSITION, and such taps
            // are dropped.
            if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(v, adapterPosition);
            }
        });
        // The click handler is set before onBindItem, so a subclass that sets its own on itemView
        // replaces it.
        onBindItem(holder, items.get(position), position);
    }

    protected abstract void onBindItem(RecyclerView.ViewHolder holder, T item, int position);
}
