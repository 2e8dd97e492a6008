/*
 * Holds the gift panel's send button at the end edge, centred vertically, and switches it between
 * shown and gone. sendBurstGift hides it whatever count and mode are passed. Only
 * setSendButtonVisible(true) brings it back, so the caller owns that step. OnGiftViewListener
 * lists the callbacks a screen implements. They cover sending, previewing and selecting gifts, bag
 * and noble gifts, opening recharge, closing the panel, and passing on a message.
 */
package com.qz.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.air.combine.R;
import com.furo.network.bean.GiftsBean;
import com.qz.video.bean.socket.ChatGiftEntity;

/**
 * The gift panel's send bar. While a burst of a lucky gift is going on (sendBurstGift) its send
 * button is hidden; the screen shows it again once the burst is over.
 */
public class GiftPagerView extends FrameLayout {
    private final TextView sendButton;

    public GiftPagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Built in code, with the send string and centred text, and added as the layout's only
        // child.
        sendButton = new TextView(context);
        sendButton.setText(R.string.video_send);
        sendButton.setGravity(Gravity.CENTER);
        addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setSendButtonVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the button takes no space while it is hidden.
        sendButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Takes the next click of a burst (the count reached so far, in the send mode given, e.g.
     * "normal"): the send button stays hidden until the burst is over.
     */
    public void sendBurstGift(int count, String mode) {
        // Each click of a burst sets GONE again, so repeated calls leave the button hidden without
        // any other effect.
        setSendButtonVisible(false);
    }

    /** What a screen hears from the gift panel. */
    public interface OnGiftViewListener {
        void onSendGift(ChatGiftEntity gift, String giftKey, int count);

        void onGiftSelected(GiftsBean bean);

        void onPreviewGift(ChatGiftEntity gift, String giftKey, int count);

        void onMessage(String message);

        void onSendBagGift(int position, ChatGiftEntity gift, String giftKey, int count);

        void onOpenRecharge();

        void onClose();

        void onSendNobleGift(ChatGiftEntity gift, String giftKey, int count);
    }
}
