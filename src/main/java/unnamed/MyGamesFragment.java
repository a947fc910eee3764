/*
 * Grid page of games taken from the shared PackageInfoCache's selectedPackages. onActivityCreated
 * registers for filter results, then draws at once, waits in mode 0 while a load runs, or starts
 * one through loadData. onFilterResult draws on SUCCESS and passes FAILURE to BaseFragment's error
 * handling. The item callbacks and refresh redraw while the data is ready. onDestroyView removes
 * this fragment's listeners and the filter callback.
 */
package unnamed;

import com.android.volley.VolleyError;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import com.flurry.android.FlurryAgent;
import com.unicom.android.game.R;
import com.unicom.android.game.packagemanager.PackageInfoCache;

public final class MyGamesFragment extends BaseFragment implements FilterCallback, ItemListener {

    private MyGameGridAdapter adapter;
    
    private boolean hasData() {
        // Both must hold, and onDataChanged, refresh and the item callbacks all depend on this
        // test.
        return packageCache.status == PackageInfoCache.FilterStatus.SUCCESS && packageCache.ready;
    }
    
    @Override
    protected final int getLayoutId() {
        return R.layout.my_games_lists;
    }
    
    /**
     * Clears every observer on the package cache, not just this fragment, and also drops this
     * fragment from the item listeners.
     */
    private void detachListeners() {
        removeListener(this);
        packageCache.observers.clear();
        itemListeners.removeListener(this);
    }
    
    @Override
    public final void onFilterResult(final PackageInfoCache.FilterStatus status, final VolleyError error) {
        if (status == PackageInfoCache.FilterStatus.SUCCESS) {
            initViews();
        } else if (status == PackageInfoCache.FilterStatus.FAILURE) {
            // On FAILURE BaseFragment shows the error and sets needsRefresh, so onResume retries
            // through refresh. Other statuses are ignored.
            super.onErrorResponse(error);
        }
    }
    
    @Override
    public final void onItemSelected(final String path) {
        if (hasData()) {
            initViews();
        }
    }
    
    @Override
    public final void onItemStateChanged(final String download, final boolean install) {
        if (hasData()) {
            initViews();
        }
    }
    
    @Override
    public final void onDataChanged() {
        if (hasData()) {
            super.onDataChanged();
        }
    }

    @Override
    public final void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        
        packageCache.addCallback(this);
        if (hasData()) {
            initViews();
        } else if (packageCache.status == PackageInfoCache.FilterStatus.LOADING && packageCache.ready) {
            // A load is already running on a ready cache, so the page just shows mode 0 and waits
            // for onFilterResult.
            stateView.setMode(0, null);
        } else {
            // Otherwise a load is started. loadData does nothing when the cache is not ready, and
            // the page then stays in mode 0.
            stateView.setMode(0, null);
            loadData();
        }
        
        itemListeners.addListener(this);
        FlurryAgent.onPageView();
    }

    @Override
    public final void onDestroyView() {
        detachListeners();
        packageCache.removeCallback(this);
        super.onDestroyView();
    }
    
    @Override
    protected final void initViews() {
        showContent();
        
        final GridView gridView = (GridView) contentView.findViewById(R.id.my_games_list_view);
        final View container = contentView.findViewById(R.id.no_game_container);
        if (packageCache.selectedPackages.size() > 0) {
            // The adapter is built on the first non-empty result and reused by later redraws.
            if (null == adapter) {
                adapter = new MyGameGridAdapter(activity, packageCache.selectedPackages, imageLoader, eventTracker);   
            }
            container.setVisibility(View.GONE);
            gridView.setEmptyView(null);
            gridView.setAdapter(adapter);
        } else {
            // Empty result: the grid shows no_game_container as its empty view, and any adapter
            // set earlier stays attached.
            gridView.setEmptyView(container);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }
    
    @Override
    protected final void loadData() {
        if (packageCache.ready) {
            // Detaching and then re-adding leaves exactly one self-registration before
            // startLoading runs.
            detachListeners();
            addListener(this);
            packageCache.startLoading();
        }
    }
    
    @Override
    public final void refresh() {
        if (hasData()) {
            initViews();
        } else {
            super.refresh();
        }
    }
}
