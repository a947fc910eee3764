/*
 * Click handler built for each bound row. It passes the captured game's app name and product id to
 * the adapter's pageSource to open its notice.
 */
package unnamed;

import android.view.View;

final class GameEntryClickListener2 implements View.OnClickListener
{
	final GameEntryAdapter adapter;
    private final AppInfo item;

    GameEntryClickListener2(GameEntryAdapter adapter, AppInfo app)
    {
        this.adapter = adapter;
        item = app;
    }
    @Override
    public final void onClick(View view){
        adapter.pageSource.openNotice(item.appName,item.productId);
    }
}
