/*
 * Adapts a list of GiftListItem rows to a ListView, picking a row view class from each item's type
 * and keeping it in the convert view's tag for reuse. Each bound row view is also passed this
 * adapter, and interest game rows further use it as their download listener. Any download status
 * change redraws the whole list.
 */
package com.unicom.android.tabgift.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.unicom.android.base.BaseListAdapter;
import com.unicom.android.base.BaseView;
import com.unicom.android.download.DownloadListener4;
import com.unicom.android.download.DownloadProgress;

public class GiftAdapter extends BaseListAdapter implements DownloadListener4 {

	ListView listView;
	ViewPager viewPager;

	public GiftAdapter(Activity context) {
		super(context);
		this.VIEW_TYPE_COUNT = 100;
	}

	private void bindItem(BaseView itemView, int position) {
		if (itemView != null) {
			itemView.processItem(mDataList.get(position), position);
		}
	}

	private void attachAdapter(GiftAdapter adapter, BaseView view) {
		view.baseAdapters(adapter);
	}

	@Override
	public void onInfoChanged(DownloadProgress progress) {

	}

	@Override
	public void onStatusChanged(int status) {
		notifyDataSetChanged();
	}

	public void setViewPager(ViewPager viewPager) {
		this.viewPager = viewPager;
	}

	public void setListView(ListView listView) {
		this.listView = listView;
	}

	/**
	 * Removes the game row at position plus the gift rows (type 2) right after it. If row 1 is
	 * then an other-gifts title (type 5), every row is dropped and a detail-gift-change broadcast
	 * is sent in place of a redraw. Example: [hint, game, gift, gift, title, group] with position
	 * 1 leaves [hint, title, group], whose row 1 is type 5, so all rows go.
	 */
	public void removeItem(int position) {
		mDataList.remove(position);
		// drop the gift rows that belonged to the removed game
		while (position < mDataList.size()) {
			int itemType = getItemViewType(position);
			if (itemType != 2) {
				break;
			}
			mDataList.remove(position);
		}
		// With fewer than two rows left this gives -1, which matches no type and so just redraws.
		int itemType = mDataList.size() > 1 ? getItemViewType(1) : -1;
		if (itemType == 5) {
			mDataList.remove(0);
			mDataList.removeAll(mDataList);
			mActivity.sendBroadcast(new Intent(
					"com.unicom.android.game.ACTION_BROADCAST_DETAIL_GIFT_CHANGE"));
			Log.d("删除你可能感兴趣的礼包", "你可能感兴趣的礼包");
		} else {
			notifyDataSetChanged();
		}
	}

	@Override
	public int getItemViewType(int position) {
		// Each element of mDataList must be a GiftListItem or this cast throws.
		GiftListItem listItem = (GiftListItem) mDataList.get(position);
		return listItem.type;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BaseView itemView;
		int type = getItemViewType(position);
		if (convertView == null) {
			switch (type) {
			case 0:
				itemView = new InterestHintItem(mActivity, mLayoutInflater);
				convertView = itemView.getView(null);
				convertView.setTag(itemView);
				break;
			case 1:
				itemView = new InterestGameItem(mActivity, mLayoutInflater, this);
				convertView = itemView.getView(null);
				convertView.setTag(itemView);
				break;
			case 2:
				itemView = new InterestGiftItem(mActivity, mLayoutInflater);
				convertView = itemView.getView(null);
				convertView.setTag(itemView);
				break;
			case 4:
				itemView = new GameGroupItem(mActivity, mLayoutInflater);
				convertView = itemView.getView(null);
				convertView.setTag(itemView);
				break;
			case 5:
				itemView = new OtherGiftsTitleItem(mActivity, mLayoutInflater);
				convertView = itemView.getView(null);
				convertView.setTag(itemView);
				break;
			case 6:
				itemView = new NoDataItem(mActivity, mLayoutInflater);
				convertView = itemView.getView(null);
				convertView.setTag(itemView);
				break;
			default:
				itemView = null;
				break;
			}
		} else {
			switch (type) {
			case 0:
				itemView = (InterestHintItem) convertView.getTag();
				break;
			case 1:
				itemView = (InterestGameItem) convertView.getTag();
				break;
			case 2:
				itemView = (InterestGiftItem) convertView.getTag();
				break;
			case 4:
				itemView = (GameGroupItem) convertView.getTag();
				break;
			case 5:
				itemView = (OtherGiftsTitleItem) convertView.getTag();
				break;
			case 6:
				itemView = (NoDataItem) convertView.getTag();
				break;
			default:
				itemView = null;
				break;
			}
		}
		bindItem(itemView, position);
		attachAdapter(this, itemView);
		return convertView;
	}

}
