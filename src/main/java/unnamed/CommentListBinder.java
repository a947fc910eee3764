/*
 * Binds a CommentListPager to a pull-to-refresh list through a CommentListAdapter. setData moves
 * this binder's registration from any previous pager to the new one. bindPanel finds the list in
 * the panel, wires pull-to-refresh and installs the empty view and a new adapter. onDataChanged
 * and onErrorResponse run the base class handling first and then update the adapter. releaseView
 * unregisters the binder and clears the pager, adapter and list references.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import android.view.View;
import android.view.ViewGroup;

import com.unicom.android.game.R;
import com.unicom.android.game.pulltorefresh.PullToRefreshListView;

import java.util.List;

/**
 * 评论列表的绑定器
 */

public final class CommentListBinder extends PullToRefreshListAdapter<CommentListPager> implements Cancellable,
        ErrorListener {
    private boolean emptyShown;
    private ViewGroup panelContainer;
    private CommentListAdapter adapter;


    /**
     * Unregisters from the current pager and clears it; does nothing when no pager is set.
     */
    private void detachModel() {
        if (data != null) {
            data.removeCancellable(this);
            data.removeCallback(this);
            data = null;
        }
    }

    @Override
    public final void setData(CommentListPager model) {
        detachModel();
        super.setData(model);
        emptyShown = false;
        if (data != null) {
            data.addCancellable(this);
            data.addCallback(this);
        }
    }

    public final void bindPanel(ViewGroup panelContainer, List<GameComment> comments) {
        this.panelContainer = panelContainer;
        pullToRefreshList = (PullToRefreshListView) panelContainer.findViewById(R.id.bucket_list_view);

        // Pull-to-refresh is wired before the empty check, so it works even when there are no
        // comments.
        bindPullToRefresh();

        if (comments.size() == 0) {
            pullToRefreshList.setEmptyView(this.panelContainer.findViewById(R.id.no_game_container));
        } else {
            if (adapter != null) {
                adapter.refreshData();
                adapter.registerObserver();
            }
            adapter = new CommentListAdapter(context, dataSource, loader, data);

            // emptyShown true means a data change already set the empty view, so it is cleared
            // here.
            if (emptyShown) {
                pullToRefreshList.setEmptyView((View) null);
            } else {
                pullToRefreshList.setEmptyView(this.panelContainer.findViewById(R.id.no_game_container));
            }
            pullToRefreshList.setAdapter(adapter);
        }
    }

    @Override
    public void onErrorResponse(VolleyError energyerror) {
        // The base class handles the error before the adapter's showError is called.
        super.onErrorResponse(energyerror);
        if (this.pullToRefreshList != null && adapter != null) {
            adapter.showError();
        }
    }

    @Override
    public void onDataChanged() {
        super.onDataChanged();
        // Only the first change after setData sets the empty view; later changes only notify the
        // adapter.
        if (!emptyShown && this.pullToRefreshList != null) {
            pullToRefreshList.setEmptyView(panelContainer.findViewById(R.id.no_game_container));
            emptyShown = true;
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void finishRefresh() {
        if (pullToRefreshList != null) {
            pullToRefreshList.onRefreshComplete();
        }
    }

    public void releaseView() {
        detachModel();
        if (adapter != null) {
            adapter.refreshData();
            adapter.registerObserver();
            adapter = null;
        }
        this.pullToRefreshList = null;
    }

}
