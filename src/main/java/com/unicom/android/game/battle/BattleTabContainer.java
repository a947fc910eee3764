/*
 * A horizontally scrolling row of icon tabs that follows a ViewPager. setViewPager inflates one
 * image tab per adapter page into the BattleTabStrip found in onFinishInflate, so it works only
 * after inflation and once the pager has an adapter. Through the page-change callbacks, the
 * container moves the strip's indicator and scrolls so the current tab stays in view. lastScrollX
 * and scrollState carry state between those callbacks. Static accessors let the tab click and
 * layout listeners reach the pager, the strip and the select listener.
 */
package com.unicom.android.game.battle;

import android.content.Context;
import android.content.res.Resources;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.utils.ThumbnailUtils;

import unnamed.BattleTabClickListener;
import unnamed.BattleTabLayoutListener;
import unnamed.TabSelectListener;

public class BattleTabContainer extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

	public BattleTabContainer(Context context) {
		this(context, null);
	}

	public BattleTabContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.setHorizontalScrollBarEnabled(false /* no horizontal scroll bar */);

		Resources res = context.getResources();
		// Margin kept to the left of the target tab when scrolling, so part of the previous tab
		// stays visible.
		this.tabOffset = res.getDimensionPixelSize(R.dimen.btc_tab_offset);
	}

	public static ViewPager getViewPager(BattleTabContainer container) {
		return container.viewPager;
	}

	public static BattleTabStrip getTabStripOf(BattleTabContainer container) {
		return container.tabStrip;
	}

	public static TabSelectListener getTabSelectListenerOf(BattleTabContainer container) {
		return container.tabSelectListener;
	}

	/**
	 * Scrolls to the tab's left edge plus the drag offset, less tabOffset except at the first tab
	 * with no drag. Example: tab 2 at left 300, dx 0, tabOffset 40 gives 260. Tab 0 with dx 0
	 * gives its own left, so the row rests at its start.
	 */
	private void scrollToOffset(int position, int dx) {
		// Guards calls made before any tabs have been added.
		if (this.tabStrip.getChildCount() == 0) {
			return;
		}

		int x = this.tabStrip.getChildAt(position).getLeft() + dx;
		if (position > 0 || dx > 0) {
			x -= tabOffset;
		}
		// onPageScrolled fires on every frame of a swipe, so an unchanged target skips a redundant
		// scrollTo.
		if (x != this.lastScrollX) {
			this.lastScrollX = x;
			scrollTo(x, 0);
		}
	}

	public static void scrollToPage(BattleTabContainer container, int position) {
		container.scrollToOffset(position, 0);
	}

	public final BattleTabStrip getTabStrip() {
		return this.tabStrip;
	}

	public final void setIndicatorColor(int color) {
		this.tabStrip.setIndicatorColor(color);
	}

	public final void setViewPager(ViewPager viewPager) {
		// Existing tabs are removed so that calling this again with another pager does not
		// duplicate icons.
		this.tabStrip.removeAllViews();
		this.viewPager = viewPager;
		PagerAdapter adapter = this.viewPager.getAdapter();
		LayoutInflater inflater = LayoutInflater.from(this.getContext());

		for (int i = 0; i < adapter.getCount(); i++) {
			ImageView iconView = (ImageView) inflater.inflate(R.layout.w_battle_tab_button, this.tabStrip, false);
			// A null or empty page title falls back to the default icon. Otherwise the title
			// string is passed to ThumbnailUtils as the icon source.
			if (TextUtils.isEmpty(adapter.getPageTitle(i))) {
				// use default image
				iconView.setImageResource(R.drawable.w_icon_compact);
			} else {
				ThumbnailUtils.loadTypedIcon(adapter.getPageTitle(i).toString(), UnicomApp.getInstance().getImageLoader(), iconView, ThumbnailUtils.ImageType.APPICON);
			}
			// Each listener carries its tab index, so a click can map back to that page.
			iconView.setOnClickListener(new BattleTabClickListener(this, i));
			this.tabStrip.addView(iconView);
		}

		// A new global-layout listener is registered on every call.
		this.tabStrip.getViewTreeObserver().addOnGlobalLayoutListener(new BattleTabLayoutListener(this));
	}

	public final void setTabSelectListener(TabSelectListener tabSelectListener) {
		this.tabSelectListener = tabSelectListener;
	}

	// start View

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		this.tabStrip = (BattleTabStrip) findViewById(R.id.btc_pager_icons);
	}

	// end View

	// start ViewPager.OnPageChangeListener

	@Override
	public void onPageScrollStateChanged(int state) {
		// Stored so that onPageSelected can tell a finished or programmatic change from one still
		// being dragged.
		this.scrollState = state;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		if (this.tabStrip.getChildCount() == 0) {
			return;
		}

		this.tabStrip.setScrollPosition(position, positionOffset);

		// The fraction of the swipe becomes pixels of the current tab's width: a width of 120 at
		// offset 0.25 gives 30.
		int offset = (int) (tabStrip.getChildAt(position).getWidth() * positionOffset);
		scrollToOffset(position, offset);
	}

	@Override
	public void onPageSelected(int position) {
		// While a scroll is in progress, onPageScrolled already tracks the indicator, so the
		// selection is applied directly only in the idle state.
		if (this.scrollState == ViewPager.SCROLL_STATE_IDLE) {
			this.tabStrip.setSelectedPosition(position);
			scrollToOffset(position, 0);
		}
	}

	// end ViewPager.OnPageChangeListener

	private int lastScrollX;
	private int scrollState;
	private ViewPager viewPager;
	private BattleTabStrip tabStrip;
	private TabSelectListener tabSelectListener;
	/**
	 * Resolved once from resources in the constructor.
	 */
	private final int tabOffset;
}
