package com.unicom.android.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The title bar of the main tabs: the TopTitleBar with its search button (right button 1) and its
 * game-manager button (right button 2, whose red point counts updates and downloads).
 */
public class CommenTitle extends TopTitleBar {

	public CommenTitle(Context context) {
		super(context);
	}

	public CommenTitle(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CommenTitle(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setManagerBtn(OnClickListener listener) {
		setRightButton2(-1, listener);
	}

	public void setSearchBtn(OnClickListener listener) {
		setRightButton1(-1, -1, listener);
	}
}
