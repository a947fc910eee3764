/*
 * Retry click handler for BannerListTab: resets its loader, clears the request, reloads if empty
 * and redraws the tab.
 */
package unnamed;

import android.view.View;

final class BannerRetryListener implements View.OnClickListener
{
    final BannerListTab owner;

    BannerRetryListener(BannerListTab tab)
    {
        super();
        owner = tab;
    }

    @Override
    public void onClick(View v)
    {

        owner.dataSource.reset();
        owner.dataSource.request = null;
        owner.dataSource.reloadIfEmpty();
        owner.updateViews();
    }
}
