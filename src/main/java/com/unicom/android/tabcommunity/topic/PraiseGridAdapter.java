/*
 * Supplies avatar cells for a MyGridLayout that shows who praised a topic, keeping at most 18
 * visible until the owning TopicContentBodyView is opened. The constructor keeps the full URL list
 * and a capped display list. getView inflates a new cell for each position and, while owner.isOpen
 * is false, turns position 17 into a "more" button. Tapping that button sets isOpen on the shared
 * owner, swaps in the full list and hands this adapter back to the grid.
 */
package com.unicom.android.tabcommunity.topic;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.widget.CircleImageView;
import com.unicom.android.widget.MyGridLayout;
import com.unicom.android.widget.MyGridLayout.GridAdatper;

import java.util.ArrayList;
import java.util.List;

class PraiseGridAdapter implements GridAdatper {
	
	List allDataList;
	List currDiaplayList;
	MyGridLayout gridLayout;
	final TopicContentBodyView owner;

	public PraiseGridAdapter(TopicContentBodyView owner,ArrayList data, MyGridLayout ml) {
		this.owner = owner;
		this.allDataList = data;
		if (allDataList != null && allDataList.size() >= 18) {
			// subList is a view over allDataList, not a copy; with 30 URLs the grid first shows
			// indexes 0 to 17.
			currDiaplayList = allDataList.subList(0, 18);
		} else {
			currDiaplayList = allDataList;
		}
		this.gridLayout = ml;
	}

	@Override
	public int getCount() {
		return currDiaplayList == null ? 0 : currDiaplayList.size();
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position) {
		View convertView = LayoutInflater.from(owner.mContext).inflate(R.layout.layout_praise_header, null);

		CircleImageView avatarView = (CircleImageView)convertView.findViewById(R.id.img_avatar);
		ApplicationTool.getInstance().getImageViewLoader().displayImage(owner.mContext, (String)currDiaplayList.get(position) ,avatarView, R.drawable.photo_toubu, R.drawable.photo_toubu);
		TextView moreView = (TextView)convertView.findViewById(R.id.more);
		// the last visible cell becomes a "more" button until the full list is shown
		if (position == 17 && !owner.isOpen) {
			moreView.setVisibility(View.VISIBLE);
			avatarView.setVisibility(View.GONE);
			moreView.setOnClickListener(new android.view.View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					owner.isOpen = true;
					setData(allDataList);
					// setData only swaps the list reference, so the adapter is handed to the grid
					// again for it to pick up the larger count.
					gridLayout.setGridAdapter(PraiseGridAdapter.this);
				}
			});
		}
		return convertView;
	}
	
	public void setData(List data) {
		currDiaplayList = data;
	}
	
}
