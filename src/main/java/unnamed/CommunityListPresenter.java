/*
 * Presents a TopGamesLoader's games in a pull-to-refresh list through a WoPlayAdapter. setData
 * moves the subscription from the old loader to the new one; bind finds the list, wires
 * pull-to-refresh and builds the adapter. The loader callbacks refresh the adapter or make it show
 * an error. The static AppFlags.refreshPending flag is cleared on bind after finishRefresh, on
 * every error and on every data change. reset undoes both bind and setData, so the presenter can
 * be bound again from scratch.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import com.unicom.game.remoting.protos.Community$TopGame;
import android.view.ViewGroup;

import com.unicom.android.game.R;
import com.unicom.android.game.pulltorefresh.PullToRefreshListView;
import com.unicom.game.remoting.protos.Community;

import java.util.List;

public final class CommunityListPresenter extends PullToRefreshListAdapter<TopGamesLoader> implements Cancellable, ErrorListener {
    private WoPlayAdapter adapter;
    private ViewGroup container;
    /**
     * Reset by setData and set by the first onDataChanged that finds a list; after that, later
     * binds clear the empty view rather than set it.
     */
    private boolean emptyShown;

    private void unbind() {
        if (data != null) {
            data.removeCancellable(this);
            data.removeCallback(this);
            data = null;
        }
    }

    @Override
    public final void setData(TopGamesLoader data) {
        unbind();
        super.setData(data);
        emptyShown = false;
        if (this.data != null) {
            this.data.addCancellable(this);
            this.data.addCallback(this);
        }
    }

    public final void bind(ViewGroup container, List<Community$TopGame> results) {
        this.container = container;
        pullToRefreshList = ((PullToRefreshListView) container.findViewById(R.id.bucket_list_view));
        // Pull-to-refresh wiring runs on every bind, before the choice between the empty view and
        // a new adapter.
        bindPullToRefresh();
        if (results.size() == 0) {
            pullToRefreshList.setEmptyListView(this.container.findViewById(R.id.no_results_view));
        } else {
            if (adapter != null) {
                adapter.onDestroy();
                adapter.onPause();
            }
            // bind new adapter to listview with the current data
            adapter = new WoPlayAdapter(context, dataSource, loader, data);
            if (emptyShown) {
                pullToRefreshList.setEmptyListView(null);
            } else {
                pullToRefreshList.setEmptyListView(this.container.findViewById(R.id.no_results_view));
            }
            pullToRefreshList.setListAdapter(adapter);
        }
        // finishRefresh is called for empty and non-empty results alike, and only when a refresh
        // is pending.
        if (AppFlags.refreshPending) {
            finishRefresh();
            AppFlags.refreshPending = false;
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        super.onErrorResponse(error);
        AppFlags.refreshPending = false;
        if (this.pullToRefreshList != null && adapter != null)
            adapter.showError();
    }

    @Override
    public final void onDataChanged() {
        super.onDataChanged();
        AppFlags.refreshPending = false;
        if (!emptyShown) {
            if (this.pullToRefreshList != null) {
                pullToRefreshList.setEmptyListView(container.findViewById(R.id.no_results_view));
                emptyShown = true;
            }
        }
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }

    /**
     * Unsubscribes from the loader, shuts down the adapter and drops the list, so later callbacks
     * find no list and the next setData and bind start fresh.
     */
    public final void reset() {
        unbind();
        if (adapter != null) {
            adapter.onDestroy();
            adapter.onPause();
            adapter = null;
        }
        pullToRefreshList = null;
    }
}
