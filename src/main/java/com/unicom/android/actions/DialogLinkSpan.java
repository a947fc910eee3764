/*
 * ClickableSpan that makes a stretch of text in a DownloadTipDialog clickable by passing each
 * click to the listener given at construction.
 */
package com.unicom.android.actions;

import android.text.style.ClickableSpan;
import android.view.View;

class DialogLinkSpan extends ClickableSpan implements View.OnClickListener {
	private final View.OnClickListener listener;
	final DownloadTipDialog dialog;
	public DialogLinkSpan(DownloadTipDialog dialog, View.OnClickListener listener) {
		super();
		this.dialog = dialog;
		this.listener = listener;
	}

	@Override
	public void onClick(View v) {
		this.listener.onClick(v);
	}
}
