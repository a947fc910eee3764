/*
 * Clickable text span that passes taps to the wrapped listener; it only receives taps when the
 * TextView uses LinkMovementMethod, which setupText sets.
 */
package com.unicom.android.actions;

import android.text.style.ClickableSpan;
import android.view.View;

class LinkSpan extends ClickableSpan implements View.OnClickListener{
	final VideoPlayTipDialog dialog;
	private final View.OnClickListener listener;

	public LinkSpan(VideoPlayTipDialog dialog,View.OnClickListener listener) {
		this.dialog =dialog;
		this.listener = listener;
	}
	
	@Override
	public void onClick(View widget) {
		listener.onClick(widget);
	}

}
