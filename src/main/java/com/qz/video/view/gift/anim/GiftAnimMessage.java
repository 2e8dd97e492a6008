/*
 * An immutable value with final fields read only through getters; GiftAnimManager builds one per
 * played gift and passes it to its callback.
 */
package com.qz.video.view.gift.anim;

import android.text.TextUtils;

import com.qz.video.view.gift.action.type.AnimType;

/**
 * A gift animation that has been played: the gift's kind (type), how it was animated, the sender,
 * the gift and its combo index (count, 0 for the first of a combo).
 */
public class GiftAnimMessage {
    private final int type;
    private final AnimType animType;
    private final String nickname;
    private final String giftName;
    private final int count;

    public GiftAnimMessage(int type, AnimType animType, String nickname, String giftName, int count) {
        this.type = type;
        this.animType = animType;
        this.nickname = nickname;
        this.giftName = giftName;
        this.count = count;
    }

    /** A message with a gift name can be shown. */
    public boolean isValid() {
        // False for a null or empty name; TextUtils.isEmpty covers both.
        return !TextUtils.isEmpty(giftName);
    }

    public int getType() {
        return type;
    }

    public AnimType getAnimType() {
        return animType;
    }

    public String getNickname() {
        return nickname;
    }

    public String getGiftName() {
        return giftName;
    }

    /**
     * The raw combo index: GiftAnimManager's line shows count + 1, so 0 here was shown as x 1.
     */
    public int getCount() {
        return count;
    }
}
