/*
 * Adapter for RecommendTab's game list. A new row gets an OnlineGameItemView stored in its tag, a
 * reused row gets the holder back from that tag, and each row is bound to its mDataList entry.
 * Download status changes redraw the list, and progress updates do nothing.
 */
package com.unicom.android.tabrecommend.c;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.unicom.android.base.BaseListAdapter;
import com.unicom.android.download.DownloadListener4;
import com.unicom.android.download.DownloadProgress;

public class RecommendAdapter extends BaseListAdapter implements DownloadListener4{

	public RecommendAdapter(Activity context) {
		super(context);
		mActivity = context;
	}

	private void bindItem(OnlineGameItemView viewHolder, int position) {
		if (viewHolder != null) {
			viewHolder.processItem(mDataList.get(position), position);
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		OnlineGameItemView viewHolder;
		if(convertView == null) {
			viewHolder = new OnlineGameItemView(mActivity, mLayoutInflater, this);
			// The row is built against the list's parent view here.
			convertView = viewHolder.getView(parent);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (OnlineGameItemView) convertView.getTag();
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
