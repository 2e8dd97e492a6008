/*
 * A focusable PopupWindow inflated from popup_home_publish and sized to its content. The
 * constructor pairs each entry view with an action code through two parallel arrays and gives
 * every entry the same kind of listener: dismiss, then pass the code on. The cycle and super-post
 * views are kept in fields so their state can be flipped later through setEntryEnabled, which both
 * public setters share.
 */
package com.qz.video.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.air.combine.R;
import com.qz.video.activity.BaseHomeTabActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The publish menu of the main pages, shown under the publish button. A tap closes it and hands
 * the entry's action to the callback: 0 topic, 1 cycle, 3 super post, 4 quality video, 5 quality
 * rich text, 6 road show, 7 short video. The cycle and super-post entries stay off until
 * setCycleEnabled / setSuperTrendsEnabled turn them on.
 */
public class HomePublishPopup extends PopupWindow {
    private final View cycleEntry;
    private final View superTrendsEntry;

    public HomePublishPopup(BaseHomeTabActivity activity, Function1<Integer, Unit> onAction) {
        super(LayoutInflater.from(activity).inflate(R.layout.popup_home_publish, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setOutsideTouchable(true);
        // The transparent background leaves only the inflated layout visible around the entries.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View root = getContentView();
        // ids and actions must keep the same length and order, since index i of one matches index
        // i of the other; for example, index 2 is the super-post entry with code 3, and no entry
        // uses code 2.
        int[] ids = {R.id.tv_publish_topic, R.id.tv_publish_cycle, R.id.tv_publish_super_trends,
                R.id.tv_publish_quality_video, R.id.tv_publish_quality_rich, R.id.tv_publish_road_show,
                R.id.tv_publish_short_video};
        int[] actions = {0, 1, 3, 4, 5, 6, 7};
        for (int i = 0; i < ids.length; i++) {
            // Copied into a local because the lambda cannot capture the changing loop index, so
            // each entry keeps its own code.
            int action = actions[i];
            root.findViewById(ids[i]).setOnClickListener(v -> {
                // Closed first, so the action runs with the popup already gone.
                dismiss();
                onAction.invoke(action);
            });
        }
        cycleEntry = root.findViewById(R.id.tv_publish_cycle);
        superTrendsEntry = root.findViewById(R.id.tv_publish_super_trends);
        // Both gated entries start off here, after the fields are set, so the setters have views
        // to work on.
        setCycleEnabled(false);
        setSuperTrendsEnabled(false);
    }

    public void showPopupWindow(View anchor) {
        showAsDropDown(anchor);
    }

    public void setCycleEnabled(boolean enabled) {
        setEntryEnabled(cycleEntry, enabled);
    }

    public void setSuperTrendsEnabled(boolean enabled) {
        setEntryEnabled(superTrendsEntry, enabled);
    }

    private static void setEntryEnabled(View entry, boolean enabled) {
        entry.setEnabled(enabled);
        // A disabled entry stays visible, faded to 40% opacity, and does not take taps.
        entry.setAlpha(enabled ? 1f : 0.4f);
    }
}
