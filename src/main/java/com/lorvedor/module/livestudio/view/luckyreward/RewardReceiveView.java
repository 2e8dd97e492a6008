/*
 * Keeps a running coin sum and shows it as its own text. show resets the sum and clears the text.
 * addReward adds to the sum even while the view is hidden. hide keeps the sum until the next show.
 * For example, show, addReward(5) and addReward(10) display "+15".
 */
package com.lorvedor.module.livestudio.view.luckyreward;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/** Shows the coins won from lucky gifts while it is shown: "+total". */
public class RewardReceiveView extends AppCompatTextView {
    private int total;

    public RewardReceiveView(Context context) {
        super(context);
    }

    public RewardReceiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the view, counting from 0. */
    public void show() {
        total = 0;
        setText("");
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public boolean isShowing() {
        return getVisibility() == View.VISIBLE;
    }

    public void addReward(int coins) {
        total += coins;
        setText("+" + total);
    }
}
