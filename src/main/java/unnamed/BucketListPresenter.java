/*
 * Binds a paged info list to a ListView with a banner header and an empty view, and listens to the
 * pager it is given. setData must come before populate so that the adapter and banner get the
 * current pager. The pager then drives onDataChanged and onErrorResponse, which touch the list
 * only after populate has run. ListTabController calls detach on release.
 */
package unnamed;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ListView;

import com.unicom.android.game.R;
import com.unicom.android.game.layout.BannerImageViewer;
import com.unicom.game.remoting.protos.Infomation$InfoAbstract;

import java.util.List;

/**
 * Binds an InfoListPager to the bucket ListView with a banner header and an empty view.
 */
public final class BucketListPresenter extends
		BasePresenter<InfoListPager>
		implements Cancellable, ErrorListener {
	InfoListAdapter adapter;
	private ViewGroup container;
	private boolean emptyStateShown;
	ListView listView;
	private int tabType;

	public BucketListPresenter(int tabType) {
		this.tabType = tabType;
	}

	/**
	 * Calling this again does nothing, since data is null after the first call.
	 */
	final void detach() {
		if (this.data != null) {
			this.data.removeCancellable(this);
			this.data.removeCallback(this);
			this.data = null;
		}
	}

	@Override
	public final void setData(
			InfoListPager pager) {
		// Detaching first stops the previous pager from calling back into this presenter after the
		// swap.
		detach();
		super.setData(pager);
		// Cleared so that the first onDataChanged for the new pager attaches the empty view again.
		this.emptyStateShown = false;
		if (this.data != null) {
			this.data.addCancellable(this);
			this.data.addCallback(this);
		}
	}

	public final void populate(ViewGroup container,
			List<Infomation$InfoAbstract> items) {
		this.container = container;
		this.listView = ((ListView) container
				.findViewById(R.id.bucket_list_view));
		this.listView.setItemsCanFocus(true);
		// With no items, only the empty view is set; no adapter or banner is created.
		if (items.size() == 0) {
			this.listView.setEmptyView(this.container
					.findViewById(R.id.no_game_container));
		} else {
			if (this.adapter != null) {
				this.adapter.refreshData();
				this.adapter.registerObserver();
			}
			this.adapter = new InfoListAdapter(this.context,
					this.dataSource, this.loader, this.data, tabType);
			if (this.emptyStateShown) {
				this.listView.setEmptyView(null);
			} else {
				this.listView.setEmptyView(
						this.container.findViewById(R.id.no_game_container));
			}
			// The banner is added at most once per ListView, checked by header count, and only
			// when a pager is set.
			if ((this.data != null) && (this.listView.getHeaderViewsCount() == 0)) {
				BannerImageViewer bannerViewer = (BannerImageViewer) LayoutInflater
						.from(this.context).inflate(R.layout.banner_viewer_layout, null, false);
				bannerViewer.setBanners(this.data.banners,
						this.loader, this.dataSource, tabType);
				this.listView.addHeaderView(bannerViewer);
			}
			this.listView.setAdapter(this.adapter);
		}
	}

	@Override
	public final void onErrorResponse(VolleyError error) {
		if ((this.listView != null) && (this.adapter != null))
			this.adapter.showError();
	}

	@Override
	public final void onDataChanged() {
		// The first change after setData attaches the empty view; every change notifies the
		// adapter.
		if ((!this.emptyStateShown) && (this.listView != null)) {
			this.listView.setEmptyView(this.container.findViewById(R.id.no_game_container));
			this.emptyStateShown = true;
		}
		if (this.adapter != null)
			this.adapter.notifyDataSetChanged();
	}
}
