/*
 * Feeds comment rows to a list. Each row is a RecCommentViewSingle that is inflated once, then
 * reused and bound to the CommentInfo at its position in the inherited data list.
 */
package com.unicom.android.gamedetail;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.unicom.android.game.R;
import com.unicom.android.gamedetail.views.RecCommentViewSingle;
import com.unicom.android.model.CommentInfo;

public class CommentAdapter extends
		com.unicom.android.base.BaseListAdapter {

	CommentListActivity activity;
	public CommentAdapter(Activity ctx) {
		super(ctx);
		// The cast means this adapter works only with a CommentListActivity; any other Activity
		// throws ClassCastException here.
		activity = (CommentListActivity) ctx;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
    	View retView = convertView;
    	if (convertView == null)
    	    retView = (RecCommentViewSingle)mLayoutInflater.inflate(R.layout.rec_comment_single, parent, false);
    	((RecCommentViewSingle)retView).bind((CommentInfo)mDataList.get(position));
        return retView;
    }

}
