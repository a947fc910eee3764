package com.unicom.android.manager.managertool;

import android.widget.AbsListView;
import android.widget.ListAdapter;

/**
 * Passes scroll callbacks on to the list's delegateScrollListener, then picks which listView call
 * to make based on the first visible item.
 */
class PinnedScrollListener implements AbsListView.OnScrollListener {
	final PinnedSectionListView listView;

	PinnedScrollListener(PinnedSectionListView pinnedSectionListView) {
		this.listView = pinnedSectionListView;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// delegateScrollListener receives every event before any handling here, and only when it is
		// not null.
		if (listView.delegateScrollListener != null) {
			listView.delegateScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
		
		ListAdapter adapter = listView.getAdapter();
		// With no adapter or no visible rows, listView is left untouched.
		if (adapter == null || visibleItemCount == 0) return; // nothing to do
		
		if (PinnedSectionListView.isPinnedViewType(adapter,
				adapter.getItemViewType(firstVisibleItem))) { // first visible item is itself a pinned section
			// visibleItemCount is above zero here, so child 0 exists. A top flush with the padding
			// takes the same call as having no section.
			if (listView.getChildAt(0).getTop() == listView.getPaddingTop()  ) {
				listView.clearPinnedSection();
			}else{
				listView.pinSection(firstVisibleItem, firstVisibleItem, visibleItemCount);
			}
		} else {
			int section = listView.findSectionPosition(firstVisibleItem);
			// Any result of -1 or below takes the no-section path.
			if (section > -1) {
				listView.pinSection(section, firstVisibleItem, visibleItemCount);
			} else {
				listView.clearPinnedSection();
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (listView.delegateScrollListener != null) {
			listView.delegateScrollListener.onScrollStateChanged(view, scrollState);
		}
	}
}
