/*
 * Binds GuardEntity rows of a caller-owned list into item_guard_list: name, avatar loaded by Glide
 * with a fallback head image, a tier title for guards, and a remove button for managers when the
 * viewer is the anchor. A remove tap calls ApiRepository.removeGuardManager. On success the entity
 * is deleted from the same list the caller passed in, the rows are redrawn, and the callback gets
 * the server's manager count. On failure the callback gets -1.
 */
package com.qz.video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.air.combine.R;
import com.bumptech.glide.Glide;
import com.lorvedor.sdk.network.observer.ResponseObserver;
import com.lorvedor.sdk.network.response.FailResponse;
import com.qz.video.bean.guard.GuardListEntityArray;
import com.qz.video.bean.guard.GuardManager;
import com.qz.video.utils.ToastUtils;
import com.qz.video.view.MyUserPhoto;

import java.util.List;

import data.web.base.callback.ResultCallback;
import data.web.base.http.api.ApiRepository;

/**
 * The rows of an anchor's guard list (type 1) or manager list (type 2): avatar, nickname and, for
 * a guard, the tier held. The anchor removes a manager from its row; the callback tells the
 * managers left (0 none, n) or -1 when the removal failed and the managers should be reloaded.
 */
public class GuardListAdapter extends RecyclerView.Adapter<GuardListAdapter.Holder> {
    /**
     * Indexed by tier minus one, so a tier of 2 shows life_guard.
     */
    private static final int[] TIER_TITLES = {R.string.silent_guard, R.string.life_guard, R.string.love_guard};

    private final Context context;
    /**
     * Not copied: removals below change the caller's list too.
     */
    private final List<GuardListEntityArray.GuardEntity> items;
    private final boolean isAnchor;
    private final ResultCallback<Integer> callback;

    public GuardListAdapter(Context context, List<GuardListEntityArray.GuardEntity> items, boolean isAnchor,
                            ResultCallback<Integer> callback) {
        this.context = context;
        this.items = items;
        this.isAnchor = isAnchor;
        this.callback = callback;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_guard_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GuardListEntityArray.GuardEntity entity = items.get(position);
        holder.name.setText(entity.getNickname());
        Glide.with(context).load(entity.getLogourl()).placeholder(R.mipmap.zj_head_n_img)
                .error(R.mipmap.zj_head_n_img).into(holder.avatar);
        int tier = entity.getGuardian_level();
        // Only type 1 entities in the range 1 to 3 get a title; a tier of 0 or 4, or any manager,
        // falls to the blank branch, which keeps the lookup inside the array.
        if (entity.getType() == 1 && tier >= 1 && tier <= 3) {
            holder.title.setText(TIER_TITLES[tier - 1]);
        } else {
            // Blanked explicitly because a recycled holder would otherwise keep a previous row's
            // title.
            holder.title.setText("");
        }
        boolean removable = isAnchor && entity.getType() == 2;
        holder.remove.setVisibility(removable ? View.VISIBLE : View.GONE);
        // The listener is cleared for rows that aren't removable, so a recycled holder can't
        // remove an entity it no longer shows.
        holder.remove.setOnClickListener(removable ? v -> removeManager(entity) : null);
    }

    private void removeManager(GuardListEntityArray.GuardEntity entity) {
        ApiRepository.removeGuardManager(entity.getName()).subscribe(new ResponseObserver<GuardManager, Object>() {
            @Override
            public void onSuccess(GuardManager data) {
                // Removes by object from the shared list; a full redraw follows because no
                // position is tracked.
                items.remove(entity);
                notifyDataSetChanged();
                // The count comes from the server's reply, not from the local list; a null
                // managers list counts as 0.
                callback.onResult(data.managers == null ? 0 : data.managers.size());
            }

            @Override
            public void onFail(@Nullable FailResponse<Object> failResponse) {
                // The toast needs a FailResponse; the -1 result is sent either way so the caller
                // can reload.
                if (failResponse != null) {
                    ToastUtils.showMessage(context, failResponse.getMessage());
                }
                callback.onResult(-1);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return items == null ? 0 : items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final MyUserPhoto avatar;
        final TextView name;
        final TextView title;
        final TextView remove;

        Holder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_guard_avatar);
            name = itemView.findViewById(R.id.tv_guard_name);
            title = itemView.findViewById(R.id.tv_guard_title);
            remove = itemView.findViewById(R.id.tv_guard_remove);
        }
    }
}
