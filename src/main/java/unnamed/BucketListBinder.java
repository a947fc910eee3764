/*
 * Binds an AppListPager to a ListView through a GameListAdapter. setData moves this binder's
 * cancellable and callback registration from any previous pager to the new one, after refreshing
 * each app's download state. bindPanel then finds the list in a panel and installs the empty view
 * and a new adapter. Later pager events reach onDataChanged and onErrorResponse, which pass them
 * to the adapter. setData must run before bindPanel, because createAdapter hands the adapter
 * whatever pager data holds at that moment.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import android.view.ViewGroup;
import android.widget.ListView;

import com.unicom.android.game.R;

import java.util.List;

/**
 * 榜单列表绑定器
 */
public final class BucketListBinder extends BasePresenter<AppListPager> implements Cancellable, ErrorListener {
    /**
     * 列表根容器, 不持有
     */
    ViewGroup container;
    /**
     * 列表, 不持有
     */
    ListView listView;
    /**
     * 列表适配器, 持有
     */
    GameListAdapter adapter;

    /**
     * emptyView是否开启
     */
    boolean emptyShown;

    /**
     * 创建适配器
     * @return 适配器
     * @see {@link GameListAdapter}
     */
    final GameListAdapter createAdapter() {
        // The adapter gets the pager held in data, so it is null if setData has not run yet.
        return new GameListAdapter(context, dataSource, loader, data);
    }

    /**
     * Unregisters from the current pager and clears it, so that pager's later events no longer
     * reach this binder; does nothing when no pager is set.
     */
    final void detachSource() {
        if (data != null) {
            data.removeCancellable(this);
            data.removeCallback(this);
            data = null;
        }
    }

    @Override
    public final void setData(AppListPager model) {
        // Detach first so a binder given a new pager does not stay registered on the old one.
        detachSource();
        // The model and its apps list must not be null here, since both are read before the base
        // class stores the model.
        for (AppInfo app : model.apps) {
            PackageUtils.refreshDownloadState(app);
        }
        super.setData(model);
        // Reset per pager so the first onDataChanged for this pager installs the empty view again.
        emptyShown = false;
        if (data != null) {
            data.addCancellable(this);
            data.addCallback(this);
        }
    }

    /**
     * 将列表绑定到内容区域
     */
    final void bindPanel(ViewGroup panel, List<AppInfo> games) {
        container = panel;
        listView = (ListView) panel.findViewById(R.id.bucket_list_view);
        listView.setItemsCanFocus(true);
        // With no games only the empty view is set and no adapter is created, so the list keeps
        // any adapter it already had.
        if (games.size() == 0) {
            listView.setEmptyView(container.findViewById(R.id.no_game_container));
        } else {
            if (adapter != null) {
                adapter.refreshData();
                adapter.registerObserver();
            }
            adapter = createAdapter();
            if (emptyShown) {
                listView.setEmptyView(null);
            } else {
                listView.setEmptyView(container.findViewById(R.id.no_game_container));
            }
            listView.setAdapter(adapter);
        }
    }

    @Override
    public void onErrorResponse(VolleyError energyerror) {
        if (listView != null && adapter != null) {
            adapter.showError();
        }
    }

    @Override
    public void onDataChanged() {
        // Only the first change after setData sets the empty view; later changes only notify the
        // adapter.
        if (!emptyShown && listView != null) {
            listView.setEmptyView(container.findViewById(R.id.no_game_container));
            emptyShown = true;
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
