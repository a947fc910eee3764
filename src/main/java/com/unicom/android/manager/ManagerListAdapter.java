/*
 * Adapts a list of ManagerUpdateObject entries whose type field picks the row view: MyAppItemView
 * for 0, UpdateItemView for 1, TitleItemView for 2, and TitleItemView2 for 3 and 4, with type 4
 * pinned. getView creates a BaseView holder for a new row and stores it in the tag, or reads it
 * back from a recycled row's tag. It then feeds the holder the item, this adapter and the list
 * size. Download status changes trigger a full notifyDataSetChanged, while progress updates are
 * ignored.
 */
package com.unicom.android.manager;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.unicom.android.base.BaseListAdapter;
import com.unicom.android.base.BaseView;
import com.unicom.android.download.DownloadListener4;
import com.unicom.android.download.DownloadProgress;
import com.unicom.android.manager.managertool.PinnedSectionAdapter;

public class ManagerListAdapter extends BaseListAdapter implements
		DownloadListener4, PinnedSectionAdapter {

	public ManagerListAdapter(Activity act) {
		super(act);
		VIEW_TYPE_COUNT = 99;
	}

	private void updateListLength(BaseView holder) {
		holder.setListLength(mDataList.size());
	}

	private void bindItem(BaseView holder, int position) {
		if (holder != null) {
			holder.processItem(mDataList.get(position), position);
		}
	}

	private void bindAdapter(ManagerListAdapter adapter, BaseView holder) {
		holder.managerUpdateAdapter(adapter);
	}

	@Override
	public void onStatusChanged(int status) {
		notifyDataSetChanged();
	}

	@Override
	public void onInfoChanged(DownloadProgress downloadProgress) {

	}

	@Override
	public boolean isItemViewTypePinned(int viewType) {
		// Only type 4 rows are pinned; type 3 uses the same view class but scrolls with the list.
		return viewType == 4;
	}

	@Override
	public int getItemViewType(int position) {
		ManagerUpdateObject object = (ManagerUpdateObject) mDataList
				.get(position);
		// getView handles only type values 0 to 4.
		return object.type;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		int type = getItemViewType(position);

		BaseView holder = null;

		if (convertView == null) {
			switch (type) {
			case 0:
				holder = new MyAppItemView(mActivity, mLayoutInflater);
				convertView = holder.getView(null);
				convertView.setTag(holder);
				break;

			case 1:
				// This adapter is passed as the row's download listener, so a status change from
				// the row's button refreshes the whole list.
				holder = new UpdateItemView(mActivity, mLayoutInflater, this);
				convertView = holder.getView(null);
				convertView.setTag(holder);
				break;

			case 2:
				holder = new TitleItemView(mActivity, mLayoutInflater);
				convertView = holder.getView(null);
				convertView.setTag(holder);
				break;

			case 3:
				holder = new TitleItemView2(mActivity, mLayoutInflater);
				convertView = holder.getView(null);
				convertView.setTag(holder);
				break;

			case 4:
				holder = new TitleItemView2(mActivity, mLayoutInflater);
				convertView = holder.getView(null);
				convertView.setTag(holder);
				break;
			}
		} else {
			// A recycled view must carry the holder class matching this position's type, which
			// holds when the list recycles views by type.
			switch (type) {
			case 0:
				holder = (MyAppItemView) convertView.getTag();
				break;

			case 1:
				holder = (UpdateItemView) convertView.getTag();
				break;

			case 2:
				holder = (TitleItemView) convertView.getTag();
				break;

			case 3:
				holder = (TitleItemView2) convertView.getTag();
				break;

			case 4:
				holder = (TitleItemView2) convertView.getTag();
				break;
			}
		}

		// Runs for new and recycled holders alike, so each call rebinds the item at this position,
		// this adapter and the current list size.
		bindItem(holder, position);
		bindAdapter(this, holder);
		updateListLength(holder);

		return convertView;
	}
}
