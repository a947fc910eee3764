/*
 * Shows a winner-records tab in one of three states picked from its RecordListLoader: an error
 * panel with a retry button, the records list, or a loading indicator. The constructor subscribes
 * to the loader and starts a load if it is empty. getView inflates the root lazily, and each
 * loader callback and retry calls refreshViews to choose the state again. The list is bound to a
 * ResultListPresenter once per view lifetime, tracked by bound. The list's own saved state goes
 * out through saveState and comes back through restoreState, and release drops the presenter, the
 * subscription and the views.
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

public final class ListTabContent implements Cancellable, ErrorListener, TabContent {
    RecordListLoader data; // package private for the retry listener
    private Bundle savedState;
    private boolean bound = false;
    private ViewGroup rootView;
    private ViewGroup listPanel;
    private ResultListPresenter presenter;
    private final LayoutInflater inflater;

    public ListTabContent(Context context, NavigationManager navigationManager, ImageLoader imageLoader, LayoutInflater layoutInflater, RecordListLoader loader) {
        inflater = layoutInflater;
        data = loader;
        data.addCancellable(this);
        data.addCallback(this);
        data.reloadIfEmpty();
        presenter = new ResultListPresenter();
        presenter.init(context, navigationManager, imageLoader);
    }

    @Override
    public final Bundle saveState() {
        // The list's instance state is saved under "ListTab.ListParcelKey" only while the panel
        // exists and the list is visible; otherwise null is returned.
        if (listPanel != null) {
            ListView list = (ListView) listPanel.findViewById(R.id.bucket_list_view);
            if (list.getVisibility() == View.VISIBLE) {
                Bundle bundle = new Bundle();
                Parcelable parcelable = list.onSaveInstanceState();
                bundle.putParcelable("ListTab.ListParcelKey", parcelable);
                return bundle;
            }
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
        if (rootView != null) {
            View loadingIndicator = rootView.findViewById(R.id.lists_loading_indicator);
            View errorIndicator = rootView.findViewById(R.id.page_error_indicator);
            // Error is checked before data, so a loader reporting both shows the error panel, but
            // only while the list is not bound; once bound, an error leaves the list in place.
            if (data.hasError()) {
                if (!bound) {
                    // show error indicator
                    errorIndicator.setVisibility(View.VISIBLE);
                    TextView errorMessage = (TextView) errorIndicator.findViewById(R.id.error_msg);
                    // The error to describe is read from the loader through its RequestHolder
                    // type.
                    String errorMsg = ErrorMessageResolver.getErrorMessage(UnicomApp.getInstance(), ((RequestHolder) data).error);
                    errorMessage.setText(errorMsg);
                    errorIndicator.findViewById(R.id.retry_button).setOnClickListener(new RetryClickListener4(this));
                    // hide current content
                    loadingIndicator.setVisibility(View.GONE);
                    if (listPanel != null) {
                        listPanel.setVisibility(View.GONE);
                    }
                }
            } else if (data.hasData()) {
                // The list panel is inflated and attached only once; later passes just make it
                // visible.
                if (listPanel == null) {
                    listPanel = (ViewGroup) inflater.inflate(R.layout.winner_list_panel, null);
                    rootView.addView(listPanel);
                }
                final ListView listView = (ListView) rootView.findViewById(R.id.bucket_list_view);
                errorIndicator.setVisibility(View.GONE);
                listPanel.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                loadingIndicator.setVisibility(View.GONE);
                if (!bound) {
                    loadingIndicator.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);
                    presenter.setData(data);
                    presenter.bind(listPanel, data.records);
                    // A state passed to restoreState before the first bind is applied once and
                    // then cleared; a state given after binding waits until the next bind, after a
                    // release.
                    if (savedState != null) {
                        listView.onRestoreInstanceState(savedState.getParcelable("ListTab.ListParcelKey"));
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
     * The loader is kept; with bound reset, the next getView inflates a new root and binds again.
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
