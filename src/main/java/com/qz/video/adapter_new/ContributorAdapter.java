/*
 * Binds ranking entries into rows of place, avatar, nickname, score and a spike button, and routes
 * taps to up to three listeners. For each row, stealth decides the avatar and name, while
 * spikeHidden, whether the user is the signed-in one, and stealth together decide if the spike
 * button replaces the place number. A spike tap calls ItemClickListener.onClick and then
 * OnSpikeClickListener, each when set; a row tap goes to OnItemClickListener with the current
 * position. setData swaps the list reference and redraws, and every spike setter redraws through
 * setSpikeHidden.
 */
package com.qz.video.adapter_new;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.air.combine.R;
import com.bumptech.glide.Glide;
import com.qz.video.app.YZBApplication;
import com.qz.video.mvp.bean.ContributorListBean;
import com.qz.video.mvp.bean.ContributorUser;
import com.qz.video.view.MyUserPhoto;

import java.util.List;

/**
 * The rows of a contributor ranking: place, avatar, nickname (the mystery man for a stealth
 * contributor) and score. With spikes shown, a row of another visible user carries a spike button
 * instead of its place number.
 */
public class ContributorAdapter extends RecyclerView.Adapter<ContributorAdapter.Holder> {

    /** A spike asked for on a row; screens override one of the two names. */
    public interface ItemClickListener {
        /**
         * Forwards to onItemClick by default, so a screen may override either method and still be
         * called from a spike tap.
         */
        default void onClick(ContributorListBean bean) {
            onItemClick(bean);
        }

        /**
         * Empty by default, so an implementation that overrides neither method does nothing.
         */
        default void onItemClick(ContributorListBean bean) {
        }
    }

    /** A row tapped, by position. */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    /** A spike asked for on a row. */
    public interface OnSpikeClickListener {
        void onSpikeClick(ContributorListBean bean);
    }

    private final Context context;
    /**
     * Not final: setData replaces it with the caller's list, kept by reference.
     */
    private List<ContributorListBean> items;
    private ItemClickListener itemClickListener;
    private OnItemClickListener onItemClickListener;
    private OnSpikeClickListener onSpikeClickListener;
    /** Rows show their place number, not the spike button. */
    private boolean spikeHidden;
    private int tabType;

    public ContributorAdapter(Context context, List<ContributorListBean> items) {
        this.context = context;
        this.items = items;
    }

    public void setItemClickListener(ItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnSpikeClickListener(OnSpikeClickListener listener) {
        onSpikeClickListener = listener;
    }

    /** True: rows show place numbers and no spike buttons. */
    public void setSpikeHidden(boolean hidden) {
        spikeHidden = hidden;
        notifyDataSetChanged();
    }

    public void setShowRankNumber(boolean show) {
        // Passes its argument straight through, so true here hides the spike buttons and shows
        // place numbers.
        setSpikeHidden(show);
    }

    public void setSpikeMode(boolean hidden) {
        // Same effect as setSpikeHidden with the same argument.
        setSpikeHidden(hidden);
    }

    /** The ranking type the rows belong to (1 day, 2 week, 3 year). */
    public void setTabType(int tabType) {
        this.tabType = tabType;
    }

    public void setData(List<ContributorListBean> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setList(List<ContributorListBean> items) {
        setData(items);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_contributor, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ContributorListBean bean = items.get(position);
        ContributorUser user = bean.getUser();
        holder.rank.setText(String.valueOf(bean.getIndex()));
        holder.score.setText(String.valueOf(bean.getRiceRoll()));
        // A null user shows an empty name and the default avatar, and is never treated as stealth.
        if (user != null && user.getStealth()) {
            holder.avatar.setImageResource(R.drawable.ic_mystery_man);
            holder.name.setText(R.string.mystery_man);
        } else {
            holder.name.setText(user == null ? "" : user.getNickname());
            // The default head is both placeholder and error image, so a null or failing URL ends
            // on it.
            Glide.with(context).load(user == null ? null : user.getLogoUrl()).placeholder(R.mipmap.zj_head_n_img)
                    .error(R.mipmap.zj_head_n_img).into(holder.avatar);
        }
        // TextUtils.equals treats two null names as equal.
        boolean self = user != null && TextUtils.equals(user.getName(), YZBApplication.getUser().getName());
        // Example: with spikes not hidden, a non-stealth user other than the signed-in one gets
        // the button; the signed-in user, a stealth user or a null user keeps the place number.
        boolean spike = !spikeHidden && user != null && !self && !user.getStealth();
        holder.spike.setVisibility(spike ? View.VISIBLE : View.GONE);
        // INVISIBLE still takes up its space in the layout, while the spike button uses GONE and
        // frees its space.
        holder.rank.setVisibility(spike ? View.INVISIBLE : View.VISIBLE);
        // Both listeners fire, ItemClickListener first, with the bean captured at bind time.
        holder.spike.setOnClickListener(v -> {
            if (itemClickListener != null) {
                itemClickListener.onClick(bean);
            }
            if (onSpikeClickListener != null) {
                onSpikeClickListener.onSpikeClick(bean);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            int at = holder.getAdapterPosition();
            if (onItemClickListener != null && at != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(at);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView rank;
        final MyUserPhoto avatar;
        final TextView name;
        final TextView score;
        final TextView spike;

        Holder(View itemView) {
            super(itemView);
            rank = itemView.findViewById(R.id.tv_contributor_index);
            avatar = itemView.findViewById(R.id.iv_contributor_avatar);
            name = itemView.findViewById(R.id.tv_contributor_name);
            score = itemView.findViewById(R.id.tv_contributor_score);
            spike = itemView.findViewById(R.id.tv_contributor_spike);
        }
    }
}
