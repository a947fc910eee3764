/*
 * Caches the five child views of one member row, so MemberListAdapter.getView can rebind them
 * without repeated lookups.
 */
package com.unicom.android.tabcommunity.member;

import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.android.widget.CircleImageView;

public class MemberViewHolder {
	final MemberListAdapter adapter;
	public MemberViewHolder(MemberListAdapter adapter) {
		this.adapter = adapter;
	}
	
	CircleImageView icon;
	TextView nickName;
	TextView memberType;
	TextView joinTime;
	ImageView divider;
}
