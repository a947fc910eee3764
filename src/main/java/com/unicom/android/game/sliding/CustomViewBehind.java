package com.unicom.android.game.sliding;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

/**
 * Holds the menu under a CustomViewAbove. In mode 0 (left) the menu lies at the left edge, in
 * mode 1 (right) at the right edge, in mode 2 at both; the content moves aside by the menu's width.
 */
public class CustomViewBehind extends ViewGroup {

	private View menu;
	private int mode;
	/** Width of the content still showing while the menu is open. */
	private int widthOffset;
	private int marginThreshold;
	private Drawable shadowDrawable;
	private int shadowWidth;

	public CustomViewBehind(Context context) {
		super(context);
		float density = context.getResources().getDisplayMetrics().density;
		marginThreshold = (int) (48 * density);
		shadowWidth = (int) (8 * density);
	}

	public void setMenu(View v) {
		if (menu != null) {
			removeView(menu);
		}
		menu = v;
		addView(menu);
	}

	public void setMode(int mode) {
		this.mode = mode;
		requestLayout();
	}

	public void setWidthOffset(int widthOffset) {
		this.widthOffset = widthOffset;
		requestLayout();
	}

	public void setShadowDrawable(Drawable shadow) {
		shadowDrawable = shadow;
		invalidate();
	}

	public void setScrollingCacheEnabled(boolean enabled) {
		setChildrenDrawingCacheEnabled(enabled);
	}

	public int getMenuWidth() {
		return Math.max(0, getWidth() - widthOffset);
	}

	/** The x the content scrolls to on page 0 (left menu open) or 2 (right menu open). */
	public int getMenuLeft(View content, int page) {
		if (page == 0 && mode != 1) {
			return content.getLeft() - getMenuWidth();
		}
		if (page == 2 && mode != 0) {
			return content.getLeft() + getMenuWidth();
		}
		return content.getLeft();
	}

	/** Pages this mode has: 0 and 1 on the left, 1 and 2 on the right, all three for both. */
	public int getValidPage(int page) {
		if (mode == 0 && page > 1) {
			return 1;
		}
		if (mode == 1 && page < 1) {
			return 1;
		}
		return Math.max(0, Math.min(2, page));
	}

	/** With the menu open, only a drag back toward the content moves it. */
	public boolean canDragMenu(float dx) {
		return mode == 0 ? dx < 0 : mode == 1 ? dx > 0 : true;
	}

	/** With the menu closed, only a drag that uncovers the menu moves the content. */
	public boolean canDragContent(float dx) {
		return mode == 0 ? dx > 0 : mode == 1 ? dx < 0 : true;
	}

	/** With the menu open, touches on the content still showing may drag or close it. */
	public boolean isMenuTouchAllowed(View content, int currentPage, float x) {
		return isTouchOnMenu(content, currentPage, x);
	}

	/** True when x lies on the part of the content still showing beside the open menu. */
	public boolean isTouchOnMenu(View content, int currentPage, float x) {
		if (currentPage == 0) {
			return x >= content.getLeft();
		}
		if (currentPage == 2) {
			return x <= content.getRight();
		}
		return false;
	}

	/** With the menu closed, only a touch near the content's edge on the menu's side may open it. */
	public boolean isContentTouchAllowed(View content, float x) {
		int left = content.getLeft();
		int right = content.getRight();
		boolean nearLeft = x >= left && x <= left + marginThreshold;
		boolean nearRight = x <= right && x >= right - marginThreshold;
		return mode == 0 ? nearLeft : mode == 1 ? nearRight : nearLeft || nearRight;
	}

	public int getLeftBound(View content) {
		return mode == 1 ? content.getLeft() : content.getLeft() - getMenuWidth();
	}

	public int getRightBound(View content) {
		return mode == 0 ? content.getLeft() : content.getLeft() + getMenuWidth();
	}

	/** Shows the menu only while the content has moved aside. */
	public void scrollBehind(View content, int x, int y) {
		setVisibility(x == content.getLeft() ? View.INVISIBLE : View.VISIBLE);
	}

	/** The menu is drawn by its own view; there is no fade over it. */
	public void drawMenu(View content, Canvas canvas) {
	}

	/** Draws the shadow along the content's edge on the menu's side while the menu shows. */
	public void drawShadow(View content, Canvas canvas, float percentOpen) {
		if (shadowDrawable == null || percentOpen <= 0) {
			return;
		}
		int left = mode == 0 ? content.getLeft() - shadowWidth : content.getRight();
		shadowDrawable.setBounds(left, 0, left + shadowWidth, content.getHeight());
		shadowDrawable.draw(canvas);
		if (mode == 2) {
			left = content.getLeft() - shadowWidth;
			shadowDrawable.setBounds(left, 0, left + shadowWidth, content.getHeight());
			shadowDrawable.draw(canvas);
		}
	}

	public void onPageDrawn() {
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(0, widthMeasureSpec);
		int height = getDefaultSize(0, heightMeasureSpec);
		setMeasuredDimension(width, height);
		if (menu != null) {
			menu.measure(MeasureSpec.makeMeasureSpec(Math.max(0, width - widthOffset), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (menu != null) {
			int width = r - l;
			int menuWidth = Math.max(0, width - widthOffset);
			int left = mode == 1 ? width - menuWidth : 0;
			menu.layout(left, 0, left + menuWidth, b - t);
		}
	}
}
