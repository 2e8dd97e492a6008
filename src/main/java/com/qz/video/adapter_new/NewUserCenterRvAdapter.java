/*
 * Shows a mixed list of objects and picks the view type from each one's runtime class:
 * PersonalImageEntity rows get the image layout, every other object the text layout. Binding
 * branches on the class again to load the image, or to build text from a UserInfoEntity or
 * TrendsEntity, falling back to String.valueOf for anything else. setList copies the given list
 * into the adapter's own.
 */
package com.qz.video.adapter_new;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.air.combine.R;
import com.bumptech.glide.Glide;
import com.furo.network.bean.PersonalImageEntity;
import com.furo.network.bean.TrendsEntity;
import com.furo.network.response.UserInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The list of a profile page's current tab: the profile details (a UserInfoEntity), the user's
 * posts (TrendsEntity) or the profile images (PersonalImageEntity). setList shows another list.
 */
public class NewUserCenterRvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_TEXT = 0;
    private static final int TYPE_IMAGE = 1;

    private final Context context;
    private final List<Object> items = new ArrayList<>();

    public NewUserCenterRvAdapter(Context context) {
        this.context = context;
    }

    /**
     * A null list empties the adapter; later changes to the caller's list do not reach it.
     */
    public void setList(List<Object> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only image entities get TYPE_IMAGE; any other object, even null, falls to TYPE_TEXT.
        return items.get(position) instanceof PersonalImageEntity ? TYPE_IMAGE : TYPE_TEXT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_IMAGE ? R.layout.item_user_center_image : R.layout.item_user_center_text;
        View view = LayoutInflater.from(context).inflate(layout, parent, false);
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof PersonalImageEntity) {
            Glide.with(context).load(((PersonalImageEntity) item).getUrl())
                    .into((ImageView) holder.itemView.findViewById(R.id.iv_item_image));
            // Returns early so the text-view lookup below never runs on an image row, whose layout
            // comes from the image resource.
            return;
        }
        TextView text = holder.itemView.findViewById(R.id.tv_item_text);
        if (item instanceof UserInfoEntity) {
            UserInfoEntity user = (UserInfoEntity) item;
            // Null fields become empty strings before formatting, so the string resource never
            // prints "null".
            text.setText(context.getString(R.string.user_center_profile, orEmpty(user.getSignature()),
                    orEmpty(user.getLocation()), orEmpty(user.getBirthday())));
        } else if (item instanceof TrendsEntity) {
            TrendsEntity trend = (TrendsEntity) item;
            // Content and time go on two lines; e.g. content "Hi" with a null time gives "Hi"
            // followed by an empty line.
            text.setText(orEmpty(trend.getContent()) + "\n" + orEmpty(trend.getTime()));
        } else {
            // A null item shows the text "null" here.
            text.setText(String.valueOf(item));
        }
    }

    private static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
