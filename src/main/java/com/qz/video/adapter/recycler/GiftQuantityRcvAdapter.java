/*
 * Shows each quantity string as the text of its own row, with CommonRcvAdapter supplying the count
 * and tap handling.
 */
package com.qz.video.adapter.recycler;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.air.combine.R;
import com.qz.video.adapter.base.recycler.CommonRcvAdapter;

import java.util.List;

/** The gift quantities one can pick, one per row. */
public class GiftQuantityRcvAdapter extends CommonRcvAdapter<String> {
    private final Context context;

    public GiftQuantityRcvAdapter(Context context, List<String> quantities) {
        super(quantities);
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_gift_quantity, parent, false)) {
        };
    }

    /**
     * The row's root view is cast to TextView, so item_gift_quantity must have a TextView as its
     * root; the string is shown unchanged.
     */
    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, String item, int position) {
        ((TextView) holder.itemView).setText(item);
    }
}
