/*
 * Connects a KeywordListLoader to a ListView through a GameListAdapter2 and reacts to the loader's
 * data and error callbacks. setData first refreshes every item's download state, then moves
 * registration from any previous loader to the new one. The callbacks then set the empty view once
 * and refresh the adapter.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import android.view.ViewGroup;
import android.widget.ListView;

import com.unicom.android.game.R;

public final class GameListPresenter extends BasePresenter<KeywordListLoader>
        implements Cancellable, ErrorListener
{
    ViewGroup container;

    ListView listView;

    GameListAdapter2 adapter;

    boolean emptyViewSet;

    final GameListAdapter2 createAdapter()
    {
        // Builds an adapter from the base class's fields but does not store it in adapter.
        return new GameListAdapter2(context, dataSource, loader, data);
    }

    final void unregisterListeners()
    {
        if (data != null)
        {
            data.removeCancellable(this);
            data.removeCallback(this);
            data = null;
        }
    }

    @Override
    public final void setData(KeywordListLoader dataSource)
    {
        unregisterListeners();

        // Download state is refreshed on every item before the base class takes the loader;
        // parsedItems must not be null.
        for (AppInfo item : dataSource.parsedItems)
        {
            PackageUtils.refreshDownloadState(item);
        }

        super.setData(dataSource);
        // Reset so the next data change attaches no_game_container as the empty view.
        emptyViewSet = false;

        if (data != null)
        {
            data.addCancellable(this);
            data.addCallback(this);
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error)
    {
        // Assumes adapter is set whenever listView is.
        if (listView != null)
        {
            adapter.showError();
        }
    }

    @Override
    public final void onDataChanged()
    {
        if (!emptyViewSet && listView != null)
        {
            listView.setEmptyView(container.findViewById(R.id.no_game_container));
            emptyViewSet = true;
        }

        if (adapter != null)
        {
            adapter.notifyDataSetChanged();
        }
    }
}
