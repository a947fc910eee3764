/*
 * Builds one icon cell per child entry of the owning view's bound item and gives each cell a
 * ChannelItemClickListener carrying the entry's type.
 */
package com.unicom.android.tabrecommend.recommend;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import com.unicom.android.game.R;
import com.unicom.android.model.TypeItem;
import com.unicom.android.widget.MyGridLayout.GridAdatper;

class ChannelGridAdapter implements GridAdatper {
	final ChannelCollectionsView owner;

	ChannelGridAdapter(ChannelCollectionsView recommendGuessLikeView) {
		owner = recommendGuessLikeView;
	}

	@Override
	public int getCount() {
		// Reads the owner's current channel on each call, so the count follows whichever item is
		// bound when the grid asks.
		return owner.channel.subItems.size();
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position) {
		View mView = owner.mLayoutInflater.inflate(
				R.layout.recommend_recommend_channelcollections_grid, null);
		TypeItem singleChannel = (TypeItem) owner.channel.subItems.get(position);
		ImageView iv = (ImageView) mView.findViewById(R.id.iv);
		try {
			owner.imageLoader.displayImage(owner.mContext, singleChannel.iconUrl,
					iv, R.drawable.default_icon_96, R.drawable.default_icon_96);
		} catch (OutOfMemoryError e) {
		}
		int action = singleChannel.type;
		mView.setOnClickListener(new ChannelItemClickListener(this,action,singleChannel));

		return mView;
	}
}
