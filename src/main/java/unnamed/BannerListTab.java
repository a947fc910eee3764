/*
 * Shows a category list in a tab that switches between loading, error and list views as its
 * CategoryLoader reports progress. The constructor registers the tab with the loader and starts a
 * load if it is empty. getView inflates the wrapper lazily, and updateViews, run on every loader
 * callback, picks a state from hasError and hasData. The first time data is present, the list
 * panel is inflated and bound to a BucketListPresenter2, and release undoes the presenter and
 * loader hookups.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;

public final class BannerListTab implements Cancellable, ErrorListener, TabContent
{
    private Bundle savedState;

    private ViewGroup listPanel;

    ViewGroup rootView;

    /**
     * True once the presenter is bound to listPanel. Later data updates then only toggle
     * visibility, and a later error leaves the bound list on screen instead of showing the error
     * view.
     */
    private boolean panelBuilt = false;

    private final LayoutInflater inflater;

    CategoryLoader dataSource;

    private BucketListPresenter2 listFragment;

    public BannerListTab(Context context, NavigationManager navigationManager, ImageLoader imageLoader,
            LayoutInflater inflater, CategoryLoader categoryLoader)
    {
        this.inflater = inflater;
        dataSource = categoryLoader;
        // The tab registers before reloadIfEmpty so the load's callbacks reach it; the presenter
        // is only bound once data exists.
        dataSource.addCancellable(this);
        dataSource.addCallback(this);
        dataSource.reloadIfEmpty();
        listFragment = new BucketListPresenter2();
        listFragment.init(context, navigationManager, imageLoader);
    }

    @Override
    public Bundle saveState()
    {
        // Returns null when no panel exists or the list is hidden; otherwise it saves just the
        // list's scroll state, under the key that updateViews reads back.
        if (listPanel != null)
        {
            ListView listView = (ListView) listPanel.findViewById(R.id.bucket_list_view);
            if (listView.getVisibility() == View.VISIBLE)
            {
                Bundle bundle = new Bundle();
                Parcelable listParcel = listView.onSaveInstanceState();
                bundle.putParcelable("ListTab.ListParcelKey", listParcel);
                return bundle;
            }
        }

        return null;
    }

    @Override
    public View getView()
    {
        if (rootView == null)
        {
            // Inflated without a parent; updateViews runs at once so a loader that has already
            // finished shows its data or error rather than a blank wrapper.
            rootView = (ViewGroup) inflater.inflate(R.layout.list_tab_wrapper, null);
            updateViews();
        }

        return rootView;
    }

    final void updateViews()
    {

        if (rootView != null)
        {
            View loadingIndicator = rootView.findViewById(R.id.lists_loading_indicator);
            View errorIndicator = rootView.findViewById(R.id.page_error_indicator);

            // Error is checked before data, so a loader reporting both takes the error path.
            if (dataSource.hasError())
            {
                if (!panelBuilt)
                {
                    errorIndicator.setVisibility(View.VISIBLE);

                    TextView errTv = (TextView) errorIndicator.findViewById(R.id.error_msg);
                    // The loader is cast to RequestHolder to read its error field, which assumes
                    // every CategoryLoader passed in is one.
                    errTv.setText(ErrorMessageResolver.getErrorMessage(UnicomApp.getInstance(),
                            ((RequestHolder) dataSource).error));

                    errorIndicator.findViewById(R.id.retry_button).setOnClickListener(new BannerRetryListener(this));

                    loadingIndicator.setVisibility(View.GONE);
                    if (listPanel != null)
                    {
                        listPanel.setVisibility(View.GONE);
                    }
                }
            }
            else if (dataSource.hasData())
            {
                if (listPanel == null)
                {
                    listPanel = (ViewGroup) inflater.inflate(R.layout.banner_list_panel, null);
                    rootView.addView(listPanel);
                }

                ListView listView = (ListView) rootView.findViewById(R.id.bucket_list_view);

                errorIndicator.setVisibility(View.GONE);
                listPanel.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                loadingIndicator.setVisibility(View.GONE);

                if (!panelBuilt)
                {
                    loadingIndicator.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);

                    listFragment.setData(dataSource);
                    listFragment.bind(listPanel, dataSource.parsedItems);

                    if (savedState != null)
                    {
                        // Applies the scroll state that saveState stored, then clears it so it is
                        // used only once.
                        listView.onRestoreInstanceState(savedState.getParcelable("ListTab.ListParcelKey"));
                        savedState = null;
                    }

                    panelBuilt = true;
                }
            }
            else
            {
                errorIndicator.setVisibility(View.GONE);
                loadingIndicator.setVisibility(View.VISIBLE);
                if (listPanel != null)
                {
                    listPanel.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void restoreState(Bundle bundle)
    {
        // Only stored here; it is applied when updateViews first binds the list.
        savedState = bundle;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        updateViews();
    }

    @Override
    public void onDataChanged()
    {
        updateViews();
    }

    @Override
    public final void release()
    {
        // Teardown runs in order: unbind the presenter, pause and destroy its adapter, drop its
        // list, then deregister from the loader.
        BucketListPresenter2 presenter = listFragment;
        presenter.unbind();
        if (presenter.adapter != null)
        {
            presenter.adapter.onPause();
            presenter.adapter.onDestroy();
            presenter.adapter = null;
        }
        presenter.listView = null;
        dataSource.removeCancellable(this);
        dataSource.removeCallback(this);
        // The views are dropped and panelBuilt is cleared so a later getView inflates a fresh
        // wrapper and updateViews binds the presenter again.
        listPanel = null;
        rootView = null;
        panelBuilt = false;
    }

}
