/*
 * Binds a list of GiftsBean rows to item_gift cells and tracks one selected position, mirrored in
 * each gift's check flag. A tap asks the listener first. Only a true answer clears every flag,
 * marks the tapped gift and redraws the whole list. setList and clearSelection change state
 * without notifying, so the caller must refresh the view after them.
 */
package com.qz.video.mvp.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.air.combine.R;
import com.furo.network.bean.GiftsBean;

import java.util.ArrayList;
import java.util.List;

import lib.common.utils.image.loader.ImageLoaderUtils;

/**
 * The gifts of a tab: picture, name and cost. A tapped gift becomes the selected one
 * ({@link #selectedPosition}) only when the listener accepts it.
 */
public class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.Holder> {

    public interface GiftSelectListener {
        /** @return whether the gift may be selected */
        boolean onGiftSelected(GiftsBean gift);
    }

    /**
     * -1 means nothing is selected. The field is public, so callers can read or set it directly.
     */
    public int selectedPosition = -1;
    private List<GiftsBean> list = new ArrayList<>();
    private GiftSelectListener giftSelectListener;

    public void setGiftSelectListener(GiftSelectListener giftSelectListener) {
        this.giftSelectListener = giftSelectListener;
    }

    /** A null list shows nothing. */
    public void setList(List<GiftsBean> list) {
        // The given list is kept by reference, so later changes to it show up on the next bind. A
        // null list becomes an empty one.
        this.list = list == null ? new ArrayList<>() : list;
    }

    public List<GiftsBean> getList() {
        return list;
    }

    public void clearSelection() {
        selectedPosition = -1;
        for (GiftsBean gift : list) {
            gift.setCheck(false);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GiftsBean gift = list.get(position);
        ImageLoaderUtils.loadImage(holder.pic, gift.getPic(), R.drawable.gift_pic_placeholder);
        holder.name.setText(gift.getName());
        holder.cost.setText(String.valueOf(gift.getCost()));
        // Only the selected cell gets the translucent white tint, alpha 0x33 out of 0xFF. All
        // other cells are reset to transparent, because a recycled cell keeps its old background.
        holder.itemView.setBackgroundColor(position == selectedPosition ? 0x33FFFFFF : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, because the bound position can be stale after
            // the list changes. NO_POSITION means the cell is being removed.
            int at = holder.getAdapterPosition();
            // A missing listener counts as a refusal, so without one nothing can be selected.
            if (at == RecyclerView.NO_POSITION || giftSelectListener == null
                    || !giftSelectListener.onGiftSelected(list.get(at))) {
                return;
            }
            // Clearing first keeps at most one gift checked. notifyDataSetChanged then rebinds
            // every cell, so the old tint disappears.
            clearSelection();
            selectedPosition = at;
            list.get(at).setCheck(true);
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView pic;
        final TextView name;
        final TextView cost;

        Holder(View itemView) {
            super(itemView);
            pic = itemView.findViewById(R.id.iv_gift_pic);
            name = itemView.findViewById(R.id.tv_gift_name);
            cost = itemView.findViewById(R.id.tv_gift_cost);
        }
    }
}
