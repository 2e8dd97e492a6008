/*
 * Draws a graffiti gift as a row of copies of its picture, shown for SHOW_MS. setList() names
 * which gift ids count as graffiti and start() enables drawing. display() adds one ImageView per
 * unit sent and schedules each one for removal. release() turns drawing off and empties both the
 * view and the list.
 */
package com.qz.video.mvp.view.graffiti;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.furo.network.bean.GiftsBean;
import com.qz.video.bean.socket.ChatGiftEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws graffiti gifts (the gifts of its list) over the room while started: the gift's picture,
 * gcnt times across the view, for three seconds.
 */
public class GraffitiDisplayView extends FrameLayout {
    private static final long SHOW_MS = 3000;

    /**
     * Filled by copying the elements, so later changes to the caller's list do not change which
     * gifts are drawn.
     */
    private final List<GiftsBean> graffitiGifts = new ArrayList<>();
    private boolean started;

    public GraffitiDisplayView(Context context) {
        super(context);
    }

    public GraffitiDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setList(List<GiftsBean> gifts) {
        graffitiGifts.clear();
        if (gifts != null) {
            graffitiGifts.addAll(gifts);
        }
    }

    public void start() {
        started = true;
    }

    /** Draws [gift] if it is a graffiti gift and the view is started; says whether it did. */
    public boolean display(ChatGiftEntity gift) {
        // Until start() every gift is refused, even one in the list.
        if (!started) {
            return false;
        }
        for (GiftsBean bean : graffitiGifts) {
            if (bean.getId() == gift.gdid) {
                // A count of zero or less still draws one picture.
                int count = Math.max(1, gift.getGcnt());
                for (int i = 0; i < count; i++) {
                    ImageView image = new ImageView(getContext());
                    LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                            Gravity.CENTER);
                    // Centres are 48 dp apart. With count 3 and density 2 the offsets are -144,
                    // -48 and 48 px from the middle.
                    image.setTranslationX((i - count / 2f) * 48 * getResources().getDisplayMetrics().density);
                    addView(image, params);
                    Glide.with(this).load(bean.getPic()).into(image);
                    // Each picture removes itself 3 s after it was added.
                    postDelayed(() -> removeView(image), SHOW_MS);
                }
                return true;
            }
        }
        return false;
    }

    /** Stops drawing and clears what is drawn. */
    public void release() {
        started = false;
        removeAllViews();
        graffitiGifts.clear();
    }
}
