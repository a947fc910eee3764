/*
 * Removes the finished animation from the view it was built for, so the view is left at its own
 * layout position with no animation attached.
 */
package com.unicom.android.login;

import android.view.View;
import android.view.animation.Animation;

class ClearAnimationListener implements Animation.AnimationListener {
	final AvatarPhotoDialog owner;
	private final View view;

	ClearAnimationListener(AvatarPhotoDialog dialog, View view) {
		owner = dialog;
		this.view = view;
	}

	public void onAnimationEnd(Animation animation) {
		view.clearAnimation();
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
