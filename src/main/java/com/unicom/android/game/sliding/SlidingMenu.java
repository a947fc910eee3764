package com.unicom.android.game.sliding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * A side menu that lies behind the content; dragging the content aside (or showMenu) uncovers it.
 * Modes: 0 menu on the left, 1 on the right, 2 on both sides.
 */
public class SlidingMenu extends RelativeLayout {

	private final CustomViewAbove viewAbove;
	private final CustomViewBehind viewBehind;
	/** The part of the width the content keeps while the menu is open, 0 to 1. */
	private float behindOffset;

	public SlidingMenu(Context context) {
		this(context, null);
	}

	public SlidingMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		viewBehind = new CustomViewBehind(context);
		viewAbove = new CustomViewAbove(context);
		viewAbove.setBehind(viewBehind);
		addView(viewBehind, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(viewAbove, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	/** Puts the screen's content above the menu and shows it. */
	public void setContent(View content) {
		viewAbove.setContent(content);
		viewAbove.setCurrentItem(1, false);
	}

	public View getContent() {
		return viewAbove.getContent();
	}

	public void setMenu(View menu) {
		viewBehind.setMenu(menu);
	}

	/** Closes the menu at once, showing the content; nothing happens before there is content. */
	public void reset() {
		if (viewAbove.getContent() != null) {
			viewAbove.setCurrentItem(1, false);
		}
	}

	/** Lays the menu out again for the settings made so far. */
	public void setup() {
		applyBehindOffset(getWidth());
	}

	public void setMode(int mode) {
		viewBehind.setMode(mode);
	}

	/** 0 lets the menu decide by the touch's place, 1 allows a drag anywhere, 2 none. */
	public void setTouchMode(int touchMode) {
		viewAbove.setTouchMode(touchMode);
	}

	public void setBehindOffset(float fraction) {
		behindOffset = fraction;
		applyBehindOffset(getWidth());
	}

	public void setShadowDrawable(int resId) {
		viewBehind.setShadowDrawable(getResources().getDrawable(resId));
	}

	/** The content has moved; the menu and the shadow beside it are drawn again. */
	public void setPercentOpen(float percentOpen) {
		viewBehind.invalidate();
	}

	public boolean isMenuShowing() {
		return viewAbove.getCurrentPage() != 1;
	}

	public void showContent() {
		viewAbove.setCurrentItem(1, true);
	}

	/** Opens the menu on the side the mode gives (the left one in mode 2). */
	public void showMenu() {
		viewAbove.setCurrentItem(0, true);
		if (viewAbove.getCurrentPage() == 1) {
			viewAbove.setCurrentItem(2, true);
		}
	}

	private void applyBehindOffset(int width) {
		viewBehind.setWidthOffset((int) (width * behindOffset));
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		applyBehindOffset(w);
		super.onSizeChanged(w, h, oldw, oldh);
	}
}
