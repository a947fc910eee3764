package com.unicom.android.login;

import android.view.View;
import android.view.animation.Animation;

/**
 * Removes the finished animation set from the view once it ends. The other two callbacks do
 * nothing.
 */
class ClearAnimationListener implements Animation.AnimationListener {
	final AvatarPhotoDialog owner;
	private final View view;

	ClearAnimationListener(AvatarPhotoDialog avatarphotodialog, View view1) {
		owner = avatarphotodialog;
		view = view1;
	}

	public void onAnimationEnd(Animation animation) {
		view.clearAnimation();
	}

	public void onAnimationRepeat(Animation animation) {
	}

	public void onAnimationStart(Animation animation) {
	}
}
