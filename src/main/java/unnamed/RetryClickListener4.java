/*
 * Retries a failed load for a ListTabContent: it resets the loader, re-subscribes the tab, reloads
 * if the loader is empty, then redraws the tab.
 */
package unnamed;

import android.view.View;

final class RetryClickListener4 implements View.OnClickListener {
    final ListTabContent owner;

    RetryClickListener4(ListTabContent tabContent) {
        this.owner = tabContent;
    }

    @Override
    public final void onClick(View v) {
        owner.data.reset();
        owner.data.request = null;
        owner.data.addCancellable(owner);
        owner.data.addCallback(owner);
        owner.data.reloadIfEmpty();
        owner.refreshViews();
    }
}
