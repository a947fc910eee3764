/*
 * Scroll view that records the vertical offset from each scroll change and can pass a target
 * offset to a ScrollHandler bound to it.
 */
package com.unicom.android.game.layout;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ScrollView;

import unnamed.ScrollHandler;

public class UnicomScrollView 
extends ScrollView {

	/**
	 * Updated on every scroll change, so it holds the latest vertical offset, starting at 0.
	 */
	private int scrollY = 0;

	public UnicomScrollView(final Context context) {
		super(context);
	}

	public UnicomScrollView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public UnicomScrollView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Sends y as arg1 of a message with what 1, delayed by 1 ms, to a new handler bound to this
	 * view.
	 */
	public final void scrollToDelayed(final int y) {
		final Handler handler = new ScrollHandler(this);
		handler.sendMessageDelayed(handler.obtainMessage(1, y, 0), 1);
	}

	public final int getLastScrollY() {
		return scrollY;
	}

	@Override
	protected void onScrollChanged(final int l, final int t, final int oldl, final int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		scrollY = t;
	}

}
