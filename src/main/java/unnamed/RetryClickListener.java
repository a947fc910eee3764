package unnamed;

import android.view.View;

final class RetryClickListener implements View.OnClickListener {
	final ListTabController owner;

	RetryClickListener(ListTabController paramListTabController) {
		this.owner = paramListTabController;
	}

	@Override
	public final void onClick(View paramView) {
		// Resets the loader and clears its request, reloads, then refreshes the tab at once.
		this.owner.dataSource.reset();
		this.owner.dataSource.request = null;
		this.owner.dataSource.reloadIfEmpty();
		this.owner.refresh();
	}
}
