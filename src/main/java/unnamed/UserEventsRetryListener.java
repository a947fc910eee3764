/*
 * Retry click handler for UserEventsTab: resets the loader and clears its request, registers the
 * tab with it again, reloads if empty, and redraws the tab.
 */
package unnamed;

import android.view.View;

final class UserEventsRetryListener implements View.OnClickListener
{
    final UserEventsTab owner;

    UserEventsRetryListener(UserEventsTab tab)
    {
        super();
        owner = tab;
    }

    @Override
    public void onClick(View v)
    {

        owner.dataSource.reset();
        owner.dataSource.request = null;
        owner.dataSource.addCancellable(owner);
        owner.dataSource.addCallback(owner);
        owner.dataSource.reloadIfEmpty();
        owner.updateViews();
    }
}
