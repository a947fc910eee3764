/*
 * Subclass of RelativeLayout that adds no behavior of its own and only forwards the two standard
 * constructors to its parent.
 */
package com.unicom.android.game.play.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class IdentifiableRelativeLayout extends RelativeLayout {

	public IdentifiableRelativeLayout(Context context) {
		super(context);
	}

	public IdentifiableRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
