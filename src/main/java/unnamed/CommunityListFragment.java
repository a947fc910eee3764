/*
 * Binds a top-comments loader to a pull-to-refresh list through a TopCommentAdapter and reacts to
 * that loader's data and error callbacks. setData moves the cancellable and callback registration
 * from any previous loader to the new one. bindList then finds the list in the given container,
 * builds the adapter and chooses the empty view. The global AppFlags.refreshComments flag is
 * cleared by both callbacks and by bindList, which also completes the list's refresh when it finds
 * the flag set. release drops the registration, the adapter and the list.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import android.content.Context;
import android.view.ViewGroup;

import com.unicom.android.game.R;
import com.unicom.android.game.pulltorefresh.PullToRefreshListView;
import com.unicom.game.remoting.protos.Community$TopComment;

import java.util.List;

public final class CommunityListFragment extends PullToRefreshListAdapter<TopCommentsLoader>
        implements Cancellable, ErrorListener
{
    private ViewGroup container;

    private TopCommentAdapter adapter;

    /**
     * Cleared by setData and set when onDataChanged attaches the no-results view; after that,
     * bindList passes null as the empty view.
     */
    private boolean emptyViewShown;

    private boolean autoRefresh;

    /**
     * Leaves data null, so a second call, from setData or release, does nothing.
     */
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
    public final void setData(TopCommentsLoader dataSource)
    {
        // The old loader is deregistered before the base class replaces data; otherwise it would
        // keep calling back into this fragment.
        unregisterListeners();
        super.setData(dataSource);
        emptyViewShown = false;

        if (data != null)
        {
            data.addCancellable(this);
            data.addCallback(this);
        }

    }

    public final void init(Context context, NavigationManager navigationManager, ImageLoader imageLoader,
            boolean autoRefresh)
    {
        super.init(context, navigationManager, imageLoader);
        this.autoRefresh = autoRefresh;
    }

    public final void bindList(ViewGroup container, List<Community$TopComment> comments)
    {
        this.container = container;
        pullToRefreshList = (PullToRefreshListView) container.findViewById(R.id.bucket_list_view);
        bindPullToRefresh();

        // With no comments, only the empty view is set and no adapter is built.
        boolean resultsEmpty = comments.size() == 0;
        if (resultsEmpty)
        {
            pullToRefreshList.setEmptyView(this.container.findViewById(R.id.no_results_view));
        }
        else
        {
            if (adapter != null)
            {
                // The previous adapter is detached from its observers before it is replaced.
                adapter.releaseObserver();
                adapter.unregisterObserver();
            }

            adapter = new TopCommentAdapter(context, dataSource, loader, data);
            if (emptyViewShown)
            {
                pullToRefreshList.setEmptyView(null);
            }
            else
            {
                pullToRefreshList.setEmptyView(this.container.findViewById(R.id.no_results_view));
            }

            pullToRefreshList.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        if (AppFlags.refreshComments)
        {
            finishRefresh();
            autoRefresh = false;
            AppFlags.refreshComments = false;
        }

    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        super.onErrorResponse(error);
        AppFlags.refreshComments = false;
        if (pullToRefreshList != null && adapter != null)
        {
            adapter.showError();
        }
    }

    @Override
    public void onDataChanged()
    {
        super.onDataChanged();
        AppFlags.refreshComments = false;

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

    @Override
    public void finishRefresh()
    {
        if (pullToRefreshList != null)
        {
            pullToRefreshList.onRefreshComplete();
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
