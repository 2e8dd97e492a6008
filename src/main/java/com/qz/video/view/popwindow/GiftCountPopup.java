/*
 * Both public show methods adapt their listener onto one private show. It opens SendGiftNumberPop
 * and tells a pick from a plain close by a flag that the pick callback sets and the dismiss
 * listener reads.
 */
package com.qz.video.view.popwindow;

import android.view.View;

import com.lorvedor.module.livestudio.dialog.gift.SendGiftNumberPop;

import kotlin.Unit;

/**
 * Asks how many of a gift to send (SendGiftNumberPop at the anchor): a picked count goes to the
 * listener, closing without one is a cancel.
 */
public class GiftCountPopup {

    public interface GiftCountListener {
        void onCancel();

        void onConfirm(String presentName, int number);
    }

    public interface OnCountSelectedListener {
        void onReset();

        void onCountSelected(String countText, int count);
    }

    private interface Picked {
        void onPicked(String countText, int count);
    }

    public static void show(View anchor, GiftCountListener listener) {
        show(anchor, listener::onConfirm, listener::onCancel);
    }

    public static void show(View anchor, OnCountSelectedListener listener) {
        show(anchor, listener::onCountSelected, listener::onReset);
    }

    private static void show(View anchor, Picked onPicked, Runnable onCancel) {
        // A one-element array because lambdas can only capture effectively final locals; the pick
        // callback writes it and the dismiss listener reads it.
        boolean[] picked = {false};
        SendGiftNumberPop pop = new SendGiftNumberPop(anchor.getContext());
        pop.setOnDismissListener(dialog -> {
            if (!picked[0]) {
                onCancel.run();
            }
        });
        pop.showAt(anchor, number -> {
            picked[0] = true;
            // The count text is just the number as a string, so 10 gives "10"; GiftCountListener
            // receives it as presentName.
            onPicked.onPicked(String.valueOf(number), number);
            return Unit.INSTANCE;
        });
    }
}
