/*
 * A vertical ScrollView that intercepts a touch gesture only once the finger's accumulated
 * movement is mostly vertical, so horizontal swipes stay with child views.
 */
package com.unicom.android.game.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class BrowseScrollView extends ScrollView {
	public BrowseScrollView(Context context) {
		this(context, null);
	}

	public BrowseScrollView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public BrowseScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// The distance a touch must travel before this view picks a direction.
		this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		// A new gesture resets the totals and leaves the direction undecided.
		case MotionEvent.ACTION_DOWN: {
			sumDx = 0;
			sumDy = 0;
			lastPosX = event.getX();
			lastPosY = event.getY();
			direction = UNSET;
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			float posX = event.getX();
			float posY = event.getY();
			// Absolute steps are summed, so the totals measure path length rather than net
			// displacement.
			float dx = Math.abs(posX - lastPosX);
			float dy = Math.abs(posY - lastPosY);
			sumDx += dx;
			sumDy += dy;
			lastPosX = posX;
			lastPosY = posY;
			break;
		}
		default: {
			break;
		}
		}

		boolean act = super.onInterceptTouchEvent(event);
		if (act) {
			// set scrolling direction

			if ((sumDy > touchSlop || sumDx > touchSlop) && direction == UNSET) {
				if (Math.abs(sumDy) > Math.abs(sumDx)) {
					direction = VSCROLL;
				} else {
					direction = HSCROLL;
				}
			}
			// Interception happens only for a vertical gesture; while the direction is still
			// UNSET, this returns false even if ScrollView wanted the event.
			act = (direction == VSCROLL);
		}
		return act;
	}

	private float lastPosX, lastPosY;
	private float sumDx, sumDy;
	private int direction;
	private final int touchSlop;

	private final int VSCROLL = 0, HSCROLL = 1, UNSET = -1;
}
