/*
 * A tab row that draws its own selection indicator under the current child and a bottom strip
 * across its full width. BattleTabContainer passes in the selected position, plus a swipe fraction
 * while dragging. Each setter invalidates, so onDraw repaints from these two fields.
 */
package com.unicom.android.game.battle;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.unicom.android.game.R;

public class BattleTabStrip extends LinearLayout {

	public BattleTabStrip(Context context) {
		this(context, null);
	}

	public BattleTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		// A LinearLayout skips onDraw by default; without this call the indicator and strip would
		// never be painted.
		setWillNotDraw(false);

		Resources res = context.getResources();

		this.bottomOffset = res.getDimensionPixelSize(R.dimen.bts_bottom_offset);
		this.stripPaint = new Paint();
		this.stripPaint.setColor(res.getColor(R.color.bc_bg_white));

		this.indicatorHeight = res.getDimensionPixelSize(R.dimen.bts_indicater_height);
		// No color is set here, so the indicator uses the default Paint color until
		// setIndicatorColor is called.
		this.indicatorPaint = new Paint();
	}

	final void setSelectedPosition(int position) {
		this.selectedPosition = position;
		this.positionOffset = 0;
		invalidate();
	}

	final void setScrollPosition(int position, float positionOffset) {
		this.selectedPosition = position;
		this.positionOffset = positionOffset;
		invalidate();
	}

	// public

	public final void setIndicatorColor(int color) {
		this.indicatorPaint.setColor(color);
		invalidate();
	}

	// start ViewGroup

	@Override
	protected void onDraw(Canvas canvas) {
		int height = getHeight();
		int childCount = getChildCount();
		if (childCount > 0) {
			// selectedPosition must be below the child count, or getChildAt returns null.
			View selectedTitle = getChildAt(selectedPosition);
			int left = selectedTitle.getLeft();
			int right = selectedTitle.getRight();

			// During a swipe, both edges blend toward the next tab. With left 0, next left 100 and
			// offset 0.3, the new left is 30.
			if (positionOffset > 0 && selectedPosition < (getChildCount() - 1)) {
				View nextTitle = getChildAt(selectedPosition + 1);
				int nextLeft = nextTitle.getLeft();
				int nextRight = nextTitle.getRight();
				left = (int) (positionOffset * nextLeft + (1.0f - positionOffset) * left);
				right = (int) (positionOffset * nextRight + (1.0f - positionOffset) * right);
			}
			// The indicator sits directly above the bottom strip, with a height of
			// indicatorHeight.
			canvas.drawRect(left, height - this.indicatorHeight - this.bottomOffset, right, height - this.bottomOffset, this.indicatorPaint);
		}
		// The strip is drawn even when there are no tabs.
		canvas.drawRect(0, height - this.bottomOffset, getWidth(), height, this.stripPaint);
	}

	// end ViewGroup

	private float positionOffset;
	private int selectedPosition;
	private final Paint stripPaint;
	private final int bottomOffset;
	private final Paint indicatorPaint;
	private final int indicatorHeight;
}
