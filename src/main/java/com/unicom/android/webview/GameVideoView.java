/*
 * A WebView whose touch handling can be switched off: after setTouchable(false), onTouchEvent
 * returns false without calling WebView's own handler, so this view consumes no touches until
 * setTouchable(true) is called again.
 */
package com.unicom.android.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

public class GameVideoView extends WebView{
	private OnTouchListener onTouchListener;
	/**
	 * Starts true, so a newly created view handles touches normally.
	 */
	private boolean allowTouch=true;

	public GameVideoView(Context context) {
		super(context,null);
	}

	public GameVideoView(Context context, AttributeSet attrs) {
		super(context, attrs, 0);
	}

	public GameVideoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}



	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!allowTouch) {
			return false;
		}
		return super.onTouchEvent(event);
	}

	public void setOnScrollListener(OnTouchListener onTouchListener){
		this.onTouchListener=onTouchListener;
	}

	public void setTouchable(boolean allowTouch){
		this.allowTouch=allowTouch;
	}

	public interface OnTouchListener {
		public void onTouch(boolean isTouch);

	}

}
