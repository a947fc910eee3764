/*
 * Runs one list tab whose content comes from a TypeListLoader. It registers for the loader's
 * callbacks, inflates a wrapper on the first getView, and on each callback switches between
 * loading, error and list states in refresh. The first successful load fills a GamesListFragment's
 * list inline and restores any saved scroll state; after that, loaded stops the list from being
 * filled again. release unhooks everything and clears loaded, so a later getView builds the tab
 * again.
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

import java.util.List;

public final class BucketListTabController implements Cancellable,
		ErrorListener, TabContent {
	/**
	 * Holds the GamesListFragment whose container, listView and adapter refresh sets directly.
	 */
	private GamesListFragment bucketPresenter;
	TypeListLoader dataSource;
	private final LayoutInflater inflater;
	/**
	 * Becomes true once the list has been filled, which blocks error screens and refilling until
	 * release.
	 */
	private boolean loaded = false;
	private ViewGroup panelContainer;
	private ViewGroup rootView;
	/**
	 * Kept from restoreState until the first fill applies it, then dropped.
	 */
	private Bundle savedState;

	public BucketListTabController(Context context,
			NavigationManager navigationManager,
			ImageLoader imageLoader, LayoutInflater inflater,
			TypeListLoader loader) {
		this.inflater = inflater;
		this.dataSource = loader;
		// Registering before reloadIfEmpty lets the result of any request it starts reach this
		// controller.
		this.dataSource.addCancellable(this);
		this.dataSource.addCallback(this);
		this.dataSource.reloadIfEmpty();
		this.bucketPresenter = new GamesListFragment();
		this.bucketPresenter.init(context, navigationManager,
				imageLoader);
	}

	@Override
	public final Bundle saveState() {
		// Returns null unless the panel exists and its list is visible, for example before any
		// data has arrived.
		if (this.panelContainer != null) {
			ListView listView = (ListView) this.panelContainer
					.findViewById(R.id.bucket_list_view);
			if (listView.getVisibility() == View.VISIBLE) {
				Bundle state = new Bundle();
				state.putParcelable("ListTab.ListParcelKey",
						listView.onSaveInstanceState());
				return state;
			}
		}
		return null;
	}

	@Override
	public final View getView() {
		// The wrapper is built once; refresh fills it from whatever the loader already holds.
		if (this.rootView == null) {
			this.rootView = ((ViewGroup) this.inflater.inflate(
					R.layout.list_tab_wrapper, null));
			refresh();
		}
		return this.rootView;
	}

	final void refresh() {
		if (this.rootView != null) {
			View loadingIndicator = this.rootView
					.findViewById(R.id.lists_loading_indicator);
			View errorIndicator = this.rootView
					.findViewById(R.id.page_error_indicator);
			// An error replaces the screen only before the first fill; once the list is shown, a
			// later error leaves it as it is.
			if (this.dataSource.hasError()) {
				if (!this.loaded) {
					errorIndicator.setVisibility(View.VISIBLE);
					((TextView) errorIndicator.findViewById(R.id.error_msg))
							.setText(ErrorMessageResolver.getErrorMessage(
									UnicomApp.getInstance(),
									((RequestHolder) this.dataSource).error));
					errorIndicator.findViewById(R.id.retry_button)
							.setOnClickListener(
									new RetryClickListenerWithSearch(this));
					loadingIndicator.setVisibility(View.GONE);
					if (this.panelContainer != null)
						this.panelContainer.setVisibility(View.GONE);
				}
			} else if (this.dataSource.hasData()) {
				// The panel is inflated and added at most once per rootView; release drops it
				// together with the root.
				if (this.panelContainer == null) {
					this.panelContainer = ((ViewGroup) this.inflater.inflate(
							R.layout.bucket_list_panel, null));
					this.rootView.addView(this.panelContainer);
				}
				ListView listView = (ListView) this.rootView
						.findViewById(R.id.bucket_list_view);
				errorIndicator.setVisibility(View.GONE);
				this.panelContainer.setVisibility(View.VISIBLE);
				listView.setVisibility(View.VISIBLE);
				loadingIndicator.setVisibility(View.GONE);
				if (!this.loaded) {
					loadingIndicator.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
					// These lines fill the GamesListFragment the way BucketListPresenter.populate
					// does, but with no banner header and with no_results_view as the empty view.
					this.bucketPresenter.setData(this.dataSource);
					GamesListFragment listFragment = this.bucketPresenter;
					ViewGroup panel = this.panelContainer;
					List<AppInfo> items = this.dataSource.items;
					listFragment.container = panel;
					listFragment.listView = (ListView) panel
							.findViewById(R.id.bucket_list_view);
					listFragment.listView.setItemsCanFocus(true);
					if (items.size() == 0) {
						listFragment.listView.setEmptyView(
								listFragment.container.findViewById(R.id.no_results_view));
					} else {
						// A previous adapter is unhooked from its observer before a new one
						// replaces it.
						if (listFragment.adapter != null) {
							listFragment.adapter.unregisterObserver();
							listFragment.adapter.releaseObserver();
						}
						listFragment.adapter = listFragment.createAdapter();
						if (listFragment.emptyViewShown) {
							listFragment.listView.setEmptyView(null);
						} else {
							listFragment.listView.setEmptyView(
									listFragment.container.findViewById(R.id.no_results_view));
						}
						listFragment.listView.setAdapter(listFragment.adapter);
					}
					// The saved scroll state is applied after the adapter is set, so the list has
					// rows to restore into, and it is applied only once.
					if (this.savedState != null) {
						listView
								.onRestoreInstanceState(this.savedState
										.getParcelable("ListTab.ListParcelKey"));
						this.savedState = null;
					}
					this.loaded = true;
				}
			} else {
				// With neither an error nor data, the loading indicator shows and the panel is
				// hidden.
				errorIndicator.setVisibility(View.GONE);
				loadingIndicator.setVisibility(View.VISIBLE);
				if (this.panelContainer != null)
					this.panelContainer.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public final void restoreState(Bundle state) {
		this.savedState = state;
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		refresh();
	}

	@Override
	public final void onDataChanged() {
		refresh();
	}

	@Override
	public final void release() {
		// The fragment's adapter and list are dropped before this controller unregisters from the
		// loader. Clearing the views and loaded makes the next getView inflate and fill the tab
		// again.
		GamesListFragment listFragment = this.bucketPresenter;
		listFragment.release();
		if (listFragment.adapter != null) {
			listFragment.adapter.unregisterObserver();
			listFragment.adapter.releaseObserver();
			listFragment.adapter = null;
		}
		listFragment.listView = null;
		this.dataSource.removeCancellable(this);
		this.dataSource.removeCallback(this);
		this.panelContainer = null;
		this.rootView = null;
		this.loaded = false;
	}
}
