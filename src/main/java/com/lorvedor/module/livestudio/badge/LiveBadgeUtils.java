/*
 * Chooses badge drawables from a level and puts them on an ImageView. The vip badge is found by
 * name when the call runs. The anchor badge goes through levelBand, which maps any level to one of
 * six fixed drawables.
 */
package com.lorvedor.module.livestudio.badge;

import android.view.View;
import android.widget.ImageView;

import com.air.combine.R;

/**
 * Level badges shown beside a user in a room or a ranking.
 */
public class LiveBadgeUtils {

    /**
     * The vip level badge (bg_join_vip_level_1..30); hidden for level 0 or a level with no badge.
     * The two flags (false wherever it is called) choose no other look here.
     */
    public static void setVipLevelIcon(ImageView view, int level, boolean small, boolean gray) {
        // getIdentifier returns 0 when no drawable has that name; a level of 0 or less skips the
        // lookup and also uses 0, so both cases end in the hidden branch.
        int resId = level > 0 ? view.getResources().getIdentifier("bg_join_vip_level_" + level, "drawable",
                view.getContext().getPackageName()) : 0;
        if (resId == 0) {
            // Only hides the view; the success path sets the image but leaves visibility as the
            // caller set it.
            view.setVisibility(View.GONE);
            return;
        }
        view.setImageResource(resId);
    }

    /** The anchor level badge, by the same level bands as the user level; nothing for level 0. */
    public static void setAnchorLevelIcon(ImageView view, int level) {
        if (level <= 0) {
            // Clears any badge left from an earlier level, while the view keeps its visibility.
            view.setImageDrawable(null);
            return;
        }
        view.setImageResource(levelBand(level));
    }

    /** The badge of a level: 0-50, 51-100, 101-130, 131-150, 151-200, 201 and up. */
    public static int levelBand(int level) {
        // Each bound is exclusive: 50 gives live_icon_level_0, 51 gives live_icon_level_50, 200
        // gives live_icon_level_200 and 201 gives live_icon_level_300; negative levels fall in the
        // first band.
        if (level < 51) {
            return R.drawable.live_icon_level_0;
        } else if (level < 101) {
            return R.drawable.live_icon_level_50;
        } else if (level < 131) {
            return R.drawable.live_icon_level_100;
        } else if (level < 151) {
            return R.drawable.live_icon_level_150;
        } else if (level < 201) {
            return R.drawable.live_icon_level_200;
        }
        return R.drawable.live_icon_level_300;
    }
}
