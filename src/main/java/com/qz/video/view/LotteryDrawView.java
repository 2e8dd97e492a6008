/*
 * A FrameLayout panel whose visibility is switched by showLottery and hideLottery. showLottery
 * also stores the given id in vid.
 */
package com.qz.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/** The lottery panel of a room: shown for the room's video, hidden by any touch elsewhere. */
public class LotteryDrawView extends FrameLayout {
    private String vid;

    public LotteryDrawView(Context context) {
        super(context);
    }

    public LotteryDrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showLottery(String vid) {
        this.vid = vid;
        // hideLottery uses GONE, so the panel takes no layout space while hidden. vid keeps its
        // last value.
        setVisibility(View.VISIBLE);
    }

    public void hideLottery() {
        setVisibility(View.GONE);
    }
}
