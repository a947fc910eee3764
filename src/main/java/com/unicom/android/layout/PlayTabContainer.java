package com.unicom.android.layout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.unicom.android.game.R;

/**
 * The tab titles over a ViewPager: one title per page, a tap shows that page, and the pager's
 * events (passed on by its owner) move the underline and keep the current title in view.
 */
public class PlayTabContainer extends HorizontalScrollView {

	ViewPager viewPager;
	PlayTabStrip tabsView;
	private int scrollState;
	private int lastScrollX;
	private final int titleOffset;
	private int textColor;
	private int selectedColor;

	public PlayTabContainer(Context context) {
		this(context, null);
	}

	public PlayTabContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		setHorizontalScrollBarEnabled(false);
		setFillViewport(true);
		titleOffset = (int) (24 * getResources().getDisplayMetrics().density);
		textColor = getResources().getColor(R.color.play_tab_strip_text);
		selectedColor = getResources().getColor(R.color.pager_tab_text_color);
		tabsView = new PlayTabStrip(context);
		addView(tabsView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public PlayTabStrip getPlayTabStrip() {
		return tabsView;
	}

	/**
	 * Adds one title per page of the pager's adapter.
	 */
	public void setViewPager(ViewPager pager) {
		viewPager = pager;
		tabsView.removeAllViews();
		PagerAdapter adapter = pager.getAdapter();
		int padding = (int) (12 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < adapter.getCount(); i++) {
			final int index = i;
			TextView tab = new TextView(getContext());
			tab.setText(adapter.getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
			tab.setPadding(padding, padding, padding, padding);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					viewPager.setCurrentItem(index);
				}
			});
			tabsView.addView(tab, new LinearLayout.LayoutParams(0,
					LinearLayout.LayoutParams.MATCH_PARENT, 1));
		}
		updateTextColors(pager.getCurrentItem());
		tabsView.getViewTreeObserver().addOnGlobalLayoutListener(new PlayTabInitListener(this));
	}

	public void setSelectedIndicatorColor(int color) {
		selectedColor = color;
		tabsView.setSelectedColor(color);
		updateTextColors(tabsView.getSelectedPosition());
	}

	public void setTabStripTextColor(int color) {
		textColor = color;
		updateTextColors(tabsView.getSelectedPosition());
	}

	/**
	 * A tab with a BadgeView sits first in the FrameLayout that the badge wraps it in.
	 */
	private void updateTextColors(int selected) {
		for (int i = 0; i < tabsView.getChildCount(); i++) {
			View tab = tabsView.getChildAt(i);
			if (tab instanceof ViewGroup) {
				tab = ((ViewGroup) tab).getChildAt(0);
			}
			((TextView) tab).setTextColor(i == selected ? selectedColor : textColor);
		}
	}

	/**
	 * Scrolls so the tab sits near the left edge, leaving titleOffset before every tab but the
	 * first.
	 */
	void scrollToTab(int position, int offset) {
		if (tabsView.getChildCount() == 0 || position >= tabsView.getChildCount()) {
			return;
		}
		int x = tabsView.getChildAt(position).getLeft() + offset;
		if (position > 0 || offset > 0) {
			x -= titleOffset;
		}
		if (x != lastScrollX) {
			lastScrollX = x;
			scrollTo(x, 0);
		}
	}

	public void onPageSelected(int position) {
		updateTextColors(position);
		if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
			tabsView.setSelectedPosition(position);
			scrollToTab(position, 0);
		}
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (position >= tabsView.getChildCount()) {
			return;
		}
		tabsView.setPositionAndOffset(position, positionOffset);
		scrollToTab(position, (int) (tabsView.getChildAt(position).getWidth() * positionOffset));
	}

	public void onPageScrollStateChanged(int state) {
		scrollState = state;
	}
}
