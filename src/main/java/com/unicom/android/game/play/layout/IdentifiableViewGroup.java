/*
 * Abstract ViewGroup base that only forwards two constructors; subclasses must still supply
 * onLayout, which ViewGroup leaves abstract.
 */
package com.unicom.android.game.play.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public abstract class IdentifiableViewGroup extends ViewGroup {

	public IdentifiableViewGroup(Context context) {
		super(context);
	}

	public IdentifiableViewGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
