/*
 * Retry flow for a BucketListTabController that registers the controller with the loader again
 * before reloading, so the new request's results reach refresh.
 */
package unnamed;

import android.view.View;

final class RetryClickListenerWithSearch implements
		View.OnClickListener {
	final BucketListTabController owner;

	RetryClickListenerWithSearch(BucketListTabController controller) {
		this.owner = controller;
	}

	@Override
	public final void onClick(View v) {
		this.owner.dataSource.reset();
		this.owner.dataSource.request = null;
		this.owner.dataSource.addCancellable(this.owner);
		this.owner.dataSource.addCallback(this.owner);
		this.owner.dataSource.reloadIfEmpty();
		this.owner.refresh();
	}
}
