/*
 * Lists completed downloads and installed games in two expandable groups. initViews rebuilds the
 * list each time: it fetches completed downloads, adds installed packages that are not yet listed,
 * keeps one entry per package and sets a new adapter. Count, download and item events rebuild only
 * after the package cache has loaded successfully. Listeners are registered in onActivityCreated
 * and removed in onDestroyView.
 */
package unnamed;

import com.unicom.android.download.DownloadCountListener;

import com.android.volley.VolleyError;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.unicom.android.game.R;
import com.unicom.android.game.download.Download;
import com.unicom.android.game.packagemanager.PackageInfoCache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public final class LocalGameListFragment extends BaseFragment implements FilterCallback, DownloadObserver, ItemListener,
		DownloadCountListener {
	private ApkManagerAdapter2 adapter;
	private LinearLayout emptyView;
	private ExpandableListView listView;
	private List<DownloadInfo> items;

	// Keeps one entry per package, preferring a newer version or one with a product id.
	private void mergeDuplicates() {
		// Entries are compared in list order, and a later one replaces the kept one if its
		// versionCode is higher or its productId isn't -1. So version 3 with id -1 followed by
		// version 2 with id 12 keeps the second entry, while version 3 with id 12 followed by
		// version 2 with id -1 keeps the first.
		HashMap byPackage = new HashMap();
		Iterator iterator = this.items.iterator();
		while (iterator.hasNext()) {
			DownloadInfo info = (DownloadInfo) iterator.next();
			if (byPackage.containsKey(info.packageName)) {
				DownloadInfo existing = (DownloadInfo) byPackage
						.remove(info.packageName);
				if ((info.versionCode > existing.versionCode)
						|| (info.productId != -1L))
					byPackage.put(info.packageName,
							info);
				else
					byPackage.put(info.packageName,
							existing);
			} else {
				byPackage.put(info.packageName,
						info);
			}
		}
		// The rebuilt list follows the HashMap's iteration order, not the input order.
		iterator = byPackage.values().iterator();
		this.items.clear();
		while (iterator.hasNext()) {
			DownloadInfo info = (DownloadInfo) iterator.next();
			this.items.add(info);
		}
	}

	/**
	 * True only when the cache reports SUCCESS and is ready.
	 */
	private boolean isLoadedAndSucceeded() {
		return ((this.packageCache.status == PackageInfoCache.FilterStatus.SUCCESS) && (this.packageCache.ready));
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.localgamemanager_layout;
	}

	@Override
	public final void onCountChanged(int count) {
		if (isLoadedAndSucceeded())
			initViews();
	}

	@Override
	public final void onDownloadsChanged() {
		if (isLoadedAndSucceeded())
			initViews();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public final void onFilterResult(PackageInfoCache.FilterStatus status,
			VolleyError error) {
		// Only a successful filter adds entries; any other status leaves items unchanged.
		if (status == PackageInfoCache.FilterStatus.SUCCESS) {
			HashMap byPackage = new HashMap();
			for (PackageEntry installed : this.packageCache.packages.values()) {
				// Each installed package becomes an INSTALLED entry with productId -1.
				DownloadInfo installedInfo = new DownloadInfo(-1L, null,
						"", installed.title,
						installed.packageName, 0,
						installed.versionName,
						installed.versionName, new DownloadProgress(0L,
								installed.installTime, 0L),
						Download.DownloadState.INSTALLED.ordinal(), Download.DownloadType.DOWNLOAD);
				byPackage.put(installed.packageName,
						installedInfo);
			}
			// Packages already among the completed downloads are dropped so they are not listed
			// twice; entries with a null package name are skipped in this check.
			for (int j = 0; j < this.items.size(); j++) {
				DownloadInfo info = this.items
						.get(j);
				if ((info.packageName != null)
						&& (byPackage
								.containsKey(info.packageName)))
					byPackage.remove(info.packageName);
			}
			this.items.addAll(byPackage.values());
			if (this.adapter != null) {
				this.adapter.notifyDataSetChanged();
				return;
			}
		}
	}

	@Override
	public final void onItemSelected(String tag) {
		if (isLoadedAndSucceeded())
			initViews();
	}

	@Override
	public final void onItemStateChanged(String tag, boolean selectedOne) {
		if (isLoadedAndSucceeded())
			initViews();
	}

	@Override
	public final void onDataChanged() {
		if (isLoadedAndSucceeded())
			super.onDataChanged();
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		this.downloadManager.addObserver(this);
		this.downloadManager.addStateListener(this);
		this.itemListeners.addListener(this);
		this.packageCache.addCallback(this);
		int i;
		// Data is reloaded here only when the cache is ready and ended with FAILURE; a cache that
		// succeeded or isn't ready is left alone.
		if ((this.packageCache.status == PackageInfoCache.FilterStatus.FAILURE) && (this.packageCache.ready)) {
			i = 1;
		} else {
			i = 0;
		}
		if (i != 0)
			loadData();
		initViews();
	}

	@Override
	public final void onDestroyView() {
		this.itemListeners.removeListener(this);
		this.downloadManager.removeStateListener(this);
		this.downloadManager.removeObserver(this);
		this.packageCache.removeCallback(this);
		super.onDestroyView();
	}

	@Override
	protected final void initViews() {
		this.listView = ((ExpandableListView) this.contentView.findViewById(R.id.localgame_elv));
		this.emptyView = ((LinearLayout) this.contentView.findViewById(R.id.no_game_container));
		ArrayList groupTitles = new ArrayList();
		groupTitles.add(getString(R.string.can_update_apk));
		groupTitles.add(getString(R.string.inner_apks));
		// items is reassigned from getCompletedList on each rebuild.
		this.items = this.downloadManager.getCompletedList();
		// Installed packages are added only once the cache is ready, and before duplicates are
		// merged.
		if (this.packageCache.ready)
			onFilterResult(this.packageCache.status, null);
		mergeDuplicates();
		this.adapter = new ApkManagerAdapter2(this.activity, this.items,
				groupTitles, this.imageLoader, this.navigator, this.downloadQueue);
		this.listView.setAdapter(this.adapter);
		// Both groups start out expanded.
		this.listView.expandGroup(0);
		this.listView.expandGroup(1);
		this.listView.setVisibility(View.VISIBLE);
		// The empty view appears only when there are no downloads and no installed packages and
		// the cache succeeded; otherwise the list is shown, even if it is empty.
		if ((this.items.size() == 0) && (this.packageCache.packages.size() == 0)
				&& (this.packageCache.status == PackageInfoCache.FilterStatus.SUCCESS)) {
			this.emptyView.setVisibility(View.VISIBLE);
			this.listView.setVisibility(View.GONE);
		} else {
			this.emptyView.setVisibility(View.GONE);
			this.listView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected final void loadData() {
		// A load is started only from a ready cache.
		if (this.packageCache.ready)
			this.packageCache.startLoading();
	}

	@Override
	public final void refresh() {
		// Until the cache has loaded successfully, refresh falls back to the base class.
		if (isLoadedAndSucceeded())
			initViews();
		else
			super.refresh();
	}

	public final void reset() {
		if (isLoadedAndSucceeded())
			initViews();
	}
}
