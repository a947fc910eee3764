/*
 * Models one section of ManagerAdapter's list, holding the records of one section type. It exposes
 * them as a header row at position 0 followed by the records, or no rows at all when empty. Row
 * views are built by calling back into the owning ManagerAdapter by view type: 0 for downloading
 * records, 1 for other records, 2 for the header.
 */
package com.unicom.android.manager;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.unicom.android.download.data.DownloadRecord;

import java.util.ArrayList;
import java.util.List;

class ManagerSection extends BaseAdapter {

	private final AppSectionType sectionType;
	final int titleRes;
	final ManagerAdapter adapter;
	private final List items;

	public ManagerSection(ManagerAdapter adapter, AppSectionType sectionType,
			int titleRes) {
		this.adapter = adapter;
		this.sectionType = sectionType;
		this.titleRes = titleRes;
		items = new ArrayList();
	}

	void clear() {
		items.clear();
	}

	void addItem(DownloadRecord downloadRecord) {
		items.add(downloadRecord);
	}

	public boolean hasItems() {
		return 0 < this.items.size();
	}

	@Override
	public int getCount() {
		// A section with 3 records reports 4 rows; an empty section reports 0, which also hides
		// its header.
		return hasItems() ? items.size() + 1 : 0;
	}

	@Override
	public Object getItem(int position) {
		// Position 0 is the header and has no record; position n maps to items index n - 1.
		return 0 == position ? null : this.items.get(position - 1);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		final int type;
		if (position == 0)
			type = 2;
		else {
			if (sectionType == AppSectionType.DOWNLOADING) {
				type = 0;
			} else {
				type = 1;
			}
		}

		return type;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final int type = getItemViewType(position);
		// True only for the final record, e.g. position 3 in a 4-row section.
		final boolean lastChild = (position == getCount() - 1);

		View ret;

		switch (type) {
		case 0:
			ret = this.adapter.getDownloadingItemView(
					(DownloadRecord) getItem(position), convertView, parent,
					lastChild);
			break;

		case 1:
			ret = this.adapter.getSectionItemView(
					(DownloadRecord) getItem(position), convertView, parent,
					this.sectionType, lastChild);
			break;

		case 2:
			ret = this.adapter.getHeaderView(position, convertView, parent,
					this);
			break;

		// Cannot be reached with the types getItemViewType returns; it guards against a type with
		// no view.
		default:
			throw new IllegalStateException("Null row view for position "
					+ position + " and type " + type);

		}

		return ret;
	}

	@Override
	public int getViewTypeCount() {
		return 3;
	}
}
