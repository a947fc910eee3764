/*
 * Fades the update page's bottom bar out when the list moves further down and back in when it
 * moves up. This happens only during a finger drag, and only while the bar is meant to be visible.
 */
package com.unicom.android.manager;

import android.util.Log;
import android.widget.AbsListView;

import com.unicom.android.login.FadeUtils;

class UpdateScrollListener implements AbsListView.OnScrollListener {
	final ManagerUpdateView owner;

	UpdateScrollListener(ManagerUpdateView managerUpdateView) {
		owner = managerUpdateView;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
			int totalItemCount) {
		if (owner.scrolling) {
        	// Compares first-visible item indexes, so scrolling within a single item changes
        	// nothing.
        	if (firstVisibleItem > owner.lastScrollY) {// 上滑
        		Log.d("dc", "上滑");
        		if (owner.bottomBarVisible) {
        			FadeUtils.fadeOut(owner.bottomBar, 300);
        		}
        	}
        	if (firstVisibleItem < owner.lastScrollY) {// 下滑
        		Log.d("dc", "下滑");
        		if (owner.bottomBarVisible) {
        			FadeUtils.fadeIn(owner.bottomBar, 300);
        		}
        	}
        	if (firstVisibleItem != owner.lastScrollY) {
        		owner.lastScrollY = firstVisibleItem;
        	}
        }
		
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Flings and the idle state both clear the flag, so the bar reacts only while the user's
		// finger drives the scroll.
		if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
        	owner.scrolling = true;
        } else {
        	owner.scrolling = false;
        }
		
	}

}
