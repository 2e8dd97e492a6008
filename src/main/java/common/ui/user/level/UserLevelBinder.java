/*
 * Writes the level as text and sets as background the drawable that LiveBadgeUtils.levelBand
 * returns for that level.
 */
package common.ui.user.level;

import android.widget.TextView;

import com.lorvedor.module.livestudio.badge.LiveBadgeUtils;

/** Shows a user level: the number on the badge of its level band. */
public class UserLevelBinder {
    public static void bind(TextView view, int level) {
        view.setText(String.valueOf(level));
        view.setBackgroundResource(LiveBadgeUtils.levelBand(level));
    }
}
