/*
 * Adapter for a chat conversation list: each MessageItem uses a right-hand layout when
 * messageSendTag is 1 and a left-hand layout when it is 2. getItemViewType picks the layout, and
 * getView inflates it once per recycled row and caches its views in a ChatViewHolder. getView then
 * binds the text, relative time and avatar, plus the pending or failed indicator for sent rows.
 * Avatars come from MessageCache by user id, and a click on one opens that user's home page.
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
import com.unicom.android.localdb.MessageItem;
import com.unicom.android.login.DateUtil;
import com.unicom.android.message.MessageCache;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.widget.CircleImageView;

import java.util.List;

public class  ChatAdapter extends BaseAdapter {
	
	Context context;
	private LayoutInflater inflater = null;
	private ImageViewLoader imageLoader;
	private List messages;
	
	public ChatAdapter(Context context,List messages,ImageViewLoader imageLoader){
		this.context = context;
		this.messages = messages;
		this.imageLoader = imageLoader;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		
		return messages.size();
	}
	

	@Override
	public Object getItem(int arg0) {
		// Returns the position itself rather than the message; code needing the MessageItem must
		// read the list directly.
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}
	
	@Override
	public int getItemViewType(int position) {

		// Types 0 and 1 stay within getViewTypeCount's 2. Any other tag falls back to
		// BaseAdapter's default of 0, so such rows inflate the sent layout but get nothing bound
		// in getView.
		MessageItem messageItem = (MessageItem)messages.get(position);

		// 1: sent, 2: received
		if(messageItem.messageSendTag == 1)
			return 0;
		else if( messageItem.messageSendTag == 2)
			return 1;
		else return super.getItemViewType(position);
	}

	@Override
	public int getViewTypeCount() {
	
		// Must equal the number of distinct values getItemViewType returns, so the ListView keeps
		// separate recycling pools for sent and received rows.
		return 2;
	}
	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {

		MessageItem dmMsg = (MessageItem)messages.get(arg0);
		int itemViewType = getItemViewType(arg0);
		
		View rowView = arg1;  
		ChatViewHolder viewHolder;
		// A recycled view is only handed back for the same view type, so its tagged holder already
		// has the fields for this row's side.
		if(rowView == null){  
			viewHolder = new ChatViewHolder();
			
			switch (itemViewType) {
			
			case 0:
				
				rowView = inflater.inflate(R.layout.message_chat_right, null);	
				
				viewHolder.rightAvatar = (CircleImageView)rowView.findViewById(R.id.img_receiver_avatar);
				viewHolder.rightMessage = (TextView)rowView.findViewById(R.id.tv_receiver_sendmessage);
				viewHolder.rightTime = (TextView)rowView.findViewById(R.id.tv_receiver_sendtime);
				
				viewHolder.rightFailIcon = (ImageView)rowView.findViewById(R.id.iv_fail_resend);
				viewHolder.rightProgress = (ProgressBar)rowView.findViewById(R.id.progress_load);
				
				rowView.setTag(viewHolder);
				break;
				
			case 1:
				
				rowView = inflater.inflate(R.layout.message_chat_left, null);
				
				viewHolder.leftAvatar = (CircleImageView)rowView.findViewById(R.id.img_sender_avatar);
				viewHolder.leftMessage = (TextView)rowView.findViewById(R.id.tv_send_message) ;
				viewHolder.leftTime = (TextView)rowView.findViewById(R.id.tv_send_time); 
				
				rowView.setTag(viewHolder);
				break;
			}
			 
			
		}else {
			
		viewHolder = (ChatViewHolder)rowView.getTag();
		}
   
		if(dmMsg.messageSendTag == 1){
			
		
			viewHolder.rightMessage.setText(dmMsg.content);
			viewHolder.rightTime.setText(DateUtil.formatRelativeDate(dmMsg.createTime));
			
			// A new listener is attached on every bind, so a recycled avatar opens the profile for
			// the message now shown, not the previous one.
			viewHolder.rightAvatar.setOnClickListener(new ChatRightAvatarClickListener(this ,dmMsg));
			
			imageLoader.displayImage(context,MessageCache.getInstance().getCachedMessageByKey(context,dmMsg.currentUserId).userIcon, viewHolder.rightAvatar,R.drawable.photo_toubu, R.drawable.photo_toubu);
			// Both indicators are hidden first because the row may be recycled from a message with
			// a different status; the switch below then shows only the one that applies.
			viewHolder.rightProgress.setVisibility(View.INVISIBLE);
			viewHolder.rightFailIcon.setVisibility(View.INVISIBLE);
			
			// status 1 pending, 3 failed
			switch (dmMsg.status) {
			
			case 1:
			
				viewHolder.rightProgress.setVisibility(View.VISIBLE);
				break;
			 
			case 3:
				
				viewHolder.rightFailIcon.setVisibility(View.VISIBLE);
				break;
			 default:
				break;
			}
			
		}else if (dmMsg.messageSendTag == 2){
			
			viewHolder.leftMessage.setText(dmMsg.content);
			viewHolder.leftTime.setText(DateUtil.formatRelativeDate(dmMsg.receiveTime));
			 
			viewHolder.leftAvatar.setOnClickListener(new ChatLeftAvatarClickListener(this,dmMsg));
			imageLoader.displayImage(context, MessageCache.getInstance().getCachedMessageByKey(context, dmMsg.otherUserId).userIcon, viewHolder.leftAvatar, R.drawable.photo_toubu, R.drawable.photo_toubu);
		}
		
		return rowView;

	}

}
