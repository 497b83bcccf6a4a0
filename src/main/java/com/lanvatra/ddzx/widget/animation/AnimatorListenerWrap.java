package com.lanvatra.ddzx.widget.animation;

import android.animation.Animator;

/**
 * Animator listener whose callbacks do nothing unless overridden, so a caller overrides only the
 * *Wrap methods it needs.
 */
public abstract class AnimatorListenerWrap implements Animator.AnimatorListener {

    @Override
    public void onAnimationStart(Animator animation) {
        onAnimationStartWrap(animation);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        onAnimationEndWrap(animation);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    public void onAnimationStartWrap(Animator animation) {
    }

    public void onAnimationEndWrap(Animator animation) {
    }
}
