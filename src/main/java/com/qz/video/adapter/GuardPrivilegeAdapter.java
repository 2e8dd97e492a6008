/*
 * Lists privilege rows, each an icon over a text, from a list kept by reference, not copied.
 * Binding reads each entity's fields and sets the row to 40% opacity when its flag is 1; any other
 * flag draws the row fully opaque.
 */
package com.qz.video.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.air.combine.R;
import com.qz.video.bean.guard.GuardPrivilegeEntity;

import java.util.List;

/**
 * The privileges of a guard or fan tier, icon over text; a privilege flagged 1 (not held yet) is
 * drawn faded.
 */
public class GuardPrivilegeAdapter extends RecyclerView.Adapter<GuardPrivilegeAdapter.Holder> {
    /**
     * The caller's own list object, so changes the caller makes show after a notify call.
     */
    private final List<GuardPrivilegeEntity> items;
    private int selectedLevel;

    public GuardPrivilegeAdapter(Activity activity, List<GuardPrivilegeEntity> items, boolean isGuard) {
        this.items = items;
    }

    /** The tier (1..3) whose privileges are listed. */
    public void setSelectedLevel(int level) {
        selectedLevel = level;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_guard_privilege, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        GuardPrivilegeEntity entity = items.get(position);
        holder.icon.setImageResource(entity.getIconRes());
        holder.text.setText(entity.getText());
        // Alpha is set on every bind, both ways, because a recycled row may still carry the faded
        // state of its previous item.
        holder.itemView.setAlpha(entity.getFlag() == 1 ? 0.4f : 1f);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return items == null ? 0 : items.size();
    }

    /**
     * Looks up the icon and text views once per inflated row, so binding does no view search.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView text;

        Holder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_privilege_icon);
            text = itemView.findViewById(R.id.tv_privilege_text);
        }
    }
}
