/*
 * Two-tab strip for a pager. setTitles builds an equally weighted text tab for each of the first
 * two titles, colors the first as selected and attaches the listeners given earlier by
 * setTabClickListeners. During paging, onPageScrolled moves an underline that dispatchDraw paints
 * after the children, while selectFirstTab and selectSecondTab swap the text colors. A short
 * vertical separator is drawn at the left edge of every tab but the first. Call
 * setTabClickListeners and then setTitles before the view is laid out, because initTabs reads both
 * arrays and onSizeChanged divides by the page count.
 */
package com.unicom.android.tabme.minemanager;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unicom.android.game.R;
import android.view.Gravity;

public class SimpleViewPagerIndicator extends LinearLayout {
	private final Paint separatorPaint;
	private final int separatorHeight;
	private int selectedColor;
	private int pageCount;
	private String[] titles;
	private float indicatorOffset;
	private Paint indicatorPaint = new Paint();
	private int indicatorWidth;
	private android.widget.LinearLayout.LayoutParams tabLayoutParams;
	private TextView secondTab;
	private View.OnClickListener tabClickListeners[];
	private TextView firstTab;

	public SimpleViewPagerIndicator(Context context) {
		this(context, null);
	}

	public SimpleViewPagerIndicator(Context context,
			AttributeSet attrs) {
		super(context, attrs);

		// The indicator paint takes this color only here. setIndicatorColor later changes the tab
		// text colors used by the select methods and by later initTabs calls, not the underline.
		this.selectedColor = context.getResources().getColor(
				R.color.pager_tab_text_color);
		this.indicatorPaint.setColor(this.selectedColor);

		Resources res = context.getResources();

		float tabUnderlineHeight = res
				.getDimensionPixelSize(R.dimen.play_tab_strip_selected_underline_height);
		this.indicatorPaint.setStrokeWidth(tabUnderlineHeight);

		this.separatorPaint = new Paint();
		this.separatorPaint.setColor(res
				.getColor(R.color.play_tab_strip_side));
		this.separatorPaint.setColor(-1);
		float separatorThickness = res
				.getDimensionPixelSize(R.dimen.hairline_separator_thickness);
		this.separatorPaint.setStrokeWidth(separatorThickness);
		this.separatorHeight = res
				.getDimensionPixelSize(R.dimen.play_tab_strip_vertical_separator);
	}

	/**
	 * Rebuilding removes any earlier tabs first. It reads index 0 and 1 of both titles and
	 * listeners, so both arrays need at least two entries.
	 */
	private void initTabs() {
		if (getChildCount() > 0) {
			removeAllViews();
		}
		int tabCount = this.titles.length;
		this.tabLayoutParams = new LinearLayout.LayoutParams(0, -1);
		this.tabLayoutParams.weight = 1.0F;
		// Each tab has weight 1, so it gets 1/tabCount of the width; with two titles that is half.
		setWeightSum(tabCount);

		this.firstTab = new TextView(getContext());
		this.firstTab.setBackgroundResource(R.drawable.play_highlight_over_lay);
		this.firstTab.setGravity(Gravity.CENTER);
		this.firstTab.setTextColor(this.selectedColor);
		this.firstTab.setText(this.titles[0]);
		this.firstTab.getPaint().setTextSize(
				getContext().getResources().getDimensionPixelSize(
						R.dimen.font_size_m));

		this.firstTab.setLayoutParams(this.tabLayoutParams);
		this.firstTab.setOnClickListener(this.tabClickListeners[0]);
		addView(this.firstTab);
		this.secondTab = new TextView(getContext());
		this.secondTab
				.setBackgroundResource(R.drawable.play_highlight_over_lay);
		this.secondTab.setGravity(Gravity.CENTER);
		this.secondTab.setTextColor(-10987432);
		this.secondTab.setText(this.titles[1]);

		this.secondTab.getPaint().setTextSize(
				getContext().getResources().getDimensionPixelSize(
						R.dimen.font_size_m));

		this.secondTab.setLayoutParams(this.tabLayoutParams);
		this.secondTab.setOnClickListener(this.tabClickListeners[1]);
		addView(this.secondTab);
	}

	public void onPageScrolled(int position, float positionOffset) {
		this.indicatorOffset = (positionOffset + position);
		// For example, width 720, two pages, position 0 and offset 0.5 give 360 * 0.5 = 180
		// pixels. The width is divided as integers before scaling.
		this.indicatorOffset = (getWidth() / this.pageCount * this.indicatorOffset);
		invalidate();
	}

	public void selectFirstTab() {
		this.secondTab.setTextColor(-10987432);
		this.firstTab.setTextColor(this.selectedColor);
	}

	public void selectSecondTab() {
		this.secondTab.setTextColor(this.selectedColor);
		this.firstTab.setTextColor(-10987432);
	}

	public void setIndicatorColor(int color) {
		this.selectedColor = color;
	}

	public void setTabClickListeners(View.OnClickListener[] listeners) {
		this.tabClickListeners = listeners;
	}

	public void setTitles(String[] titles) {
		this.titles = titles;
		this.pageCount = this.titles.length;
		initTabs();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// Save and restore keep this translation from shifting the separators drawn next. The
		// underline sits two pixels above the bottom edge.
		canvas.save();
		canvas.translate(this.indicatorOffset, getHeight() - 2);

		canvas.drawLine(0, 0, this.indicatorWidth, 0,
				this.indicatorPaint);
		canvas.restore();
		int childCount = getChildCount();
		for (int j = 1; j < childCount; j++) {
			View child = getChildAt(j);
			int paddingTop = child.getPaddingTop();
			int paddingBottom = child.getPaddingBottom();
			int height = child.getHeight();
			// Centers the separator in the child's padded area. For example, height 100, padding
			// 10 top and bottom and a separator of 40 give top 10 + 40 - 20 = 30.
			int top = paddingTop + (height - paddingTop - paddingBottom) / 2 - this.separatorHeight / 2;
			int startX = child.getLeft();
			int stopX = child.getLeft();
			int bottom = top + this.separatorHeight;
			Paint paint = this.separatorPaint;
			Canvas localCanvas = canvas;
			localCanvas.drawLine(startX, top, stopX, bottom, paint);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		return super.dispatchTouchEvent(event);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Each underline spans one page's share of the width.
		this.indicatorWidth = (w / this.pageCount);
	}
}
