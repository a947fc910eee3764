/*
 * Base presenter that joins a pull-to-refresh list to its data. A pull refreshes the data if it is
 * a PagedDataLoader, and both a data change and a Volley error end the refresh animation.
 * pullToRefreshList must be assigned before bindPullToRefresh, or no refresh listener is
 * registered.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import android.text.format.DateUtils;
import android.widget.ListView;

import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.pulltorefresh.PullToRefreshBase;
import com.unicom.android.game.pulltorefresh.PullToRefreshListView;

public abstract class PullToRefreshListAdapter<T> extends BasePresenter<T> implements PullRefreshListener<ListView>, Cancellable,
        ErrorListener
{

	/** 
	 * 下拉刷新View
	 */
    protected PullToRefreshListView pullToRefreshList;

    public final void bindPullToRefresh()
    {
        if(pullToRefreshList != null)
            pullToRefreshList.setOnRefreshListener(this);
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        if(pullToRefreshList != null)
            pullToRefreshList.onRefreshComplete();
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> pullToRefreshList2)
    {
        // The current time, formatted with the given DateUtils flags, is appended to the loading
        // header text before the refresh starts.
        String s = DateUtils.formatDateTime(UnicomApp.getInstance(), System.currentTimeMillis(), 524305);
        pullToRefreshList2.getLoadingLayout().appendText(s);
        // Any other data type only gets the header text update and no refresh call.
        if(data instanceof PagedDataLoader)
            ((PagedDataLoader)data).refresh();
    }

    @Override
    public void onDataChanged()
    {
        if(pullToRefreshList != null)
            pullToRefreshList.onRefreshComplete();
    }

    public void finishRefresh()
    {
        // Unlike onDataChanged, this calls finishRefreshing rather than onRefreshComplete.
        if(pullToRefreshList != null)
            pullToRefreshList.finishRefreshing();
    }
}
