/*
 * Adapter for the system-message list: messageType 11 and 13 rows use a text layout, and 12 uses a
 * banner layout with an image. getItemViewType selects the layout, and getView inflates it once
 * and caches its views in a SysMessageViewHolder. getView binds title, relative receive time and
 * content, shows the unread badge from isReader, and calls bindItemClick to attach a handler
 * chosen by type. The click handlers clear isReader; the adapter only reads it.
 */
package com.unicom.android.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.layout.BadgeView;
import com.unicom.android.localdb.MessageItem;
import com.unicom.android.login.DateUtil;
import com.unicom.android.network.ImageViewLoader;

import java.util.List;

public class SysMessageAdapter extends BaseAdapter {
	
	Context context;
	private LayoutInflater inflater = null;
	private ImageViewLoader imageLoader;
	private List messages; 
	
	public SysMessageAdapter(Context context,List messages,ImageViewLoader imageLoader){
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
	
		return arg0;
	}

	@Override
	public long getItemId(int arg0) {

		return arg0;
	}
	
	@Override
	public int getItemViewType(int position) {

		// Other types fall back to BaseAdapter's 0, so they reuse the text layout, but getView
		// binds no text and bindItemClick attaches no handler for them.
		MessageItem messageItem = (MessageItem)messages.get(position);

		// types 11 and 13 use the text layout, 12 the banner layout
		if(messageItem.messageType == 11 || messageItem.messageType == 13 )
			return 0;
		else if( messageItem.messageType == 12)
			return 1;
		else return super.getItemViewType(position);
	}

	@Override
	public int getViewTypeCount() {
	
		// Two pools match the two layouts; a recycled view comes back only for the same type, so
		// its holder has the fields this row binds.
		return 2;
	}
	@Override
	public View getView(int arg0, View arg1, ViewGroup arg2) {

		MessageItem sysMsg = (MessageItem)messages.get(arg0);
		int itemViewType = getItemViewType(arg0);
		
	      View rowView = arg1; 
		  SysMessageViewHolder viewHolder;
		  
		if(rowView == null){  
			
			viewHolder = new SysMessageViewHolder();  
			
			switch (itemViewType) {
			case 0:
				
				rowView = inflater.inflate(R.layout.message_sys_text, null);
				
				viewHolder.textTitle = (TextView)rowView.findViewById(R.id.tv_text_title);  
				viewHolder.textTime = (TextView)rowView.findViewById(R.id.tv_text_time);  
				viewHolder.textDesc = (TextView)rowView.findViewById(R.id.tv_text_desc);
				viewHolder.unreadBadge = (BadgeView)rowView.findViewById(R.id.badge_unreadcount);  
				rowView.setTag(viewHolder);
				
				break;
			case 1: 
				
				rowView = inflater.inflate(R.layout.message_sys_banner, null);
				
				viewHolder.bannerTitle = (TextView)rowView.findViewById(R.id.tv_banner_title);  
				viewHolder.bannerTime = (TextView)rowView.findViewById(R.id.tv_banner_time);  
				viewHolder.bannerImage = (ImageView)rowView.findViewById(R.id.img_banner);
				viewHolder.bannerDesc = (TextView)rowView.findViewById(R.id.tv_banner_desc);
				viewHolder.unreadBadge = (BadgeView)rowView.findViewById(R.id.badge_unreadcount);
				rowView.setTag(viewHolder);
				
				break;
			}
		}else {
			
		    viewHolder = (SysMessageViewHolder)rowView.getTag();
		}
		if( sysMsg.messageType == 11 || sysMsg.messageType == 13){
		
			viewHolder.textTitle.setText(sysMsg.woGameServiceNoticeTitle );
			viewHolder.textTime.setText(DateUtil.formatRelativeDate(sysMsg.receiveTime));
			viewHolder.textDesc.setText(sysMsg.content );
			
		}else if (sysMsg.messageType == 12) {
			viewHolder.bannerTitle.setText(sysMsg.woGameServiceNoticeTitle );
			viewHolder.bannerTime.setText(DateUtil.formatRelativeDate(sysMsg.receiveTime));
			
			imageLoader.displayImage(context, sysMsg.sendPhotoUrlS, viewHolder.bannerImage,R.drawable.default_icon_72, R.drawable.default_icon_72);
			viewHolder.bannerDesc.setText(sysMsg.content );
		}
		
		// isReader 1 means unread: it shows the badge, and the click handlers set it to 0 on first
		// open, so later binds hide it.
		if(sysMsg.isReader == 1)
			viewHolder.unreadBadge.setVisibility(View.VISIBLE);
		else
			viewHolder.unreadBadge.setVisibility(View.GONE);
		
		// The whole row receives the listener, and rebinding on every call keeps a recycled row
		// pointing at its current message.
		bindItemClick(rowView ,sysMsg);

		
		return rowView;
	}
	
	private void bindItemClick(View view ,MessageItem messageItem){
		
		// Type 11 and type 13 each open the detail screen through their own handler, and 12 opens
		// targetUrl in a web view.
		if(messageItem.messageType == 11 )
			view.setOnClickListener(new SysNoticeClickListener(this ,messageItem));
		
		else if(messageItem.messageType == 13 )
			view.setOnClickListener(new SysActionClickListener(this ,messageItem));
		
		else if(messageItem.messageType == 12 )
			view.setOnClickListener(new SysWebClickListener(this ,messageItem));
		
	}
}
