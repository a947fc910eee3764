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

/**
 * Same flow as ListTabController, but backed by a TypeListLoader and a GamesListFragment whose
 * population is done inline in refresh(). The empty view is no_results_view and there is no banner
 * header.
 */
public final class BucketListTabController implements Cancellable,
		ErrorListener, TabContent {
	private GamesListFragment bucketPresenter;
	TypeListLoader dataSource;
	private final LayoutInflater inflater;
	private boolean loaded = false;
	private ViewGroup panelContainer;
	private ViewGroup rootView;
	private Bundle savedState;

	public BucketListTabController(Context paramContext,
			NavigationManager paramNavigationManager,
			ImageLoader paramImageLoader, LayoutInflater paramLayoutInflater,
			TypeListLoader paramTypeListLoader) {
		this.inflater = paramLayoutInflater;
		this.dataSource = paramTypeListLoader;
		// Registered before reloadIfEmpty so no notification from that call is lost. refresh()
		// ignores them until getView() has built the views.
		this.dataSource.addCancellable(this);
		this.dataSource.addCallback(this);
		this.dataSource.reloadIfEmpty();
		this.bucketPresenter = new GamesListFragment();
		this.bucketPresenter.init(paramContext, paramNavigationManager,
				paramImageLoader);
	}

	@Override
	public final Bundle saveState() {
		if (this.panelContainer != null) {
			ListView localListView = (ListView) this.panelContainer
					.findViewById(R.id.bucket_list_view);
			// State is saved only for a VISIBLE (0) list; otherwise null is returned and a later
			// restore gets nothing.
			if (localListView.getVisibility() == View.VISIBLE) {
				Bundle localBundle = new Bundle();
				localBundle.putParcelable("ListTab.ListParcelKey",
						localListView.onSaveInstanceState());
				return localBundle;
			}
		}
		return null;
	}

	@Override
	public final View getView() {
		// Views are built once, lazily, and refresh() applies the current loader state at once.
		if (this.rootView == null) {
			this.rootView = ((ViewGroup) this.inflater.inflate(
					R.layout.list_tab_wrapper, null));
			refresh();
		}
		return this.rootView;
	}

	final void refresh() {
		if (this.rootView != null) {
			View localView1 = this.rootView
					.findViewById(R.id.lists_loading_indicator);
			View localView2 = this.rootView
					.findViewById(R.id.page_error_indicator);
			// An error takes precedence over data, but once the list is loaded an error leaves it
			// on screen.
			if (this.dataSource.hasError()) {
				if (!this.loaded) {
					localView2.setVisibility(View.VISIBLE);
					((TextView) localView2.findViewById(R.id.error_msg))
							.setText(ErrorMessageResolver.getErrorMessage(
									UnicomApp.getInstance(),
									((RequestHolder) this.dataSource).error));
					// A new retry listener is set on every refresh that shows the error.
					localView2.findViewById(R.id.retry_button)
							.setOnClickListener(
									new RetryClickListenerWithSearch(this));
					localView1.setVisibility(View.GONE);
					if (this.panelContainer != null)
						this.panelContainer.setVisibility(View.GONE);
				}
			} else if (this.dataSource.hasData()) {
				// The panel is inflated and added to rootView only once; later refreshes reuse it.
				if (this.panelContainer == null) {
					this.panelContainer = ((ViewGroup) this.inflater.inflate(
							R.layout.bucket_list_panel, null));
					this.rootView.addView(this.panelContainer);
				}
				ListView localListView = (ListView) this.rootView
						.findViewById(R.id.bucket_list_view);
				localView2.setVisibility(View.GONE);
				this.panelContainer.setVisibility(View.VISIBLE);
				localListView.setVisibility(View.VISIBLE);
				localView1.setVisibility(View.GONE);
				if (!this.loaded) {
					localView1.setVisibility(View.GONE);
					localListView.setVisibility(View.VISIBLE);
					// setData runs first so the adapter built below uses the new loader.
					this.bucketPresenter.setData(this.dataSource);
					GamesListFragment localGamesListFragment = this.bucketPresenter;
					ViewGroup localViewGroup = this.panelContainer;
					List<AppInfo> localList = this.dataSource.items;
					localGamesListFragment.container = localViewGroup;
					localGamesListFragment.listView = (ListView) localViewGroup
							.findViewById(R.id.bucket_list_view);
					localGamesListFragment.listView.setItemsCanFocus(true);
					// With an empty list only the empty view is set, and no adapter is built.
					if (localList.size() == 0) {
						localGamesListFragment.listView.setEmptyView(
								localGamesListFragment.container.findViewById(R.id.no_results_view));
					} else {
						// The previous adapter is cancelled and refreshed before it is replaced,
						// the same steps release() takes.
						if (localGamesListFragment.adapter != null) {
							localGamesListFragment.adapter.unregisterObserver();
							localGamesListFragment.adapter.releaseObserver();
						}
						localGamesListFragment.adapter = localGamesListFragment.createAdapter();
						if (localGamesListFragment.emptyViewShown) {
							localGamesListFragment.listView.setEmptyView(null);
						} else {
							localGamesListFragment.listView.setEmptyView(
									localGamesListFragment.container.findViewById(R.id.no_results_view));
						}
						localGamesListFragment.listView.setAdapter(localGamesListFragment.adapter);
					}
					// The saved scroll state is applied once, after the adapter is set, then
					// dropped so later refreshes keep the position.
					if (this.savedState != null) {
						localListView
								.onRestoreInstanceState(this.savedState
										.getParcelable("ListTab.ListParcelKey"));
						this.savedState = null;
					}
					this.loaded = true;
				}
			} else {
				localView2.setVisibility(View.GONE);
				localView1.setVisibility(View.VISIBLE);
				if (this.panelContainer != null)
					this.panelContainer.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public final void restoreState(Bundle paramBundle) {
		this.savedState = paramBundle;
	}

	@Override
	public final void onErrorResponse(VolleyError paramEnergyError) {
		refresh();
	}

	@Override
	public final void onDataChanged() {
		refresh();
	}

	@Override
	public final void release() {
		GamesListFragment localGamesListFragment = this.bucketPresenter;
		localGamesListFragment.release();
		if (localGamesListFragment.adapter != null) {
			localGamesListFragment.adapter.unregisterObserver();
			localGamesListFragment.adapter.releaseObserver();
			localGamesListFragment.adapter = null;
		}
		localGamesListFragment.listView = null;
		this.dataSource.removeCancellable(this);
		this.dataSource.removeCallback(this);
		this.panelContainer = null;
		this.rootView = null;
		this.loaded = false;
	}
}
