/*
 * Single-type list adapter for the ranking list. A new row gets a RankingItemView, which is kept
 * in the row's tag, and a reused row gets that holder back, and then the row's mDataList entry is
 * bound to it. As a DownloadListener4 it is handed to every row holder, so any download status
 * change redraws the whole list, while progress updates do nothing.
 */
package com.unicom.android.tabrecommend.b;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.unicom.android.base.BaseListAdapter;
import com.unicom.android.base.BaseView;
import com.unicom.android.download.DownloadListener4;
import com.unicom.android.download.DownloadProgress;
import com.unicom.android.network.ImageViewLoader;

public class RankingAdapter extends BaseListAdapter implements DownloadListener4 {

	ImageViewLoader cache;
	public RankingAdapter(Activity context) {
		super(context);
		VIEW_TYPE_COUNT = 1;
		cache = new ImageViewLoader();
	}

	private void bindItem(BaseView viewHolder, int position) {
		viewHolder.processItem(mDataList.get(position), position);
	}

	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BaseView viewHolder = null;
		if(convertView == null) {
			viewHolder = new RankingItemView(mActivity, mLayoutInflater,this);
			convertView = viewHolder.getView(null);
			convertView.setTag(viewHolder);
		} else {
			// The cast assumes every recycled row was created here with a RankingItemView tag.
			viewHolder = (RankingItemView)convertView.getTag();
		}
		bindItem(viewHolder, position);

		return convertView;
	}

	@Override
	public void onStatusChanged(int state) {
		notifyDataSetChanged();
	}

	@Override
	public void onInfoChanged(DownloadProgress progress) {
		
	}

}
