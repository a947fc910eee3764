/*
 * Fades a view in or out with an alpha animation. Fade-in acts only on GONE views and fade-out
 * only on VISIBLE ones, so INVISIBLE views are left untouched by both.
 */
package com.unicom.android.login;

import android.view.View;
import android.view.animation.AlphaAnimation;

public class FadeUtils {
	public static void fadeIn(View view, int duration) {
		// The view is made visible before animating, because a GONE view is not drawn and the fade
		// would not be seen.
		if (view.getVisibility() == View.GONE) {
			view.setVisibility(View.VISIBLE);

			AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
			alphaAnimation.setDuration(duration);
			alphaAnimation.setAnimationListener(new ShowOnAnimationEndListener(
					view));

			view.startAnimation(alphaAnimation);
		}
	}

	public static void fadeOut(View view, int duration) {
		if (view.getVisibility() == View.VISIBLE) {
			AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
			alphaAnimation.setDuration(duration);
			// The view stays visible while it fades; the listener attached here runs when the
			// animation ends.
			alphaAnimation.setAnimationListener(new HideViewOnAnimationEnd(view));

			view.startAnimation(alphaAnimation);
		}
	}
}
