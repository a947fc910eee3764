/*
 * Links the XListView's pull gestures to ChessTabPage. Refresh only stops the indicator, since
 * pull-refresh is disabled in initView; load-more asks the page for the next list page.
 */
package com.unicom.android.tabrecommend.chess;

import com.unicom.android.widget.XListView.IXListViewListener;

class ChessListListener2 implements IXListViewListener {
	
	final ChessTabPage tab;
	
	ChessListListener2(ChessTabPage tab){
		this.tab=tab;
	}

		@Override
		public void onRefresh() {
			tab.listView.stopRefresh();
		}

		@Override
		public void onLoadMore() {
			tab.loadMoreChess();
		}
	}
