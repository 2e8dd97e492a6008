/*
 * Binds PackageToolEntity rows into the same item_gift layout as the gift list, reusing its cost
 * text for the count: a number of 3 shows as x3. Unlike the gift list, a tap always selects the
 * cell and redraws all cells, and only then passes the position to the listener. No per-item flag
 * is kept. setList and clearSelection do not notify, so the caller must refresh.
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
import com.qz.video.bean.gift.PackageToolEntity;

import java.util.ArrayList;
import java.util.List;

import lib.common.utils.image.loader.ImageLoaderUtils;

/** The tools in the user's package: icon, name and the number owned; a tapped one is selected. */
public class PackageToolAdapter extends RecyclerView.Adapter<PackageToolAdapter.Holder> {

    public interface ToolSelectListener {
        void onToolSelected(int position);
    }

    private List<PackageToolEntity> list = new ArrayList<>();
    private ToolSelectListener toolSelectListener;
    private int selectedPosition = -1;

    /**
     * The list is kept by reference. Null becomes an empty list, so getItemCount and getFirstTool
     * never see null.
     */
    public void setList(List<PackageToolEntity> list) {
        this.list = list == null ? new ArrayList<>() : list;
    }

    public void setToolSelectListener(ToolSelectListener toolSelectListener) {
        this.toolSelectListener = toolSelectListener;
    }

    public void clearSelection() {
        selectedPosition = -1;
    }

    /** The first tool, or null when the package is empty. */
    public PackageToolEntity getFirstTool() {
        // Returns the head of the list, whatever tool is currently selected.
        return list.isEmpty() ? null : list.get(0);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        PackageToolEntity tool = list.get(position);
        ImageLoaderUtils.loadImage(holder.icon, tool.getIcon_url(), R.drawable.gift_pic_placeholder);
        holder.name.setText(tool.getTool_name());
        holder.number.setText("x" + tool.getNumber());
        // A recycled cell keeps its background, so every bind sets it, tinted for the selected
        // position only.
        holder.itemView.setBackgroundColor(position == selectedPosition ? 0x33FFFFFF : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time, because the bound position can be stale.
            // NO_POSITION means the cell is leaving.
            int at = holder.getAdapterPosition();
            if (at == RecyclerView.NO_POSITION) {
                return;
            }
            // The selection changes before the listener runs, so the tool is already highlighted
            // when it is told. The listener gets a position, not the entity, and must look the
            // tool up itself.
            selectedPosition = at;
            notifyDataSetChanged();
            if (toolSelectListener != null) {
                toolSelectListener.onToolSelected(at);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;
        final TextView number;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_gift_pic);
            name = itemView.findViewById(R.id.tv_gift_name);
            number = itemView.findViewById(R.id.tv_gift_cost);
        }
    }
}
