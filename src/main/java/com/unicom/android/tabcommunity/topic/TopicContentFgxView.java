/*
 * Shows a row whose content is only the fixed layout_topic_content_fgx layout. Every lifecycle
 * hook is empty, so it binds no widgets, loads no data and sets no listeners.
 */
package com.unicom.android.tabcommunity.topic;

import android.content.Context;
import android.view.LayoutInflater;

import com.unicom.android.base.BaseView;
import com.unicom.android.game.R;

public class TopicContentFgxView extends BaseView {

	public TopicContentFgxView(Context ctx, LayoutInflater layoutInflater) {
		super(ctx, layoutInflater);
		// init() runs last in the constructor, as in the other BaseView subclasses here.
		init();
	}

	@Override
	protected int getLayout() {
		return R.layout.layout_topic_content_fgx;
	}

	@Override
	protected void initTitleView() {

	}

	@Override
	protected void initTitle() {

	}

	@Override
	protected void initView() {

	}

	@Override
	protected void initViewData() {

	}

	@Override
	protected void initListener() {

	}

	@Override
	protected void initInternetData() {

	}

	@Override
	protected void initData() {

	}

}
