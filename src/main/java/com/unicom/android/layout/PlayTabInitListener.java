/*
 * One-shot global-layout listener. It scrolls the container's tabs to the pager's current page,
 * then removes itself so later layouts don't repeat the scroll.
 */
package com.unicom.android.layout;

import android.view.ViewTreeObserver;

class PlayTabInitListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final PlayTabContainer container;

	PlayTabInitListener(PlayTabContainer container)  {
		this.container= container;
	}

	public void onGlobalLayout() {

		// 布局完成后定位到当前页，随后移除监听
		container.scrollToTab(container.viewPager.getCurrentItem(), 0);

		container.tabsView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}
}
