/*
 * Empty start, cancel and repeat callbacks leave subclasses only onAnimationEnd to write.
 */
package com.qz.video.view.gift.anim;

import android.animation.Animator;

/**
 * An animator listener for those who only need the end of an animation.
 */
public abstract class AnimatorEndListener implements Animator.AnimatorListener {
    @Override
    public void onAnimationStart(Animator animation) {
    }

    /**
     * Android's animators call this after a cancel as well, so it runs however the animation
     * stops.
     */
    @Override
    public abstract void onAnimationEnd(Animator animation);

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
