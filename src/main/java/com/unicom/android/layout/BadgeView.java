package com.unicom.android.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The count badge of the main screens: the rounded badge of game.layout, placed over a target view
 * or declared in a layout.
 */
public class BadgeView extends com.unicom.android.game.layout.BadgeView {

	public BadgeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BadgeView(Context context, View target) {
		super(context, target);
	}
}
