/*
 * Binds a list of MemberInfo objects to rows of a member list. Each row shows the avatar,
 * nickname, a role badge for leaders and star members, and the join date. Rows reuse recycled
 * views through a MemberViewHolder stored in the view's tag, and the divider is hidden under the
 * last row.
 */
package com.unicom.android.tabcommunity.member;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.android.base.BaseListAdapter;
import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.widget.CircleImageView;

import java.text.SimpleDateFormat;

public class MemberListAdapter extends BaseListAdapter {
	
	private Context context;
	
	public MemberListAdapter(Activity activity) {
		super(activity);
		this.context = mActivity;
	}
	
	@Override
	public int getCount() {
		return mDataList.size();
	}

	@Override
	public Object getItem(int position) {
		return mDataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}
	
	@SuppressLint("SimpleDateFormat")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A holder is built only when a row is inflated fresh; recycled rows already carry one in
		// their tag, which the line after this block reads back.
		if (convertView == null) {
			convertView = mLayoutInflater.inflate(R.layout.member_list_item, null);
			MemberViewHolder holder = new MemberViewHolder(this);
			holder.icon = (CircleImageView) convertView.findViewById(R.id.iv_icon);
			holder.nickName = (TextView)convertView.findViewById(R.id.tv_nick_name);
			holder.memberType = (TextView)convertView.findViewById(R.id.tv_member_type);
			holder.joinTime = (TextView)convertView.findViewById(R.id.tv_join_time);
			holder.divider = (ImageView)convertView.findViewById(R.id.member_list_divider);
			convertView.setTag(holder);
		}
		MemberViewHolder holder = (MemberViewHolder)convertView.getTag();
		
		final MemberInfo info = (MemberInfo)getItem(position);
		// A null or empty URL skips the loader and sets the default head image directly. Otherwise
		// that same drawable is passed twice to the loader along with the URL.
		if (info.imageUrl != null && info.imageUrl.length() > 0) {
			ApplicationTool.getInstance().getImageViewLoader().displayImage(context, info.imageUrl, holder.icon, R.drawable.photo_toubu, R.drawable.photo_toubu);
		}
		else {
			holder.icon.setImageResource(R.drawable.photo_toubu);
		}
		
		holder.nickName.setText(info.nickName);
		
		// Every branch sets background, text colour, text and visibility, because a recycled row
		// may still carry a badge from a previous member. The default branch covers normal members
		// and any unknown type by hiding the badge.
		switch (info.userType) {
		default:
			holder.memberType.setBackgroundColor(context.getResources().getColor(R.color.transparent));
			holder.memberType.setTextColor(context.getResources().getColor(R.color.black));
			holder.memberType.setText("");
			holder.memberType.setVisibility(View.GONE);
			break;
		case MemberInfo.USER_TYPE_LEADER:
			holder.memberType.setBackgroundResource(R.drawable.textview_circle_border_leader_bg);
			holder.memberType.setTextColor(context.getResources().getColor(R.color.white));
			holder.memberType.setText(R.string.member_type_leader_str);
			holder.memberType.setVisibility(View.VISIBLE);
			break;
		case MemberInfo.USER_TYPE_STAR_MEMBER:
			holder.memberType.setBackgroundResource(R.drawable.textview_circle_border_star_bg);
			holder.memberType.setTextColor(context.getResources().getColor(R.color.white));
			holder.memberType.setText(R.string.member_type_star_str);
			holder.memberType.setVisibility(View.VISIBLE);
			break;
		}
		
		SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
		// Format.format accepts the long as milliseconds since the epoch, rendered in the device's
		// default time zone as year-month-day.
		String joinTimeStr = f.format(info.joinTime);
		holder.joinTime.setText(context.getString(R.string.join_time_str, joinTimeStr));
		
		// The divider is reset to visible first, since a recycled view may have been the last row
		// before.
		holder.divider.setVisibility(View.VISIBLE);
		if (position == getCount() - 1) {
			holder.divider.setVisibility(View.GONE);
		}
			
		return convertView;
	}

}
