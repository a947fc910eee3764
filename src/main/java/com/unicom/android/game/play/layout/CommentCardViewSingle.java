/*
 * Card for a single comment. After inflation it holds the avatar, name, body and extra views.
 * bindComment fills them and loads the avatar as a profile icon through the given loader.
 */
package com.unicom.android.game.play.layout;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.android.game.R;
import com.unicom.android.game.utils.ThumbnailUtils;
import com.unicom.android.game.utils.ThumbnailUtils.ImageType;

import unnamed.CommentInfo;
import unnamed.ImageLoader;

public class CommentCardViewSingle extends AccessibleRelativeLayout {
	protected ImageView profileIcon;
	protected TextView nameView;
	protected TextView bodyView;
	protected TextView extraView;

	public CommentCardViewSingle(Context context) {
		this(context, null);
	}

	public CommentCardViewSingle(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void bindComment(CommentInfo comment, ImageLoader imageCache) {
		ThumbnailUtils.loadTypedIcon(comment.avatarUrl, imageCache, profileIcon,
				ThumbnailUtils.ImageType.PROFILEICON);
		nameView.setText(comment.authorName);
		// Selecting the name view lets a marquee ellipsize run on it, if the layout sets one.
		nameView.setSelected(true);
		bodyView.setText(comment.text);
		// The extra line is hidden when the comment has no source; otherwise it shows the source
		// inserted into a resource format string.
		if (TextUtils.isEmpty(comment.source)) {
			extraView.setVisibility(View.GONE);
		} else {
			extraView.setVisibility(View.VISIBLE);
			StringBuilder builder = new StringBuilder();
			builder.append(String.format(
					getResources().getString(2131493582),
					comment.source));
			extraView.setText(builder.toString());
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		profileIcon = (ImageView) findViewById(R.id.profile_icon);
		nameView = (TextView) findViewById(R.id.app_comment_priority);
		bodyView = (TextView) findViewById(R.id.body_text);
		extraView = (TextView) findViewById(R.id.extra);
	}
}
