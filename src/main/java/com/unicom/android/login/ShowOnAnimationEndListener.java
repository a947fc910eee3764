/*
 * Animation listener that FadeUtils.fadeIn attaches; it makes its target view VISIBLE when the
 * animation ends and ignores start and repeat events.
 */
package com.unicom.android.login;

import android.view.View;
import android.view.animation.Animation;

class ShowOnAnimationEndListener implements Animation.AnimationListener {
	private final View target;

	ShowOnAnimationEndListener(View view) {
		this.target = view;
	}

	/**
	 * fadeIn already sets VISIBLE before starting, so this call only re-asserts it at the end.
	 */
	public void onAnimationEnd(Animation animation) {
		this.target.setVisibility(View.VISIBLE);
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
