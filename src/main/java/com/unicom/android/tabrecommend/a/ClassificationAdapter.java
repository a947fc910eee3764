/*
 * List adapter that draws ClassificationItem rows through ClassificationItemView holders and picks
 * the row kind from each item's type field. A new row gets a fresh holder, which is stored as the
 * row's tag. A reused row gets its holder back from that tag. Either way, the holder's processItem
 * receives the row's data.
 */
package com.unicom.android.tabrecommend.a;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.unicom.android.base.BaseListAdapter;
import com.unicom.android.base.BaseView;

public class ClassificationAdapter extends BaseListAdapter {

	
	public ClassificationAdapter(Activity context) {
		super(context);
		VIEW_TYPE_COUNT = 2;
	}

	private void bindItem(BaseView viewHolder, int position) {
		viewHolder.processItem(mDataList.get(position), position);
	}

	@Override
	public int getItemViewType(int position) {
		// The cast requires every entry in mDataList to be a ClassificationItem, and type is 0
		// unless changed after parsing.
		ClassificationItem item = (ClassificationItem) mDataList.get(position);
		
		return item.type;
	}

	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		int type = getItemViewType(position);

		BaseView viewHolder = null;
		if(convertView == null) {
			switch (type) {
			
			case 0:
				viewHolder = new ClassificationItemView(mActivity, mLayoutInflater, this);
			convertView = viewHolder.getView(null);
				convertView.setTag(viewHolder);
				break;

			}
		} else {
			switch (type) {

			case 0:
				viewHolder = (ClassificationItemView) convertView.getTag();
				break;

			}
		}
		bindItem(viewHolder, position);

		return convertView;
	}

}
