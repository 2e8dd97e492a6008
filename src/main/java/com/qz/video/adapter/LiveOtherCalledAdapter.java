/*
 * Binds one-to-one call entries into rows of avatar, nickname and price on top of
 * CommonRcvAdapter, which owns the list, the item count and the tap listener. Each bind looks its
 * three views up by id again, since the holder is an anonymous subclass with no fields of its own.
 */
package com.qz.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.air.combine.R;
import com.furo.network.bean.OneToOneEntity;
import com.qz.video.adapter.base.recycler.CommonRcvAdapter;
import com.qz.video.utils.PicLoadUtils;

import java.util.List;

/** Other users one can call 1-to-1: avatar, nickname and price per minute. */
public class LiveOtherCalledAdapter extends CommonRcvAdapter<OneToOneEntity> {
    private final Context context;

    public LiveOtherCalledAdapter(Context context, List<OneToOneEntity> items) {
        super(items);
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_live_other_called, parent, false)) {
        };
    }

    @Override
    protected void onBindItem(RecyclerView.ViewHolder holder, OneToOneEntity item, int position) {
        // The avatar URL goes to PicLoadUtils together with the default chat drawable; the price
        // is written as String.valueOf of its value, with no unit or formatting added here.
        PicLoadUtils.loadImage(context, holder.itemView.findViewById(R.id.iv_head), item.getLogoUrl(),
                R.drawable.ic_solo_chat_default);
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(item.getNickname());
        ((TextView) holder.itemView.findViewById(R.id.tv_price)).setText(String.valueOf(item.getPrice()));
    }
}
