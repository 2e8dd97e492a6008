/*
 * Binds one friend row that shows only an avatar. bindViews caches the photo view from the item
 * layout, and handleData passes the entity's logo URL and that view to UserBadgeUtils.setAvatar,
 * so bindViews must run before handleData.
 */
package com.qz.video.adapter.item;

import android.content.Context;
import android.view.View;

import com.air.combine.R;
import com.furo.network.bean.UserEntity;
import com.qz.video.adapter.base.ItemDelegate;
import com.qz.video.utils.UserBadgeUtils;
import com.qz.video.view.MyUserPhoto;

public class PermissionFriendItem implements ItemDelegate<UserEntity> {

    private Context context;
    private MyUserPhoto userPhoto;

    public PermissionFriendItem(Context context) {
        this.context = context;
    }

    @Override
    public void bindViews(View itemView) {
        userPhoto = itemView.findViewById(R.id.my_user_photo);
    }

    @Override
    public void onUpdateViews() {

    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_permission_friend;
    }

    @Override
    public void handleData(UserEntity entity, int position) {
        UserBadgeUtils.setAvatar(context, entity.getLogourl(), userPhoto);
    }
}
