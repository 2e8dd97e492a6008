/*
 * showGift names the gift, picks the container by gift type and adds a white text line there. It
 * then posts a task that removes the line after SHOW_MS and hands a GiftAnimMessage to the
 * callback. The callback is held weakly, so once its owner is collected no one is told. release()
 * sets a flag read by those posted tasks and empties both containers; the tasks still run later
 * but skip the callback.
 */
package com.qz.video.view.gift;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.furo.network.bean.GiftsBean;
import com.qz.video.bean.socket.ChatGiftEntity;
import com.qz.video.utils.RankUtils;
import com.qz.video.view.gift.action.type.AnimType;
import com.qz.video.view.gift.anim.GiftAnimMessage;

import java.io.FileNotFoundException;
import java.lang.ref.WeakReference;

import rx.functions.Action1;

/**
 * Plays the animation of a gift sent in a room: a notice banner in the notification container
 * (type 2 and 6 gifts) or an emoji line in the animation container (others), for three seconds;
 * when done, the callback gets what was played. Gifts are named from the cached gift list.
 */
public class GiftAnimManager {
    private static final long SHOW_MS = 3000;

    private final ViewGroup animatorLayout;
    private final ViewGroup notificationLayout;
    private final WeakReference<Action1<GiftAnimMessage>> callback;
    private String roomId;
    private String userId;
    private boolean released;

    public GiftAnimManager(ViewGroup animatorLayout, ViewGroup notificationLayout,
                           WeakReference<Action1<GiftAnimMessage>> callback) {
        this.animatorLayout = animatorLayout;
        this.notificationLayout = notificationLayout;
        this.callback = callback;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Plays [gift] as combo number [count]; [giftKey] names the gift when the gift list does not.
     *
     * @throws FileNotFoundException when the gift is in no list and has no key to show it by
     */
    public void showGift(ChatGiftEntity gift, String giftKey, int count) throws FileNotFoundException {
        String giftName = giftKey;
        // No break: when several entries share the id, the last one names the gift, and with no
        // match the giftKey passed in stays.
        for (GiftsBean bean : RankUtils.getGiftList(animatorLayout.getContext())) {
            if (bean.getId() == gift.gdid) {
                giftName = bean.getName();
            }
        }
        // Only when there is neither a matching entry nor a giftKey; nothing is added to any
        // container then.
        if (giftName == null) {
            throw new FileNotFoundException("no animation for gift " + gift.gdid);
        }
        AnimType animType = gift.getType() == 2 || gift.getType() == 6 ? AnimType.NOTIFICATION : AnimType.EMOJI;
        ViewGroup container = animType == AnimType.NOTIFICATION ? notificationLayout : animatorLayout;
        TextView line = new TextView(container.getContext());
        line.setTextColor(Color.WHITE);
        // The text shows the combo number one-based while the message keeps count as given: count
        // 2 for sender nick and gift Rose reads "nick Rose x 3".
        line.setText(gift.getNickname() + " " + giftName + " x " + (count + 1));
        container.addView(line);
        GiftAnimMessage message = new GiftAnimMessage(gift.getType(), animType, gift.getNickname(), giftName, count);
        container.postDelayed(() -> {
            container.removeView(line);
            // The line is removed before this check, so that step runs even after release, which
            // has already cleared the containers.
            if (released) {
                return;
            }
            Action1<GiftAnimMessage> action = callback.get();
            if (action != null) {
                action.call(message);
            }
        }, SHOW_MS);
    }

    /** Stops every animation. */
    public void release() {
        released = true;
        animatorLayout.removeAllViews();
        notificationLayout.removeAllViews();
    }
}
