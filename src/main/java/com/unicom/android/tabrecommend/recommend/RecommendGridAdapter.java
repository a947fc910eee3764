/*
 * Grid adapter for the owning DajiawanView's event grid. It inflates one cell per GameEvent and
 * caches the cell's views in a GridItemHolder stored as the view tag. It then fills in the tag
 * text, icon, time, game name and nickname. The image loader and context come from the owner, so
 * those owner fields must be set before the grid is drawn.
 */
package com.unicom.android.tabrecommend.recommend;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.android.base.BaseListAdapter;
import com.unicom.android.game.R;
import com.unicom.android.model.GameEvent;

class RecommendGridAdapter extends BaseListAdapter {
	final DajiawanView owner;
	public RecommendGridAdapter(DajiawanView owner,Activity ctx) {
		super(ctx);
		this.owner = owner;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GridItemHolder holder;
		if (convertView == null) {
			holder = new GridItemHolder(owner);
			convertView = mLayoutInflater.inflate(R.layout.recommend_recommend_dajiawan_grid, null);
			holder.container = convertView.findViewById(R.id.container);
			holder.tagView = (TextView) convertView.findViewById(R.id.tag);
			holder.iconView = (ImageView) convertView.findViewById(R.id.iv_icon);
			holder.userNameView = (TextView) convertView.findViewById(R.id.tv_user_name);
			holder.timeView = (TextView) convertView.findViewById(R.id.tv_time);
			holder.gameNameView = (TextView) convertView.findViewById(R.id.tv_game_name);
			convertView.setTag(holder);
		} else {
			holder = (GridItemHolder) convertView.getTag();
		}
		GameEvent item = (GameEvent) getItem(position);
		holder.tagView.setText(item.getEventActionText());
		// eventType 0, 1 and 2 select the dajiawan_tag_comment, dajiawan_tag_download and
		// dajiawan_tag_gift backgrounds; any other value leaves the tag background as it was.
		switch(item.eventType){
		case 0:
			holder.tagView.setBackgroundResource(R.drawable.dajiawan_tag_comment);
			break;
		case 1:
			holder.tagView.setBackgroundResource(R.drawable.dajiawan_tag_download);
			break;
		case 2:
			holder.tagView.setBackgroundResource(R.drawable.dajiawan_tag_gift);
			break;
		}
		owner.imageLoader.displayImage(owner.mContext, item.iconUrl, holder.iconView, R.drawable.photo_toubu,
				R.drawable.photo_toubu);
		holder.timeView.setText(GameEvent.formatEventTime(item.eventTime));
		holder.gameNameView.setText(item.gameName);
		holder.userNameView.setText(item.nickName);
		return convertView;
	}
}
