/*
 * A touch listener that also reports whether it wants to intercept touch events.
 */
package com.unicom.android.search.animation;

import android.view.View;

public interface SwipeTouchListener extends View.OnTouchListener {
	boolean shouldInterceptTouch();
}
