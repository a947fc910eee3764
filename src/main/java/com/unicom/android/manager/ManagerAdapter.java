/*
 * Builds a sectioned list of download records. It keeps a flat list of records, and each
 * notifyDataSetChanged or notifyDataSetInvalidated call sorts them into a downloading section and
 * a completed section joined by a CombinedAdapter. Every ListView query is delegated to that
 * CombinedAdapter. Each section yields a header row plus its records and calls back here to
 * inflate and bind rows, reusing holder objects stored in recycled views' tags. Callers add
 * records and then call a notify method for the sections to show them.
 */
package com.unicom.android.manager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.unicom.android.analytics.StatConstants;
import com.unicom.android.download.DownloadStatus;
import com.unicom.android.game.R;
import com.unicom.android.gamedetail.views.PlayCardClusterViewHeader;
import com.unicom.android.download.data.DownloadRecord;
import com.unicom.android.actions.PrefKeys;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class ManagerAdapter extends BaseAdapter {
	/**
	 * Joins the two sections in order, downloading first and completed second, and answers all
	 * position-based queries.
	 */
	private final CombinedAdapter sectionAdapter;
	private final ManagerSection downloadingSection;
	private final ManagerSection installedSection;

	protected final LayoutInflater inflater;
	protected Context context;
	/**
	 * Flat record list filled by addItems; the sections are rebuilt from it only when a notify
	 * method runs.
	 */
	private final List items;

	public ManagerAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.downloadingSection = new ManagerSection(this,
				AppSectionType.DOWNLOADING, R.string.downloading_section);
		this.installedSection = new ManagerSection(this,
				AppSectionType.COMPLETED, R.string.installs_available_section);
		this.sectionAdapter = new CombinedAdapter(new ManagerSection[] {
				this.downloadingSection, this.installedSection });
		this.items = new ArrayList();
	}

	View getHeaderView(int position, View convertView, ViewGroup parent,
			ManagerSection managerSection) {
		if (convertView == null)
			convertView = this.inflater.inflate(
					R.layout.play_card_cluster_header, parent, false);
		String title = this.context.getString(managerSection.titleRes);
		// The section count includes its header row, so one is subtracted: a section with 3
		// records reports 4 rows and the title shows "(3)".
		String recordCount = Integer.toString(managerSection.getCount() - 1);
		((PlayCardClusterViewHeader) convertView).setTitle(title + " (" + recordCount
				+ ")", "");
		return convertView;
	}

	final View getSectionItemView(DownloadRecord downloadRecord,
			View convertView, ViewGroup parent,
			AppSectionType appSectionType, boolean lastChild) {
		// Only a fresh view is inflated; a recycled view is rebound in place through the holder in
		// its tag.
		if (convertView == null)
			convertView = this.inflater.inflate(R.layout.play_card_myapps,
					parent, false);
		bindMyAppsItem(downloadRecord, (ViewGroup) convertView, lastChild);
		return convertView;
	}

	View getDownloadingItemView(DownloadRecord downloadRecord,
			View convertView, ViewGroup parent, boolean lastChild) {
		if (convertView == null)
			convertView = this.inflater.inflate(
					R.layout.play_card_myapps_downloading, parent, false);
		bindDownloadingItem(downloadRecord, (ViewGroup) convertView, lastChild);
		return convertView;
	}

	/**
	 * Creates the holder once per row view and stores it in the tag, so a recycled view reuses it;
	 * the cast requires the inflated root to be a PlayCardViewMyAppsDownloading.
	 */
	private DownloadingViewHolder getDownloadingHolder(ViewGroup parent) {
		if (parent.getTag() == null) {
			final DownloadingViewHolder holder = new DownloadingViewHolder(this);
			holder.view = (PlayCardViewMyAppsDownloading) parent;
			parent.setTag(holder);
		}
		return (DownloadingViewHolder) parent.getTag();
	}

	private void bindDownloadingItem(DownloadRecord downloadRecord,
			ViewGroup parent, boolean lastChild) {
		final DownloadingViewHolder holder = this.getDownloadingHolder(parent);
		bindDownloadingHolder(downloadRecord, holder, lastChild);
	}

	private void bindDownloadingHolder(DownloadRecord downloadRecord,
			DownloadingViewHolder holder, boolean lastChild) {
		holder.view.setVisibility(View.VISIBLE);
		holder.view.bindItem(downloadRecord, this, lastChild);
	}

	private void bindMyAppsHolder(DownloadRecord downloadRecord,
			MyAppsViewHolder holder, boolean lastChild) {
		holder.view.setVisibility(View.VISIBLE);
		holder.view.bindItem(downloadRecord, this, lastChild);
	}

	/**
	 * Same tag-based holder reuse as the downloading rows, with the root required to be a
	 * PlayCardViewMyApps.
	 */
	private MyAppsViewHolder getMyAppsHolder(ViewGroup parent) {
		if (parent.getTag() == null) {
			final MyAppsViewHolder holder = new MyAppsViewHolder(this);
			holder.view = (PlayCardViewMyApps) parent;
			parent.setTag(holder);
		}
		return (MyAppsViewHolder) parent.getTag();
	}

	private void rebuildSections() {
		// Clear out the existing sections.
		final ManagerSection[] sections = (ManagerSection[]) this.sectionAdapter
				.getAdapters();
		final int sectionCount = sections.length;
		// Sections are emptied first so records from an earlier rebuild are not listed twice.
		for (int j = 0; j < sectionCount; j++) {
			sections[j].clear();
		}

		final ArrayList toRemove = new ArrayList();
		// Populate sections with data from items.
		Iterator iterator = this.items.iterator();
		while (true) {
			if (!iterator.hasNext()) {
				this.items.removeAll(toRemove);
				return;
			}
			DownloadRecord myAppsItem = (DownloadRecord) iterator.next();

			// 过滤检测更新的版本
			int versionCode = ((Integer) PrefKeys.newVersionCode.getValue())
					.intValue();
			if (myAppsItem.productId == -versionCode
					|| myAppsItem.pathSource.equals(StatConstants.SOURCE_ZERO_FLOW)) {
				continue;
			}

			// Downloading, paused and queued records go to the downloading section and successful
			// ones to the completed section; any other state is left out of both sections but
			// stays in items.
			if ((myAppsItem.state == DownloadStatus.DOWNLOADING.ordinal())
					|| (myAppsItem.state == DownloadStatus.PAUSED.ordinal())
					|| (myAppsItem.state == DownloadStatus.QUEUED.ordinal())) {
				this.downloadingSection.addItem(myAppsItem);
			} else if (myAppsItem.state == DownloadStatus.SUCCESS.ordinal()) {
				this.installedSection.addItem(myAppsItem);
			}
		}
	}

	private void bindMyAppsItem(DownloadRecord downloadRecord,
			ViewGroup convertView, boolean lastChild) {
		final MyAppsViewHolder holder = this.getMyAppsHolder(convertView);
		this.bindMyAppsHolder(downloadRecord, holder, lastChild);
	}

	/**
	 * Only empties the flat list; the sections keep their old records until a notify method
	 * rebuilds them.
	 */
	public void clear() {
		this.items.clear();
	}

	/**
	 * Appends without removing duplicates, so adding the same records twice lists them twice after
	 * the next notify.
	 */
	public void addItems(Collection records) {
		this.items.addAll(records);
	}

	@Override
	public boolean areAllItemsEnabled() {
		return this.sectionAdapter.areAllItemsEnabled();
	}

	@Override
	public int getCount() {
		return this.sectionAdapter.getCount();
	}

	@Override
	public Object getItem(int position) {
		return this.sectionAdapter.getItem(position);
	}

	@Override
	public long getItemId(int position) {
		return this.sectionAdapter.getItemId(position);
	}

	@Override
	public int getItemViewType(int position) {
		return this.sectionAdapter.getItemViewType(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return this.sectionAdapter.getView(position, convertView, parent);
	}

	@Override
	public int getViewTypeCount() {
		// Matches the three row types the sections report: 0 for downloading records, 1 for other
		// records, 2 for headers.
		return 3;
	}

	@Override
	public boolean isEnabled(int position) {
		return this.sectionAdapter.isItemEnabled(position);
	}

	@Override
	public void notifyDataSetChanged() {
		// Sections must be rebuilt before the combined adapter and the list are notified, or the
		// list would read counts from stale sections.
		rebuildSections();
		this.sectionAdapter.notifyChanged();
		super.notifyDataSetChanged();
	}

	@Override
	public void notifyDataSetInvalidated() {
		// Same rebuild-then-notify order as notifyDataSetChanged.
		rebuildSections();
		this.sectionAdapter.notifyInvalidated();
		super.notifyDataSetInvalidated();
	}

}
