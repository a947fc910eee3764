/*
 * Animation listener that sets the given view to GONE once the animation ends, so the view stays
 * visible while it animates; start and repeat events are ignored.
 */
package com.unicom.android.login;

import android.view.View;
import android.view.animation.Animation;

class HideViewOnAnimationEnd implements Animation.AnimationListener {
    private final View view;

    HideViewOnAnimationEnd(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.view.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
