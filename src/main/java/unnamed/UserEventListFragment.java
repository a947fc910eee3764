/*
 * Binds a top user-events loader to a pull-to-refresh list through a TopWallAdapter and reacts to
 * that loader's data and error callbacks. setData moves the cancellable and callback registration
 * from any previous loader to the new one, and bindList then builds the adapter and chooses the
 * empty view. The global AppFlags.refreshUserEvents flag is cleared by both callbacks and by
 * bindList, which completes the list's refresh when it finds the flag set.
 */
package unnamed;

import com.android.volley.VolleyError;
import android.view.ViewGroup;

import com.unicom.android.game.R;
import com.unicom.android.game.pulltorefresh.PullToRefreshListView;
import com.unicom.game.remoting.protos.Community$UserEvent;

import java.util.List;

public final class UserEventListFragment extends PullToRefreshListAdapter<TopEventsLoader>
{
    private ViewGroup container;

    private TopWallAdapter adapter;

    /**
     * Cleared by setData and set once onDataChanged attaches the no-results view; after that,
     * bindList passes null as the empty view.
     */
    private boolean emptyViewShown;

    private void unregisterListeners()
    {
        if (data != null)
        {
            data.removeCancellable(this);
            data.removeCallback(this);
            data = null;
        }
    }

    @Override
    public final void setData(TopEventsLoader dataSource)
    {
        // The old loader is deregistered before the base class replaces data, so it stops calling
        // back here.
        unregisterListeners();
        super.setData(dataSource);
        emptyViewShown = false;

        if (data != null)
        {
            data.addCancellable(this);
            data.addCallback(this);
        }

    }

    public final void bindList(ViewGroup container, List<Community$UserEvent> events)
    {
        this.container = container;
        pullToRefreshList = (PullToRefreshListView) container.findViewById(R.id.bucket_list_view);
        bindPullToRefresh();

        // With no events, only the empty view is set and no adapter is built.
        boolean resultsEmpty = events.size() == 0;
        if (resultsEmpty)
        {
            pullToRefreshList.setEmptyView(this.container.findViewById(R.id.no_results_view));
        }
        else
        {
            if (adapter != null)
            {
                adapter.releaseObserver();
                adapter.unregisterObserver();
            }

            adapter = new TopWallAdapter(context, dataSource, loader, data);
            if (emptyViewShown)
            {
                pullToRefreshList.setEmptyView(null);
            }
            else
            {
                pullToRefreshList.setEmptyView(this.container.findViewById(R.id.no_results_view));
            }

            pullToRefreshList.setAdapter(adapter);
        }

        if (AppFlags.refreshUserEvents)
        {
            finishRefresh();
            AppFlags.refreshUserEvents = false;
        }

    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        super.onErrorResponse(error);
        AppFlags.refreshUserEvents = false;
        if (pullToRefreshList != null && adapter != null)
        {
            adapter.showError();
        }
    }

    @Override
    public void onDataChanged()
    {
        super.onDataChanged();
        AppFlags.refreshUserEvents = false;

        // Runs once per setData: the first data change attaches the no-results view.
        if (!emptyViewShown && pullToRefreshList != null)
        {
            pullToRefreshList.setEmptyView(container.findViewById(R.id.no_results_view));
            emptyViewShown = true;
        }

        if (adapter != null)
        {
            adapter.notifyDataSetChanged();
        }

    }

    public final void release()
    {
        unregisterListeners();
        if (adapter != null)
        {
            adapter.releaseObserver();
            adapter.unregisterObserver();
            adapter = null;
        }

        pullToRefreshList = null;
    }
}
