/*
 * A comment row layout that shows one UserItem: avatar, name, text, relative time and a role
 * badge. Its child views are looked up in onFinishInflate. As a result, bind works only on an
 * instance inflated from XML with those ids, and only after inflation finishes.
 */
package com.unicom.android.tabcommunity.topic;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.localdb.UserItem;
import com.unicom.android.log.DateFormatter;
import com.unicom.android.widget.CircleImageView;

public class TopicCommentView extends RelativeLayout{

	TextView sendTime;
	TextView senderName;
	TextView commentContent;
	TextView userType;
	LinearLayout lltComment;
	CircleImageView imgHead;
    
	public TopicCommentView(Context context) {
		super(context);
	}
	
	public TopicCommentView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	/**
	 * comment must not be null. The avatar falls back to photo_toubu while loading and on error.
	 */
	public void bind(UserItem comment){
		ApplicationTool.getInstance().getImageViewLoader()
				.displayImage(getContext(), comment.userIcon, imgHead,R.drawable.photo_toubu, R.drawable.photo_toubu);
		senderName.setText(comment.userName);
		commentContent.setText(comment.content);
		sendTime.setText(DateFormatter.formatRelativeTime(comment.timestamp));
		
		// Same badge mapping as the post row: 1 is leader, 2 is star, and any other value hides
		// the badge but keeps its space.
		if(1 == comment.userType)
		{
			userType.setVisibility(View.VISIBLE);
			userType.setText("组长");
			userType.setBackgroundResource(R.drawable.textview_circle_border_leader_bg);
		}else if(2 == comment.userType)
		{
			userType.setVisibility(View.VISIBLE);
			userType.setText("明星");
			userType.setBackgroundResource(R.drawable.textview_circle_border_star_bg);
		}else
		{
			userType.setVisibility(View.INVISIBLE);
		}
		
		this.invalidate();
	}
	
	@Override
	protected void onFinishInflate(){
		super.onFinishInflate();
		imgHead = (CircleImageView) findViewById(R.id.img_head);
		lltComment = (LinearLayout) findViewById(R.id.llt_comment);
		senderName = (TextView) findViewById(R.id.sender_name);
		commentContent = (TextView) findViewById(R.id.comment_content);
		sendTime = (TextView) findViewById(R.id.send_time);
		userType = (TextView) findViewById(R.id.user_type);
	}
}
