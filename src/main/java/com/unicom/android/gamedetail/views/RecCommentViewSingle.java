/*
 * Shows one player comment with avatar, name, text, time and an optional reply. onFinishInflate
 * finds the child views and bind fills them from a CommentInfo, so one view can be rebound to
 * another comment. Tapping the avatar is routed to a CommentClickListener made for that comment.
 */
package com.unicom.android.gamedetail.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.head.ApplicationTool;
import com.unicom.android.model.CommentInfo;
import com.unicom.android.network.ImageViewLoader;
import com.unicom.android.widget.CircleImageView;

public class RecCommentViewSingle extends RelativeLayout {

	/**
	 * Taken from the ApplicationTool singleton when the view is constructed, so it is shared with
	 * other views.
	 */
	private ImageViewLoader imageLoader = ApplicationTool.getInstance().getImageViewLoader();

	protected CircleImageView avatarView;
	protected TextView nameText;
	protected TextView contentText;
	protected TextView timeText;
	private TextView replyText;

	public RecCommentViewSingle(Context context) {
		this(context, null);
	}

	public RecCommentViewSingle(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void bind(CommentInfo info) {
		nameText.setText(info.nickName);
		contentText.setText(info.comments);
		timeText.setText(info.getTimeText());
		// An empty or null reply hides the reply line with GONE so it takes no space; otherwise it
		// is shown again, which matters when the view is rebound.
		if (TextUtils.isEmpty(info.reply)) {
			replyText.setVisibility(View.GONE);
		} else {
			replyText.setVisibility(View.VISIBLE);
			replyText.setText(info.reply);
		}
		// photo_toubu is passed twice to the loader along with the comment's image URL.
		imageLoader.displayImage(getContext(), info.imageUrl, avatarView, R.drawable.photo_toubu, R.drawable.photo_toubu);

		avatarView.setOnClickListener(new CommentClickListener(this, info));
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		avatarView = (CircleImageView) findViewById(R.id.player_icon);
		nameText = (TextView) findViewById(R.id.player_name);
		contentText = (TextView) findViewById(R.id.player_comment);
		timeText = (TextView) findViewById(R.id.comment_time);
		replyText = (TextView) findViewById(R.id.xiaobianhuifu);
	}
}
