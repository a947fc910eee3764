/*
 * Retries a failed game list load: resets the tab's pager, clears its stored request, asks it to
 * reload if empty and redraws the tab.
 */
package unnamed;

import android.view.View;

/**
 * 描述: 列表页的重试按钮点击监听<br/>
 */

final class ListRetryClickListener implements View.OnClickListener {

	final BucketListTab owner;

	ListRetryClickListener(BucketListTab owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(View view) {
		owner.bucketModel.reset();
		owner.bucketModel.request = null;
		owner.bucketModel.reloadIfEmpty();
		owner.refreshView();
	}
}
