/*
 * A single FastOutSlowInInterpolator instance shared by callers; the interpolator holds no
 * per-animation state, so one instance serves any number of animations.
 */
package lib.ui.widget.motion.anim;

import android.animation.TimeInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/** Shared animation settings. */
public class AnimUtils {
    public static final TimeInterpolator interpolator = new FastOutSlowInInterpolator();
}
