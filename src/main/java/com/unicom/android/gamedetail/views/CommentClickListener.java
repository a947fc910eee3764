/*
 * Click handler for a comment item. Its onClick only calls getClass on the comment, so a tap
 * changes no state.
 */
package com.unicom.android.gamedetail.views;

import android.view.View;

import com.unicom.android.model.CommentInfo;

/**
 * @ClassName: CommentClickListener
 * @Description: 相关推荐项单击事件
 *
 */
class CommentClickListener implements View.OnClickListener{
	final RecCommentViewSingle view;
	private final CommentInfo info;

	CommentClickListener(RecCommentViewSingle view, CommentInfo info) {
		this.view = view;
		this.info = info;
	}

	@Override
	public void onClick(View v) {
		info.getClass();
	}
	
}
