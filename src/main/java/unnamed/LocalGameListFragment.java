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

/**
 * Shows downloads merged with installed packages in two expandable groups. The whole list is
 * rebuilt on package and download events, but only after the package cache has loaded
 * successfully.
 */
public final class LocalGameListFragment extends BaseFragment implements FilterCallback, DownloadObserver, ItemListener,
		DownloadCountListener {
	private ApkManagerAdapter2 adapter;
	private LinearLayout emptyView;
	private ExpandableListView listView;
	private List<DownloadInfo> items;

	// Keeps one entry per package, preferring a newer version or one with a product id.
	private void mergeDuplicates() {
		HashMap localHashMap = new HashMap();
		Iterator localIterator = this.items.iterator();
		while (localIterator.hasNext()) {
			DownloadInfo localDownloadInfo1 = (DownloadInfo) localIterator.next();
			if (localHashMap.containsKey(localDownloadInfo1.packageName)) {
				DownloadInfo localDownloadInfo2 = (DownloadInfo) localHashMap
						.remove(localDownloadInfo1.packageName);
				// The later entry wins with a higher versionCode or with any productId other than
				// -1. Example: an earlier v5 with id -1 and a later v3 with id 42 keep the later
				// one.
				if ((localDownloadInfo1.versionCode > localDownloadInfo2.versionCode)
						|| (localDownloadInfo1.productId != -1L))
					localHashMap.put(localDownloadInfo1.packageName,
							localDownloadInfo1);
				else
					localHashMap.put(localDownloadInfo1.packageName,
							localDownloadInfo2);
			} else {
				localHashMap.put(localDownloadInfo1.packageName,
						localDownloadInfo1);
			}
		}
		// After the merge, order follows HashMap iteration, not the original list.
		localIterator = localHashMap.values().iterator();
		this.items.clear();
		while (localIterator.hasNext()) {
			DownloadInfo localDownloadInfo1 = (DownloadInfo) localIterator.next();
			this.items.add(localDownloadInfo1);
		}
	}

	private boolean isLoadedAndSucceeded() {
		return ((this.packageCache.status == PackageInfoCache.FilterStatus.SUCCESS) && (this.packageCache.ready));
	}

	@Override
	protected final int getLayoutId() {
		return R.layout.localgamemanager_layout;
	}

	@Override
	public final void onCountChanged(int paramInt) {
		if (isLoadedAndSucceeded())
			initViews();
	}

	@Override
	public final void onDownloadsChanged() {
		if (isLoadedAndSucceeded())
			initViews();
	}

	@Override
	public final void onCreate(Bundle paramBundle) {
		super.onCreate(paramBundle);
	}

	@Override
	public final void onFilterResult(PackageInfoCache.FilterStatus paramFilterStatus,
			VolleyError paramEnergyError) {
		// A non-SUCCESS result leaves items unchanged.
		if (paramFilterStatus == PackageInfoCache.FilterStatus.SUCCESS) {
			HashMap localHashMap = new HashMap();
			for (PackageEntry localInstalledPackage : this.packageCache.packages.values()) {
				// Each installed package becomes an INSTALLED record with productId -1,
				// versionName in both version fields and installTime in the progress record.
				DownloadInfo localDownloadInfo2 = new DownloadInfo(-1L, null,
						"", localInstalledPackage.title,
						localInstalledPackage.packageName, 0,
						localInstalledPackage.versionName,
						localInstalledPackage.versionName, new DownloadProgress(0L,
								localInstalledPackage.installTime, 0L),
						Download.DownloadState.INSTALLED.ordinal(), Download.DownloadType.DOWNLOAD);
				localHashMap.put(localInstalledPackage.packageName,
						localDownloadInfo2);
			}
			// Packages already present in items are skipped, so the download record is kept over
			// the installed one.
			for (int j = 0; j < this.items.size(); j++) {
				DownloadInfo localDownloadInfo1 = this.items
						.get(j);
				if ((localDownloadInfo1.packageName != null)
						&& (localHashMap
								.containsKey(localDownloadInfo1.packageName)))
					localHashMap.remove(localDownloadInfo1.packageName);
			}
			this.items.addAll(localHashMap.values());
			if (this.adapter != null) {
				this.adapter.notifyDataSetChanged();
				return;
			}
		}
	}

	@Override
	public final void onItemSelected(String paramString) {
		if (isLoadedAndSucceeded())
			initViews();
	}

	@Override
	public final void onItemStateChanged(String paramString, boolean paramBoolean) {
		if (isLoadedAndSucceeded())
			initViews();
	}

	@Override
	public final void onDataChanged() {
		if (isLoadedAndSucceeded())
			super.onDataChanged();
	}

	@Override
	public final void onActivityCreated(Bundle paramBundle) {
		super.onActivityCreated(paramBundle);
		this.downloadManager.addObserver(this);
		this.downloadManager.addStateListener(this);
		this.manager.addListener(this);
		this.packageCache.addCallback(this);
		int i;
		// A cache that loaded but ended in FAILURE is reloaded before the first build.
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
		this.manager.removeListener(this);
		this.downloadManager.removeStateListener(this);
		this.downloadManager.removeObserver(this);
		this.packageCache.removeCallback(this);
		super.onDestroyView();
	}

	@Override
	protected final void initViews() {
		this.listView = ((ExpandableListView) this.contentView.findViewById(R.id.localgame_elv));
		this.emptyView = ((LinearLayout) this.contentView.findViewById(R.id.no_game_container));
		// Group order must match the expandGroup(0) and expandGroup(1) calls below.
		ArrayList localArrayList = new ArrayList();
		localArrayList.add(getString(R.string.can_update_apk));
		localArrayList.add(getString(R.string.inner_apks));
		this.items = this.downloadManager.getCompletedList();
		// Installed packages are added before mergeDuplicates, so the merge sees both sources.
		if (this.packageCache.ready)
			onFilterResult(this.packageCache.status, null);
		mergeDuplicates();
		this.adapter = new ApkManagerAdapter2(this.activity, this.items,
				localArrayList, this.factory, this.session, this.settings);
		this.listView.setAdapter(this.adapter);
		this.listView.expandGroup(0);
		this.listView.expandGroup(1);
		this.listView.setVisibility(View.VISIBLE);
		// The empty view appears only when both sources are empty and the filter succeeded.
		// Otherwise the list stays visible, even if empty.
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
		// Only a cache that has loaded once is reloaded.
		if (this.packageCache.ready)
			this.packageCache.startLoading();
	}

	@Override
	public final void refresh() {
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
