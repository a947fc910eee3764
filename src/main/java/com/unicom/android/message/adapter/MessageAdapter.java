/*
 * Adapter for the session list: each row shows a MessageSession's name and avatar from
 * MessageCache, its latest text and relative time, an unread badge, a send-status indicator and a
 * block mark. Rows share one layout, whose views are cached in a MessageItemViewHolder on first
 * inflation. The block mark comes from matching the session's otherUserId against the BlockUser
 * entries in blockList, which the adapter reads on every bind.
 */
package com.unicom.android.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.layout.BadgeView;
import com.unicom.android.localdb.MessageSession;
import com.unicom.android.login.DateUtil;
import com.unicom.android.message.MessageCache;
import com.unicom.android.message.MessageManager;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.widget.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends BaseAdapter {

	Context context;
	private LayoutInflater inflater = null;
	private ImageViewLoader imageLoader;
	private List messages;
	/**
	 * Held by reference, so entries added elsewhere show up on the next redraw; it may be null or
	 * empty, in which case no row is marked.
	 */
	private ArrayList blockList;

	public MessageAdapter(Context context, List messages,
			ImageViewLoader imageLoader, ArrayList blockList) {
		this.context = context;
		this.messages = messages;
		this.imageLoader = imageLoader;
		this.blockList = blockList;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {

		return messages.size();
	}

	@Override
	public Object getItem(int arg0) {
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {

		View rowView = arg1;
		MessageItemViewHolder viewHolder;
		if (rowView == null) {

			rowView = inflater.inflate(R.layout.message_item, null);
			viewHolder = new MessageItemViewHolder();

			viewHolder.avatar = (CircleImageView) rowView
					.findViewById(R.id.civ_head);
			viewHolder.unreadBadge = (BadgeView) rowView
					.findViewById(R.id.badge_unreadcount);
			viewHolder.name = (TextView) rowView
					.findViewById(R.id.tv_gamer_name);
			viewHolder.talk = (TextView) rowView
					.findViewById(R.id.tv_gamer_talk);
			viewHolder.time = (TextView) rowView
					.findViewById(R.id.tv_gamer_time);
			viewHolder.failIcon = (ImageView) rowView
					.findViewById(R.id.iv_fail_resend);
			viewHolder.progress = (ProgressBar) rowView
					.findViewById(R.id.progress_load);

			viewHolder.forbiddenIcon = (ImageView) rowView
					.findViewById(R.id.img_forbidden);

			rowView.setTag(viewHolder);
		} else {

			viewHolder = (MessageItemViewHolder) rowView.getTag();
		}

		

		MessageSession message = (MessageSession) messages.get(arg0);

		// 2: system session
		if (message.messageClass == 2) {
			// messageClass 2 gives the name a distinct colour, and further down the app icon
			// replaces the user avatar.
			viewHolder.name.setTextColor(context.getResources().getColor(
					R.color.flow_headview_bg));
		} else
			viewHolder.name.setTextColor(context.getResources().getColor(
					R.color.base_title));

		// 红点数字显隐
		if (message.unReadCount == 0) {
			viewHolder.unreadBadge.setVisibility(View.GONE);
		} else {

			viewHolder.unreadBadge.setVisibility(View.VISIBLE);
			viewHolder.unreadBadge.setText(MessageManager
					.formatUnreadCount(message.unReadCount));
		}

		viewHolder.name.setText(MessageCache.getInstance().getCachedMessageByKey(context, message.otherUserId).userName);
		viewHolder.talk.setText(message.newMsgContent);
		viewHolder.time.setText(DateUtil.formatRelativeDate(message.newMsgTime));

		if (message.messageClass == 2)
			viewHolder.avatar.setImageResource(R.drawable.ic_launcher);
		else
			imageLoader.displayImage(context, MessageCache.getInstance().getCachedMessageByKey(context, message.otherUserId).userIcon, viewHolder.avatar,R.drawable.photo_toubu, R.drawable.photo_toubu);

		// Reset before the status switch because a recycled row may still show the previous
		// session's progress or failed icon.
		viewHolder.progress.setVisibility(View.GONE);
		viewHolder.failIcon.setVisibility(View.GONE);

		if (message.unReadCount == 0) {
			viewHolder.unreadBadge.setVisibility(View.GONE);
		} else {
			viewHolder.unreadBadge.setText(MessageManager
					.formatUnreadCount(message.unReadCount));
			viewHolder.unreadBadge.setVisibility(View.VISIBLE);
		}

		// Rebound on every call, so a recycled avatar opens the profile of the session currently
		// shown.
		viewHolder.avatar.setOnClickListener(new MessageItemClickListener(this,
				message));

		// 1: sent by the current user; status 1 pending, 3 failed
		if (message.messageSendTag == 1) {

			switch (message.status) {

			case 1:

				viewHolder.progress.setVisibility(View.VISIBLE);
				break;

			case 3:

				viewHolder.failIcon.setVisibility(View.VISIBLE);
				break;
			default:
				break;
			}
		}

		// 显示和隐藏黑名单标志
		viewHolder.forbiddenIcon.setImageResource(R.drawable.pingbi2);
		// The icon is reset to the default image and hidden, so a recycled row does not keep
		// another session's block mark.
		viewHolder.forbiddenIcon.setVisibility(View.GONE);

		if (blockList != null && blockList.size() > 0) {
			int len = blockList.size();
			for (int i = 0; i < len; i++) {
				// otherUserId is parsed as a long for the comparison, and a non-numeric value
				// makes parseLong throw NumberFormatException. For example, "1024" matches a
				// BlockUser whose blockUserId is 1024; that sets the blocked image, shows it and
				// returns at the first match.
				if (((BlockUser) blockList.get(i)).getBlockUserId() == Long.parseLong(message.otherUserId)) {
					viewHolder.forbiddenIcon
							.setImageResource(R.drawable.pingbi);
					viewHolder.forbiddenIcon.setVisibility(View.VISIBLE);
					return rowView;
				}
			}
		}

		return rowView;

	}

}
