/*
 * Shows the community tab in one of three states picked from its TopGamesLoader: an error panel
 * with a retry button, the games list, or a loading indicator. The constructor subscribes to the
 * loader and starts a load if it is empty. The root view is inflated lazily in getView. Each
 * loader callback and each retry calls refreshViews to pick the state again. The list is handed to
 * CommunityListPresenter once per view lifetime, tracked by bound, and release clears the
 * presenter, the subscription and the views so a later getView rebuilds them.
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

public final class CommunityTabContent implements Cancellable, ErrorListener, TabContent {
    TopGamesLoader data;
    private Bundle savedState;
    /**
     * Set once the presenter has received the loader and list panel; after that a second bind is
     * skipped, and an error no longer replaces the list already shown.
     */
    private boolean bound = false;
    private ViewGroup rootView;
    private ViewGroup listPanel;
    private CommunityListPresenter presenter;
    private final LayoutInflater inflater;

    public CommunityTabContent(Context context, NavigationManager navigationManager, ImageLoader imageLoader, LayoutInflater layoutInflater, TopGamesLoader loader) {
        inflater = layoutInflater;
        data = loader;
        data.addCancellable(this);
        data.addCallback(this);
        data.reloadIfEmpty();
        presenter = new CommunityListPresenter();
        presenter.init(context, navigationManager, imageLoader);
    }

    @Override
    public final Bundle saveState() {
        // Returns an empty Bundle only while the list panel exists and its list is visible;
        // otherwise null.
        if ((listPanel != null && View.VISIBLE == ((PullToRefreshListView)listPanel.findViewById(R.id.bucket_list_view)).getVisibility())) {
            Bundle bundle = new Bundle();
            return bundle;
        }
        return null;
    }

    @Override
    public final View getView() {
        if (rootView == null) {
            rootView = (ViewGroup) inflater.inflate(R.layout.list_tab_wrapper, null);
            refreshViews();
        }
        return rootView;
    }

    final void refreshViews() {
        // Until getView has inflated the root there is nothing to update, so callbacks that arrive
        // earlier are ignored.
        if (rootView != null) {
            View loadingIndicator = rootView.findViewById(R.id.lists_loading_indicator);
            View errorIndicator = rootView.findViewById(R.id.page_error_indicator);
            // Error is checked before data, so a loader reporting both shows the error panel
            // unless the list is already bound.
            if (data.hasError()) {
                if (!bound) {
                    // show error indicator
                    errorIndicator.setVisibility(View.VISIBLE);
                    TextView errorMessage = (TextView) errorIndicator.findViewById(R.id.error_msg);
                    String errorMsg = ErrorMessageResolver.getErrorMessage(UnicomApp.getInstance(), ((RequestHolder) data).error);
                    errorMessage.setText(errorMsg);
                    errorIndicator.findViewById(R.id.retry_button).setOnClickListener(new CommunityRetryClickListener(this));
                    // hide current content
                    loadingIndicator.setVisibility(View.GONE);
                    if (listPanel != null) {
                        listPanel.setVisibility(View.GONE);
                    }
                }
            } else if (data.hasData()) {
                // The list panel is inflated and attached only once; later passes reuse it.
                if (listPanel == null) {
                    listPanel = (ViewGroup) inflater.inflate(R.layout.community_list_panel, null);
                    rootView.addView(listPanel);
                }
                PullToRefreshListView listView = (PullToRefreshListView) rootView.findViewById(R.id.bucket_list_view);
                listPanel.setVisibility(View.VISIBLE);
                errorIndicator.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                loadingIndicator.setVisibility(View.GONE);
                if (!bound) {
                    loadingIndicator.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    presenter.setData(data);
                    presenter.bind(listPanel, data.games);
                    // A saved state is cleared here without being applied.
                    if (savedState != null) {
                        savedState = null;
                    }
                    bound = true;
                }
            } else {
                errorIndicator.setVisibility(View.GONE);
                loadingIndicator.setVisibility(View.VISIBLE);
                if (listPanel != null) {
                    listPanel.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public final void restoreState(Bundle bundle) {
        this.savedState = bundle;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        refreshViews();
    }

    @Override
    public final void onDataChanged() {
        refreshViews();
    }

    /**
     * The loader is kept; because bound is reset, the next getView inflates a new root and
     * refreshViews binds the presenter again.
     */
    @Override
    public final void release() {
        presenter.reset();
        this.data.removeCancellable(this);
        this.data.removeCallback(this);
        this.listPanel = null;
        this.rootView = null;
        this.bound = false;
    }
}
