/*
 * Binds a CategoryLoader's parsed items to a ListView through a GameEntryAdapter2, with a header
 * whose text comes from the loader's response. setData moves this presenter's cancellable and
 * callback registration from the old loader to the new one. bind then builds the adapter from that
 * data, so setData has to come first. Loader callbacks refresh the adapter or make it show an
 * error, and both do nothing to the list until bind has created it and the adapter.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.unicom.android.game.R;

import java.util.List;

public final class BucketListPresenter2 extends BasePresenter<CategoryLoader> implements Cancellable,
        ErrorListener {
    ListView listView;
    GameEntryAdapter2 adapter;
    private ViewGroup listContainer;
    /**
     * False after each setData and set by the first onDataChanged that finds a list; a later bind
     * then clears the empty view instead of setting it.
     */
    private boolean showingEmptyState;

    final void unbind() {
        if (data != null) {
            data.removeCancellable(this);
            data.removeCallback(this);
            this.data = null;
        }
    }

    @Override
    public final void setData(CategoryLoader categoryLoader) {
        // Unbind before switching so the previous loader stops notifying this presenter. A null
        // loader is not accepted, because parsedItems is read before the super call.
        unbind();
        // Each parsed item's download state is refreshed before the loader is attached and before
        // any adapter reads it.
        for (AppInfo appInfo : categoryLoader.parsedItems)
            PackageUtils.refreshDownloadState(appInfo);

        super.setData(categoryLoader);
        showingEmptyState = false;
        if (this.data != null) {
            this.data.addCancellable(this);
            this.data.addCallback(this);
        }
    }

    public final void bind(ViewGroup container, List<AppInfo> results) {
        listContainer = container;
        listView = ((ListView) container.findViewById(R.id.bucket_list_view));
        listView.setItemsCanFocus(true);
        // With no results only the empty view is set; an existing adapter is left in place and no
        // new one is built.
        if (results.size() == 0) {
            listView.setEmptyView(listContainer.findViewById(R.id.no_game_container));
        } else {
            // The previous adapter is shut down before it is replaced.
            if (adapter != null) {
                adapter.onDestroy();
                adapter.onPause();
            }
            // bind new adapter to listview with the current data
            adapter = new GameEntryAdapter2(context, dataSource, loader, data);
            if (showingEmptyState) {
                listView.setEmptyView(null);
            } else {
                listView.setEmptyView(listContainer.findViewById(R.id.no_game_container));
            }
            // add header if need
            if (data != null) {
                LinearLayout layout = (LinearLayout)LayoutInflater.from(context).inflate(R.layout.topic_detail_layout, null, false);
                TextView tv = (TextView) layout.findViewById(R.id.tv_topicdetail);
                // Null is used as the header text when the loader has no response yet.
                tv.setText((data.response != null) ? data.response.iconUrl : null);
                listView.addHeaderView(layout);
            }
            listView.setAdapter(adapter);
        }
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        if (this.listView != null && adapter != null)
            adapter.showError();
    }

    @Override
    public final void onDataChanged() {
        // The empty view is set at most once per setData, and only once bind has found the list.
        if (!showingEmptyState) {
            if (this.listView != null) {
                listView.setEmptyView(listContainer.findViewById(R.id.no_game_container));
                showingEmptyState = true;
            }
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
