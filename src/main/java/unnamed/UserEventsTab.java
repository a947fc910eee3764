/*
 * Shows the top user-events list in a tab that switches between loading, error and list views as
 * its TopEventsLoader reports progress. The constructor registers the tab with the loader and
 * starts a load if it is empty. getView inflates the wrapper lazily, re-registering first if
 * release ran, and updateViews, run on every loader callback, chooses a state. On first data, the
 * community panel is inflated and handed, with the loader's events, to a UserEventListFragment.
 * release hands teardown to the fragment and deregisters, so the tab can be shown again through
 * getView.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;
import com.unicom.android.game.pulltorefresh.PullToRefreshListView;

public final class UserEventsTab implements Cancellable, ErrorListener, TabContent
{
    private Bundle savedState;

    private ViewGroup listPanel;

    private ViewGroup rootView;

    /**
     * Set after the first bindList. It stops rebinding on later updates and keeps an error from
     * replacing a list already shown.
     */
    private boolean panelBuilt = false;

    /**
     * Set by release; getView checks it to register with the loader again before building a new
     * wrapper.
     */
    private boolean callbacksRemoved = false;

    private final LayoutInflater inflater;

    private UserEventListFragment listFragment;

    TopEventsLoader dataSource;

    public UserEventsTab(Context context, NavigationManager navigationManager, ImageLoader imageLoader,
            LayoutInflater inflater, TopEventsLoader dataSource)
    {
        this.inflater = inflater;
        this.dataSource = dataSource;
        this.dataSource.addCancellable(this);
        this.dataSource.addCallback(this);
        this.dataSource.reloadIfEmpty();
        listFragment = new UserEventListFragment();
        listFragment.init(context, navigationManager, imageLoader);
    }

    @Override
    public Bundle saveState()
    {
        // Returns an empty bundle while the list is visible and null otherwise; no list state is
        // saved.
        if (listPanel != null)
        {
            PullToRefreshListView listView = (PullToRefreshListView) listPanel.findViewById(R.id.bucket_list_view);
            if (listView.getVisibility() == View.VISIBLE)
            {
                Bundle bundle = new Bundle();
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
            // Re-registration comes before updateViews so callbacks from a load started later
            // reach this tab.
            if (callbacksRemoved)
            {
                dataSource.addCancellable(this);
                dataSource.addCallback(this);
                callbacksRemoved = false;
            }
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

            if (dataSource.hasError())
            {
                if (!panelBuilt)
                {
                    errorIndicator.setVisibility(View.VISIBLE);

                    TextView errTv = (TextView) errorIndicator.findViewById(R.id.error_msg);
                    // Casts the loader to RequestHolder to read its error, which assumes the
                    // loader is one.
                    errTv.setText(ErrorMessageResolver.getErrorMessage(UnicomApp.getInstance(),
                            ((RequestHolder) dataSource).error));

                    errorIndicator.findViewById(R.id.retry_button).setOnClickListener(new UserEventsRetryListener(this));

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
                    // Uses the same panel layout as the comments tab; it is inflated once and
                    // reused.
                    listPanel = (ViewGroup) inflater.inflate(R.layout.community_list_panel, null);
                    rootView.addView(listPanel);
                }

                PullToRefreshListView listView = (PullToRefreshListView) rootView
                        .findViewById(R.id.bucket_list_view);

                errorIndicator.setVisibility(View.GONE);
                listPanel.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                loadingIndicator.setVisibility(View.GONE);

                if (!panelBuilt)
                {
                    loadingIndicator.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);

                    listFragment.setData(dataSource);
                    listFragment.bindList(listPanel, dataSource.userEvents);

                    if (savedState != null)
                    {
                        // A stored bundle is discarded at the first bind; it carries no list
                        // state.
                        savedState = null;
                    }

                    panelBuilt = true;
                }
            }
            else
            {
                // Neither error nor data: the load is pending.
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
        // The fragment deregisters itself first. callbacksRemoved and the cleared views then let
        // getView rebuild and re-register later.
        listFragment.release();
        dataSource.removeCancellable(this);
        dataSource.removeCallback(this);
        callbacksRemoved = true;
        listPanel = null;
        rootView = null;
        panelBuilt = false;
    }

}
