/*
 * Presents a RecordListLoader's records in a ListView through a WinnerAdapter. setData moves the
 * cancellable and callback registration from the old loader to the new one, and bind then builds
 * the adapter from that data, so setData comes first. Loader callbacks refresh the adapter or make
 * it show an error once bind has created the list. reset undoes bind and setData so the presenter
 * can be bound again.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import android.view.ViewGroup;
import android.widget.ListView;

import com.unicom.android.game.R;

import java.util.List;

public final class ResultListPresenter extends BasePresenter<RecordListLoader> implements
        Cancellable, ErrorListener {
    private ListView listView;
    private WinnerAdapter adapter;
    private ViewGroup container;
    /**
     * Reset by setData and set by the first onDataChanged that finds a list; later binds then
     * clear the empty view instead of setting it.
     */
    private boolean emptyShown;

    private void unbind() {
        if (data != null) {
            data.removeCancellable(this);
            data.removeCallback(this);
            data = null;
        }
    }

    /**
     * After this, callbacks find no list, and a new setData and bind are needed to show records
     * again.
     */
    public final void reset() {
        unbind();
        if (adapter != null) {
            adapter.onDestroy();
            adapter.onPause();
            adapter = null;
        }
        listView = null;
    }

    @Override
    public final void setData(RecordListLoader data) {
        unbind();
        super.setData(data);
        emptyShown = false;
        if (this.data != null) {
            this.data.addCancellable(this);
            this.data.addCallback(this);
        }
    }

    public final void bind(ViewGroup container, List<RecordItem> items) {
        this.container = container;
        listView = ((ListView) container.findViewById(R.id.bucket_list_view));
        listView.setItemsCanFocus(true);
        // With no items only the empty view is set; an existing adapter is left as it is.
        if (items.size() == 0) {
            listView.setEmptyView(this.container.findViewById(R.id.no_results_view));
        } else {
            // The previous adapter is shut down before it is replaced.
            if (adapter != null) {
                adapter.onDestroy();
                adapter.onPause();
            }
            // bind new adapter to listview with the current data
            adapter = new WinnerAdapter(context, dataSource, data);
            if (emptyShown) {
                listView.setEmptyView(null);
            } else {
                listView.setEmptyView(this.container.findViewById(R.id.no_results_view));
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
        // The empty view is set at most once per setData, and only after bind has found the list.
        if (!emptyShown) {
            if (this.listView != null) {
                listView.setEmptyView(container.findViewById(R.id.no_results_view));
                emptyShown = true;
            }
        }
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }
}
