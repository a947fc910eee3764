/*
 * Adapter for the member-gift list with two row kinds chosen by each GiftItem's viewType: 0 builds
 * a GameItemView and 1 a GiftItemView. getView creates the row view and keeps it in the
 * convertView tag, or reuses the tagged one. It then passes the view the whole list, the list
 * length and the row's item, in that order. The adapter is also the download listener for game
 * rows and redraws the list when a download status changes.
 */
package com.unicom.android.member.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.unicom.android.base.BaseListAdapter;
import com.unicom.android.base.BaseView;
import com.unicom.android.download.DownloadListener4;
import com.unicom.android.download.DownloadProgress;

public class GiftListAdapter extends BaseListAdapter implements DownloadListener4 {

	public GiftListAdapter(Activity mActivity) {
		super(mActivity);
		// Two row kinds, matching viewType 0 and 1.
		VIEW_TYPE_COUNT = 2;
	}

	private void updateListLength(BaseView baseView) {
		baseView.setListLength(mDataList.size());
	}

	private void fillList(BaseView baseView, int position) {
		baseView.getList(mDataList, position);
	}

	private void bindItem(BaseView baseView, int position) {
		if (baseView != null) {
			baseView.processItem(mDataList.get(position), position);
		}
	}

	@Override
	public void onStatusChanged(int status) {
		// Redraws every row so each game row's download button syncs with the new status.
		notifyDataSetChanged();
	}

	@Override
	public void onInfoChanged(DownloadProgress result) {

	}

	@Override
	public int getItemViewType(int position) {
		GiftItem item = (GiftItem) mDataList.get(position);
		return item.viewType;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);
		BaseView baseView = null;
		// A new row view is created and tagged; a reused convertView gives back the view stored in
		// its tag.
		if (convertView == null) {
			switch (type) {
			case 0:
				baseView = new GameItemView(mActivity, mLayoutInflater, this);
				convertView = baseView.getView(null);
				convertView.setTag(baseView);
				break;
			case 1:
				baseView = new GiftItemView(mActivity, mLayoutInflater);
				convertView = baseView.getView(null);
				convertView.setTag(baseView);
				break;
			}
		} else {
			switch (type) {
			case 0:
				baseView = (GameItemView) convertView.getTag();
				break;
			case 1:
				baseView = (GiftItemView) convertView.getTag();
				break;
			}
		}
		// getList runs before processItem, so a gift row's background and divider are set from its
		// neighbour before its content is bound.
		fillList(baseView, position);
		updateListLength(baseView);
		bindItem(baseView, position);
		return convertView;
	}
}
