/*
 * Binds device media entries, held by reference, into grid cells with a center-cropped picture
 * from the media path and a duration label. Glide.with(view) scopes each request to the screen
 * that holds the thumbnail view. The tap handler captures the bound entry and passes the entry
 * itself, not a position, to the listener.
 */
package com.qz.video.adapter_new;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.air.combine.R;
import com.bumptech.glide.Glide;
import com.qz.video.bean.SDCardMedia;

import java.util.List;

/**
 * A grid of device videos or images: each shows its picture (a video's first frame) and, for a
 * video, its length; a tap goes to the item click listener.
 */
public class SDCardMediaAdapter extends RecyclerView.Adapter<SDCardMediaAdapter.ViewHolder> {
    private final List<SDCardMedia> mediaList;
    private OnItemClickListener onItemClickListener;

    public SDCardMediaAdapter(List<SDCardMedia> mediaList) {
        this.mediaList = mediaList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sdcard_media, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final SDCardMedia media = mediaList.get(position);
        Glide.with(holder.thumb).load(media.mediaPath).centerCrop().into(holder.thumb);
        // The label shows only when mediaType is 1; its text is set on every bind anyway, so a row
        // that becomes visible again never shows an older value.
        holder.duration.setVisibility(media.mediaType == 1 ? View.VISIBLE : View.GONE);
        holder.duration.setText(media.videoDuration);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The listener is read when the tap happens, so one set after binding still
                // receives taps.
                onItemClickListener.onItemClick(media);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mediaList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView thumb;
        final TextView duration;

        ViewHolder(View itemView) {
            super(itemView);
            thumb = itemView.findViewById(R.id.iv_media_thumb);
            duration = itemView.findViewById(R.id.tv_media_duration);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(SDCardMedia media);
    }
}
