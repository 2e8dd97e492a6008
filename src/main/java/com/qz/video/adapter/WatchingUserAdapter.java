/*
 * Shows watcher avatars with a merge step that grows the list without duplicate names. addAll
 * walks each incoming user, drops one with no name or with the anchor's name, appends the rest
 * only when no listed user has the same name, then redraws everything. Taps go to an optional
 * listener with the row's current adapter position.
 */
package com.qz.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.air.combine.R;
import com.qz.video.bean.socket.WatchingUserEntity;
import com.qz.video.utils.PicLoadUtils;

import java.util.List;

/** The avatars of a room's watchers; the anchor [anchorName] is not listed. */
public class WatchingUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<WatchingUserEntity> users;
    private final String anchorName;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View itemView, int position);
    }

    public WatchingUserAdapter(Context context, List<WatchingUserEntity> users, String anchorName) {
        this.context = context;
        this.users = users;
        this.anchorName = anchorName;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /** Adds the users not listed yet (by name), leaving out the anchor. */
    public void addAll(List<WatchingUserEntity> more) {
        for (WatchingUserEntity user : more) {
            // A null name is skipped before equals is called on it, which also keeps the duplicate
            // scan below from failing on that user.
            if (user.getName() == null || user.getName().equals(anchorName)) {
                continue;
            }
            boolean listed = false;
            // The scan covers the whole list without stopping at a match; users appended earlier
            // in this same call are in the list too, so duplicates inside one batch collapse to
            // one.
            for (WatchingUserEntity u : users) {
                listed |= user.getName().equals(u.getName());
            }
            if (!listed) {
                users.add(user);
            }
        }
        // One full redraw after the merge, even when nothing was added.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_watching_user, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The inflated row's root view itself is cast to ImageView, so item_watching_user must
        // have an ImageView as its root.
        PicLoadUtils.loadImage(context, (ImageView) holder.itemView, users.get(position).getLogourl(), R.mipmap.zj_head_n_img);
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read when the tap happens, so it follows moves made after
                // binding.
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return users.size();
    }
}
