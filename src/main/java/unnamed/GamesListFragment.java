/*
 * Presents a game entry list backed by a TypeListLoader. setData removes the previous loader's
 * callbacks, refreshes each resource's download state, stores the new loader through BasePresenter
 * and subscribes to its data and error events. A data event installs the no_results empty view
 * once per loader and notifies the adapter. An error asks the adapter to show its error state.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import android.view.ViewGroup;
import android.widget.ListView;

import com.unicom.android.game.R;

public final class GamesListFragment extends BasePresenter<TypeListLoader> implements Cancellable, ErrorListener {

    ViewGroup container;
    boolean emptyViewShown;
    ListView listView;

    GameEntryAdapter adapter;

    final GameEntryAdapter createAdapter() {
        return new GameEntryAdapter(context, dataSource, loader, data);
    }

    final void release() {
        if (null != data) {
            data.removeCancellable((Cancellable) this);
            data.removeCallback((ErrorListener) this);
            data = null;
        }
    }

    @Override
    public final void setData(final TypeListLoader data) {
        release();
        
        // The argument must not be null because resources is read here; the null check below is on
        // the stored field.
        for (final AppInfo resource : data.resources) {
            PackageUtils.refreshDownloadState(resource);
        }
        
        super.setData(data);
        // Reset so the next data event installs the empty view for this loader.
        emptyViewShown = false;
        if (null != this.data) {
            this.data.addCancellable((Cancellable) this);
            this.data.addCallback((ErrorListener) this);
        }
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
