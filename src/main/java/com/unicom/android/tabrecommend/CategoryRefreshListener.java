/*
 * Pull callbacks for the category list. Each one only stops the matching list animation, and
 * neither one requests data.
 */
package com.unicom.android.tabrecommend;

import com.unicom.android.widget.XListView.IXListViewListener;

class CategoryRefreshListener implements IXListViewListener {
	
	final CategoryTab categoryTab;
	CategoryRefreshListener(CategoryTab categoryTab) {
		this.categoryTab = categoryTab;
	}
	@Override
	public void onLoadMore() {
		this.categoryTab.stopLoadingMore();
	}

	@Override
	public void onRefresh() {
		this.categoryTab.stopRefreshing();
	}

}
