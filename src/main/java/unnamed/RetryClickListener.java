/*
 * Retry button for a ListTabController error screen: it resets the pager, clears its request,
 * reloads and redraws at once.
 */
package unnamed;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
	final ListTabController owner;

	RetryClickListener(ListTabController controller) {
		this.owner = controller;
	}

	@Override
	public final void onClick(View v) {
		this.owner.dataSource.reset();
		this.owner.dataSource.request = null;
		this.owner.dataSource.reloadIfEmpty();
		this.owner.refresh();
	}
}
