/*
 * Subclass of LinearLayout that adds no behavior and only forwards the two standard constructors
 * to its parent.
 */
package com.unicom.android.game.play.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class IdentifiableLinearLayout extends LinearLayout {

	public IdentifiableLinearLayout(Context context) {
		super(context);
	}

	public IdentifiableLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
