/*
 * setData removes any previous source's callbacks before subscribing to the new one. setup
 * attaches a PrizeWinnerAdapter, built from the inherited context, dataSource, loader and data, to
 * the bucket list inside the given container. A data event installs the empty view once and
 * notifies the adapter, and an error asks the adapter to show its error. release unbinds the
 * source and discards the adapter and the list view.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import android.view.ViewGroup;
import android.widget.ListView;

import com.unicom.android.game.R;
import com.unicom.android.game.remoting.api.model.PrizeRecord;

import java.util.List;

/**
 * Fills the winner list for one PrizeRecordPager. It listens for data and errors only while a source is
 * bound.
 */
public final class PrizeListController extends BasePresenter<PrizeRecordPager> implements Cancellable, ErrorListener {

    private PrizeWinnerAdapter adapter;
    private ViewGroup container;
    /**
     * Reset by each setData and set once onDataChanged installs the no_results empty view. After
     * that, setup gives the list no empty view.
     */
    private boolean emptyViewShown;
    private ListView listView;

    private void unbindData() {
        if (null != data) {
            data.removeCancellable((Cancellable) this);
            data.removeCallback((ErrorListener) this);
            data = null;
        }
    }
    
    public final void release() {
        unbindData();
        
        if (null != adapter) {
            // refresh followed by register is the adapter teardown used here and in setup before
            // an adapter is replaced.
            adapter.refresh();
            adapter.register();
            adapter = null;
        }
        listView = null;
    }
    
    @Override
    public final void setData(final PrizeRecordPager data) {
        unbindData();
        super.setData(data);

        emptyViewShown = false;
        if (null != this.data) {
            this.data.addCancellable((Cancellable) this);
            this.data.addCallback((ErrorListener) this);
        }
    }

    public final void setup(final ViewGroup container, final List<PrizeRecord> records) {
        this.container = container;
        listView = (ListView) container.findViewById(R.id.bucket_list_view);
        listView.setItemsCanFocus(true);
        // With no records, setup only sets the empty view and returns, keeping any earlier adapter
        // and creating none.
        if (records.size() == 0) {
            listView.setEmptyView(this.container.findViewById(R.id.no_results_view));
            return;
        }

        if (adapter != null) {
            adapter.refresh();
            adapter.register();
        }
        // The adapter takes data from the inherited BasePresenter fields, so setData must run
        // before setup.
        adapter = new PrizeWinnerAdapter(context, dataSource, loader, data);
        if (emptyViewShown) {
            listView.setEmptyView(null);
        } else {
            listView.setEmptyView(this.container.findViewById(R.id.no_results_view));
        }
        listView.setAdapter(adapter);
    }

    @Override
    public final void onErrorResponse(final VolleyError message) {
        if (null != listView && null != adapter) {
            adapter.showError();
        }
    }

    @Override
    public final void onDataChanged() {
        if (!emptyViewShown && null != listView) {
            listView.setEmptyView(container.findViewById(R.id.no_results_view));
            emptyViewShown = true;
        }
        if (null != adapter) {
            adapter.notifyDataSetChanged();
        }
    }
}
