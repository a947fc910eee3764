/*
 * Binds one comment, a UserItem held in a TopicContentObject, to a list row through the
 * TopicCommentView found in initView. Row position 1 is styled as the top of the comment block,
 * with the separator hidden and extra top padding. Every other position shows the separator, has
 * no padding and uses a second background.
 */
package com.unicom.android.tabcommunity.topic;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.unicom.android.base.BaseView;
import com.unicom.android.game.R;
import com.unicom.android.localdb.UserItem;

public class CommonItemView extends BaseView {

	private TopicCommentView commentView;
	private LinearLayout lltComment;
	private View commentFgx;
	public CommonItemView(Context context, LayoutInflater factory) {
		super(context, factory);
		init();
	}
	
	@Override
	protected void initTitle() {
		
	}

	@Override
	protected int getLayout() {
		return R.layout.layout_comment_item;
	}

	@Override
	protected void initViewData() {

	}

	@Override
	protected void initTitleView() {

	}
	
	@Override
	protected void initView() {
		commentView = (TopicCommentView) mViewContainer
				.findViewById(R.id.coment_view);
		lltComment = (LinearLayout) mViewContainer
				.findViewById(R.id.llt_comment);
		commentFgx = mViewContainer
				.findViewById(R.id.comment_fgx);
	}

	@Override
	protected void initData() {
	}

	@Override
	protected void initInternetData() {
	}

	@Override
	protected void initListener() {
	}

	@Override
	public void processItem(Object data, int position) {
		// A null data object, or one whose object field is null, leaves the row exactly as it was.
		TopicContentObject contentObject = (TopicContentObject) data;
		
		if(contentObject != null) {
		UserItem userItem = (UserItem)contentObject.object;
		if(userItem != null) {
			
			if(position == 1){
				commentFgx.setVisibility(View.GONE);
				
				lltComment.setBackgroundResource(R.drawable.bg_common);
				// mContext must be an Activity, or the cast below throws ClassCastException.
				DisplayMetrics dm = new DisplayMetrics();
				((Activity)mContext).getWindowManager().getDefaultDisplay().getMetrics(dm);
				// The padding is 20 scaled by the exact density and rounded to whole pixels.
				float mydensity  = dm.density;
				lltComment.setPadding(0, Math.round(20*mydensity), 0, 0);
			}else{
				commentFgx.setVisibility(View.VISIBLE);
				// Padding is reset to zero so a view last bound at position 1 does not keep its
				// top padding.
				lltComment.setPadding(0, 0, 0, 0);
				lltComment.setBackgroundResource(R.drawable.bg_common_other);
			}
			
			commentView.bind(userItem);
		  }
		}
	}
}
