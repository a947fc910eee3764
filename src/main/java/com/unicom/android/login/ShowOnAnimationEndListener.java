package com.unicom.android.login;

import android.view.View;
import android.view.animation.Animation;

/**
 * Ends a fade-in with the target VISIBLE.
 */
class ShowOnAnimationEndListener implements Animation.AnimationListener {
	private final View target;

	ShowOnAnimationEndListener(View paramView) {
		this.target = paramView;
	}

	/**
	 * Sets VISIBLE again at the end, so the view finishes visible even if its visibility changed
	 * during the fade.
	 */
	public void onAnimationEnd(Animation paramAnimation) {
		this.target.setVisibility(View.VISIBLE);
	}

	public void onAnimationRepeat(Animation paramAnimation) {
	}

	public void onAnimationStart(Animation paramAnimation) {
	}
}
