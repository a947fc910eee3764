/*
 * Adapter for a list of download entries. setItems copies the given entries into its own list.
 * Entries of itemType 220 are shown with DownloadGameItem rows, which are built once, kept as the
 * view's tag and refilled through processItem. The adapter passes itself to each row as a download
 * listener, so a status change reported to it redraws the whole list.
 */
package com.unicom.android.tabme.minemanager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.unicom.android.base.BaseView;
import com.unicom.android.download.DownloadListener4;
import com.unicom.android.download.DownloadProgress;
import com.unicom.android.tabme.minetool.DownloadGameItem;
import com.unicom.android.tabme.minetool.FlowGiftItem;

import java.util.ArrayList;

public class MineListAdapter extends BaseAdapter implements DownloadListener4 {
	private Context context;
	private LayoutInflater inflater;
	private ArrayList items = new ArrayList();

	public MineListAdapter(Context context) {
		this.context = context;
		this.inflater = ((LayoutInflater) context
				.getSystemService("layout_inflater"));
	}

	private void dispatchItem(BaseView baseView,
			int index) {
		if (baseView != null)
			baseView.processItem(this.items.get(index), index);
	}

	public int getCount() {
		return this.items.size();
	}

	public Object getItem(int index) {
		return index;
	}

	public long getItemId(int index) {
		return index;
	}

	public int getItemViewType(int index) {
		// Entries of type 220 share view type 0; every other type maps to 1.
		return ((FlowGiftItem) this.items.get(index)).itemType == 220 ? 0 : 1;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		BaseView itemView = null;
		int itemType = ((FlowGiftItem) this.items.get(position)).itemType;
		if (convertView == null) {
			switch (itemType) {
			case 220:
				itemView = new DownloadGameItem(this.context, this.inflater, this);
				convertView = itemView.getView();
				convertView.setTag(itemView);
				break;
			}

		} else {
			switch (itemType) {
			case 220:
				itemView = (DownloadGameItem) convertView.getTag();
				break;
			}
		}
		dispatchItem(itemView, position);
		return convertView;
	}

	public int getViewTypeCount() {
		return 40;
	}

	@Override
	public void onInfoChanged(DownloadProgress info) {
	}

	@Override
	public void onStatusChanged(int status) {
		notifyDataSetChanged();
	}

	/**
	 * Copies the entries instead of keeping the caller's list, and a null argument clears the
	 * list. It does not call notifyDataSetChanged itself.
	 */
	public void setItems(ArrayList items) {
		if (this.items == null)
			this.items = new ArrayList();
		else
			this.items.clear();
		if (items != null)
			this.items.addAll(items);
	}
}
