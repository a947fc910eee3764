/*
 * List adapter for the recommend screen that maps each RecommendItem's type, 0 to 4, to a view
 * holder. getView creates a holder on first use and stores it as the view's tag. When the view is
 * recycled, it takes the holder back from the tag. In both cases, the holder's processItem binds
 * the item. The response listeners add rows through addItems, which appends, and addItemsAt, which
 * inserts. A download status change triggers a full refresh.
 */
package com.unicom.android.tabrecommend.wangyou;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.unicom.android.base.BaseListAdapter;
import com.unicom.android.base.BaseView;
import com.unicom.android.download.DownloadListener4;
import com.unicom.android.download.DownloadProgress;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.network.ImageViewLoader;

import java.util.List;

public class WangYouAdapter extends BaseListAdapter implements DownloadListener4 {
	ImageViewLoader loader;

	public WangYouAdapter(Activity activity) {
		super(activity);
		// Five view types, matching the type values 0 to 4 that the response listeners set and
		// getItemViewType returns.
		VIEW_TYPE_COUNT = 5;
		loader = ApplicationTool.getInstance().getImageViewLoader();
	}

	@Override
	public void onStatusChanged(int status) {
		// Any download status change redraws every visible row.
		notifyDataSetChanged();
	}

	@Override
	public void onInfoChanged(DownloadProgress info) {
	}

	public void addItems(List<RecommendItem> items) {
		mDataList.addAll(items);
	}

	public void addItemsAt(List<RecommendItem> items, int position) {
		mDataList.addAll(position, items);
	}

	@Override
	public int getItemViewType(int position) {
		// Returns the stored type unchanged; the list view uses it to decide which recycled views
		// come back as convertView.
		return ((RecommendItem)mDataList.get(position)).type;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final int viewType = getItemViewType(position);
		BaseView holder;
		if (convertView == null) {
			switch (viewType) {
				case 0://层标题
					holder = new ModuleTitleHolder(mActivity,mLayoutInflater);
					convertView = holder.getView(null);
					convertView.setTag(holder);
					break;
				case 1://游戏
					holder = new NormalGameItemHolder(mActivity,mLayoutInflater,this);
					convertView = holder.getView(null);
					convertView.setTag(holder);
					break;
				case 2://banner头部
					holder = new BannerItemHolder(mActivity,mLayoutInflater,this);
					convertView = holder.getView(null);
					convertView.setTag(holder);
					break;
				case 3://banner分割线
					holder = new DividerBannerItemHolder(mActivity,mLayoutInflater,this);
					convertView = holder.getView(null);
					convertView.setTag(holder);
					break;
				case 4://福利大厅
					holder = new WelfareItemHolder(mActivity,mLayoutInflater,this);
					convertView = holder.getView(null);
					convertView.setTag(holder);
					break;
				default:
					holder = null;
					break;
			}
		} else {
			// Each cast matches its case because the list view passes back a convertView only from
			// rows of the same view type.
			switch (viewType) {
				case 0:
					holder = (ModuleTitleHolder)convertView.getTag();
					break;
				case 1:
					holder = (NormalGameItemHolder)convertView.getTag();
					break;
				case 2:
					holder = (BannerItemHolder)convertView.getTag();
					break;
				case 3:
					holder = (DividerBannerItemHolder)convertView.getTag();
					break;
				case 4:
					holder = (WelfareItemHolder)convertView.getTag();
					break;
				default:
					holder = null;
					break;
			}
		}
		Object item = getItem(position);
		holder.processItem(item, position);
		return convertView;
	}

}
