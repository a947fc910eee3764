/*
 * The constructor subscribes to the model's data and error callbacks and asks it to reload if
 * empty. Each callback calls refreshView, which picks the visible state from the model. The first
 * time data is present, refreshView hands the model to a PrizeListController that fills the list.
 * getView inflates the wrapper lazily and subscribes again if release ran earlier. release
 * unsubscribes and drops the views, so the next getView starts over. saveState and restoreState
 * carry the ListView's saved instance state across such rebuilds.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.game.UnicomApp;

/**
 * Tab that shows exactly one of three states for its PrizeRecordPager: error, winner list, or loading
 * indicator.
 */
public final class ListTabPresenter implements Cancellable, ErrorListener, TabContent {

    /**
     * True once the list has been filled. While true, a later error does not replace the list and
     * refreshView only adjusts visibility; release resets it.
     */
    private boolean contentBuilt = false;
    /**
     * Set by release so that getView re-adds the callbacks release removed.
     */
    private boolean released = false;
    private ViewGroup rootView;
    PrizeRecordPager model;
    private PrizeListController listPresenter;
    
    /**
     * Held from restoreState until the list is first filled, then applied once and cleared.
     */
    private Bundle savedState;
    private final LayoutInflater inflater;
    private ViewGroup listContainer;

    public ListTabPresenter(final Context cxt, final NavigationManager navigation, final ImageLoader loader,
            final LayoutInflater inflater, final PrizeRecordPager model) {
        this.inflater = inflater;
        this.model = model;
        
        // fetch content and listen on result
        this.model.addCancellable((Cancellable) this);
        this.model.addCallback((ErrorListener) this);
        this.model.reloadIfEmpty();
        
        this.listPresenter = new PrizeListController();
        this.listPresenter.init(cxt, navigation, loader);
    }

    @Override
    public final Bundle saveState() {
        // Retain the state of the listview
        if (null != listContainer) {
            final ListView view = (ListView) listContainer.findViewById(R.id.bucket_list_view);
            // State is kept only for a visible list; otherwise, or when no list was inflated, the
            // method returns null.
            if (view.getVisibility() == View.VISIBLE) {
                final Bundle outState = new Bundle();
                outState.putParcelable("ListTab.ListParcelKey", view.onSaveInstanceState());
                return outState;
            }
        }
        return null;
    }

    @Override
    public final View getView() {
        if (null == rootView) {
            if (released) {
                model.addCancellable((Cancellable) this);
                model.addCallback((ErrorListener) this);
                released = false;
            }
            rootView = (ViewGroup) inflater.inflate(R.layout.list_tab_wrapper, null);
            // Runs at once so a new view reflects the model's current state instead of showing the
            // bare wrapper.
            refreshView();
        }
        return rootView;
    }

    final void refreshView() {
        if (null != rootView) {
            final View loadingIndicator = rootView.findViewById(R.id.lists_loading_indicator);
            final View errorView = rootView.findViewById(R.id.page_error_indicator);
            // Error is tested before data, so a model that reports both shows the error view,
            // unless the list was already built.
            if (model.hasError()) {
                if (!contentBuilt) {
                    errorView.setVisibility(View.VISIBLE);
                    final TextView errorText = (TextView) errorView.findViewById(R.id.error_msg);
                    errorText.setText(ErrorMessageResolver.getErrorMessage(UnicomApp.getInstance(),
                            ((RequestHolder) model).error));
                    // Retry goes through RetryClickListener2, which reloads the model and calls
                    // refreshView again.
                    errorView.findViewById(R.id.retry_button).setOnClickListener(new RetryClickListener2(this));
                    loadingIndicator.setVisibility(View.GONE);
                    if (listContainer != null) {
                        listContainer.setVisibility(View.GONE);
                    }
                }
            } else if (model.hasData()) {
                // The winner panel is inflated once per view lifetime and added to rootView;
                // release forgets it.
                if (null == listContainer) {
                    listContainer = (ViewGroup) inflater.inflate(R.layout.winner_list_panel, null);
                    rootView.addView(listContainer);
                }

                final ListView listView = (ListView) rootView.findViewById(R.id.bucket_list_view);
                errorView.setVisibility(View.GONE);
                listContainer.setVisibility(View.VISIBLE);
                listView.setVisibility(View.VISIBLE);
                loadingIndicator.setVisibility(View.GONE);
                if (!contentBuilt) {
                    loadingIndicator.setVisibility(View.GONE);
                    listView.setVisibility(View.VISIBLE);

                    // setData binds the controller to the model's callbacks before setup builds
                    // the adapter from model.records. The saved list state is restored only after
                    // the adapter is in place.
                    listPresenter.setData(model);
                    listPresenter.setup(listContainer, model.records);
                    if (savedState != null) {
                        listView.onRestoreInstanceState(savedState.getParcelable("ListTab.ListParcelKey"));
                        savedState = null;
                    }
                    contentBuilt = true;
                }
            } else {
                // Neither error nor data: the loading indicator shows, and the list is hidden if
                // it was ever inflated.
                errorView.setVisibility(View.GONE);
                loadingIndicator.setVisibility(View.VISIBLE);
                if (listContainer != null) {
                    listContainer.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public final void restoreState(Bundle state) {
        this.savedState = state;
    }
    
    @Override
    public final void onErrorResponse(VolleyError error) {
        refreshView();
    }

    @Override
    public final void onDataChanged() {
        refreshView();
    }

    @Override
    public final void release() {
        // The controller is released first and then this tab's own callbacks. Clearing the views
        // and contentBuilt makes the next getView inflate and fill everything again.
        listPresenter.release();
        model.removeCancellable((Cancellable) this);
        model.removeCallback((ErrorListener) this);
        released = true;
        listContainer = null;
        rootView = null;
        contentBuilt = false;
    }
}
