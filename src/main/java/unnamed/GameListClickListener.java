/*
 * Per-row click handler. It opens the notice for the captured game by passing its app name and
 * product id to the adapter's pageSource.
 */
package unnamed;

import android.view.View;

final class GameListClickListener implements View.OnClickListener
{
	final GameListAdapter2 adapter;
    private final AppInfo item;

    GameListClickListener(GameListAdapter2 adapter, AppInfo app)
    {
        this.adapter = adapter;
        item = app;
    }
    @Override
    public final void onClick(View view){
        adapter.pageSource.openNotice(item.appName,item.productId);
    }
}
