/*
 * Turns each gift message of a batch into two outputs: a comment handed to the registered callback
 * and a banner text queued in GiftPool. Every gift is also passed to the graffiti view, and the
 * banner view is started once the whole batch is queued. init() keeps the views and the callback
 * in static fields, so they stay in use until init() runs again.
 */
package com.qz.video.mvp.view.gift;

import android.app.Activity;

import com.furo.network.bean.GiftsBean;
import com.qz.video.bean.socket.ChatGiftEntity;
import com.qz.video.bean.socket.NewComment;
import com.qz.video.mvp.view.graffiti.GraffitiDisplayView;

import java.util.List;

/**
 * Shows the gifts sent in a room: each becomes a comment line and a sliding banner; a graffiti
 * gift is also drawn by the graffiti view.
 */
public class GiftDisplay {
    private static FrameSurfaceView frameView;
    private static SlideInOutView slideView;
    private static CommentCallback commentCallback;

    public interface CommentCallback {
        void onComment(NewComment comment);
    }

    /**
     * Must run before showGifts(). Until it does, comments are dropped and banners wait in
     * GiftPool without playing.
     */
    public static void init(FrameSurfaceView frameSurfaceView, SlideInOutView slideInOutView, CommentCallback callback) {
        frameView = frameSurfaceView;
        slideView = slideInOutView;
        commentCallback = callback;
    }

    public static void showGifts(Activity activity, List<ChatGiftEntity> gifts, GraffitiDisplayView graffitiView,
                                 List<GiftsBean> giftBeans) {
        // A null list or a finishing activity shows nothing, not even graffiti.
        if (gifts == null || activity == null || activity.isFinishing()) {
            return;
        }
        for (ChatGiftEntity gift : gifts) {
            GiftsBean bean = GiftCacheManager.INSTANCE.gift(gift.gdid, giftBeans);
            // An id missing from the gift list shows as its number. For example, gdid 15 sent 3
            // times reads 15 x 3.
            String giftName = bean == null ? String.valueOf(gift.gdid) : bean.getName();
            if (graffitiView != null) {
                // Every gift goes to the graffiti view, which draws only the gifts of its own
                // list.
                graffitiView.display(gift);
            }
            NewComment comment = new NewComment();
            comment.setType(2);
            comment.setNickname(gift.getNickname());
            comment.setContent(giftName + " x " + gift.getGcnt());
            if (commentCallback != null) {
                commentCallback.onComment(comment);
            }
            GiftPool.INSTANCE.add(gift.getNickname() + " " + giftName + " x " + gift.getGcnt());
        }
        // If a banner is already playing this returns at once, and the running banner pulls the
        // new ones when it ends.
        if (slideView != null) {
            slideView.play();
        }
    }
}
