/*
 * List adapter that shows each entry of mDataList through a GiftListItem row, with one view type,
 * reusing a row's holder from its tag when the list recycles a view.
 */
package com.unicom.android.gamedetail.tabs;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.unicom.android.base.BaseListAdapter;
import com.unicom.android.base.BaseView;
import com.unicom.android.gamedetail.views.GiftListItem;

public class GameDetailAdapter extends BaseListAdapter {

	public GameDetailAdapter(Activity context) {
		super(context);
		this.VIEW_TYPE_COUNT = 1;
	}

	@Override
	public int getItemViewType(int position) {
		return super.getItemViewType(position);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BaseView holder = null;
		
		// A new row creates its GiftListItem and stores it as the view's tag; recycled rows read
		// it back, so every row tag must hold a GiftListItem.
		if (convertView == null ) {
			holder = new GiftListItem(mActivity,mLayoutInflater);
			convertView = holder.getView(parent);
			convertView.setTag(holder);
		} else {
			holder = (GiftListItem) convertView.getTag();
		}
		holder.processItem(mDataList.get(position), position);
		return convertView;
	}

}
