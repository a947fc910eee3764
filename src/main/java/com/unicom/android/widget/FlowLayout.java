package com.unicom.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The tag flow of the game pages: the flow ViewGroup of game.play.layout with its styled tag
 * views.
 */
public class FlowLayout extends com.unicom.android.game.play.layout.FlowLayout {

	public FlowLayout(Context context) {
		super(context);
	}

	public FlowLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public FlowLayout(Context context, AttributeSet attrs, int style) {
		super(context, attrs, style);
	}

	/**
	 * A tag view in style 1 to 5; other styles keep the platform look.
	 */
	public static TextView getTextView(Context context, String text, int style) {
		return createStyledTextView(context, text, style);
	}
}
