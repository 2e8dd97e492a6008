/*
 * Binds fan-club members, held by reference from the caller, into rows of avatar and nickname
 * using the guard-list row layout. A stealth member shows the fixed mystery-man picture and name
 * in place of their own; others load their logo URL through Glide.
 */
package com.qz.video.adapter_new;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.air.combine.R;
import com.bumptech.glide.Glide;
import com.qz.video.bean.MineFansGroupEntity;
import com.qz.video.view.MyUserPhoto;

import java.util.List;

/** The members of a fan club: avatar and nickname, the mystery man for a stealth member. */
public class FansGroupRvAdapter extends RecyclerView.Adapter<FansGroupRvAdapter.Holder> {
    private final Context context;
    private final List<MineFansGroupEntity> items;

    public FansGroupRvAdapter(Context context, List<MineFansGroupEntity> items) {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_guard_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        MineFansGroupEntity entity = items.get(position);
        // Both branches set the avatar and the name, so a recycled row never keeps the previous
        // member's picture or text.
        if (entity.getStealth()) {
            holder.avatar.setImageResource(R.drawable.ic_mystery_man);
            holder.name.setText(R.string.mystery_man);
        } else {
            // The default head serves as the placeholder while loading and as the error image if
            // the load fails.
            Glide.with(context).load(entity.getLogoUrl()).placeholder(R.mipmap.zj_head_n_img)
                    .error(R.mipmap.zj_head_n_img).into(holder.avatar);
            holder.name.setText(entity.getNickname());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final MyUserPhoto avatar;
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_guard_avatar);
            name = itemView.findViewById(R.id.tv_guard_name);
        }
    }
}
