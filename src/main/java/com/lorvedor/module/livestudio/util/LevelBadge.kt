/*
 * Maps a noble level to one of seven badge drawables on any ImageView.
 */
package com.lorvedor.module.livestudio.util

import android.widget.ImageView
import com.air.combine.R

private val nobleBadges = intArrayOf(
    R.drawable.ic_vip_comment1, R.drawable.ic_vip_comment2, R.drawable.ic_vip_comment3,
    R.drawable.ic_vip_comment4, R.drawable.ic_vip_comment5, R.drawable.ic_vip_comment6,
    R.drawable.ic_vip_comment7,
)

/** Shows the badge of a noble level 1..7; any other level shows none. */
fun ImageView.setLevelBadge(level: Int) {
    // Level 3 shows nobleBadges[2]. Levels 0, negative and 8 upward clear the image, so a reused
    // view shows no stale badge.
    if (level in 1..nobleBadges.size) setImageResource(nobleBadges[level - 1]) else setImageDrawable(null)
}
