package com.unicom.android.layout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.unicom.android.game.R;

/**
 * The row of tab titles of a PlayTabContainer. It draws the underline of the selected tab, sliding
 * it towards the next tab while the pager scrolls, and a thin line along its bottom.
 */
public class PlayTabStrip extends LinearLayout {

	private final int bottomLineHeight;
	private final int underlineHeight;
	private final Paint bottomPaint = new Paint();
	private final Paint selectedPaint = new Paint();
	private int selectedPosition;
	private float positionOffset;

	public PlayTabStrip(Context context) {
		this(context, null);
	}

	public PlayTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
		float density = getResources().getDisplayMetrics().density;
		bottomLineHeight = Math.max(1, (int) density);
		underlineHeight = (int) (3 * density);
		bottomPaint.setColor(getResources().getColor(R.color.play_tab_strip_bottom));
		selectedPaint.setColor(getResources().getColor(R.color.pager_tab_text_color));
	}

	void setSelectedPosition(int position) {
		selectedPosition = position;
		positionOffset = 0;
		invalidate();
	}

	void setPositionAndOffset(int position, float offset) {
		selectedPosition = position;
		positionOffset = offset;
		invalidate();
	}

	int getSelectedPosition() {
		return selectedPosition;
	}

	void setSelectedColor(int color) {
		selectedPaint.setColor(color);
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int height = getHeight();
		if (selectedPosition < getChildCount()) {
			View selected = getChildAt(selectedPosition);
			float left = selected.getLeft();
			float right = selected.getRight();
			if (positionOffset > 0 && selectedPosition < getChildCount() - 1) {
				View next = getChildAt(selectedPosition + 1);
				left = positionOffset * next.getLeft() + (1 - positionOffset) * left;
				right = positionOffset * next.getRight() + (1 - positionOffset) * right;
			}
			canvas.drawRect(left, height - underlineHeight, right, height, selectedPaint);
		}
		canvas.drawRect(0, height - bottomLineHeight, getWidth(), height, bottomPaint);
	}
}
