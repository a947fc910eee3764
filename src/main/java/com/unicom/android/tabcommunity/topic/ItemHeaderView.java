/*
 * Binds a section header row. The TopicItemObject title goes into header_content, and its
 * isShowLoading flag switches the PageStateContainer between its loading and content states.
 */
package com.unicom.android.tabcommunity.topic;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.unicom.android.base.BaseView;
import com.unicom.android.game.R;
import com.unicom.android.layout.PageStateContainer;

public class ItemHeaderView extends BaseView {

	private TextView headerContent;
	private PageStateContainer mPageStateContainer;
	
	public ItemHeaderView(Context context, LayoutInflater factory) {
		super(context, factory);
		init();
	}

	@Override
	protected void initTitle() {
		
	}

	@Override
	protected int getLayout() {
		return R.layout.layout_pager_header_view;
	}

	@Override
	protected void initViewData() {

	}

	@Override
	protected void initTitleView() {

	}

	@Override
	protected void initView() {
		headerContent = (TextView)mViewContainer.findViewById(R.id.header_content);
		mPageStateContainer = (PageStateContainer)mViewContainer.findViewById(R.id.page_state_container);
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
		TopicItemObject item = (TopicItemObject)data;
		// A null item leaves the previous title and state in place.
		if(item != null){
			headerContent.setText(item.title);
			// Both branches set a state, so a view bound before never keeps a stale loading
			// indicator.
			if(item.isShowLoading){
				mPageStateContainer.showLoading();
			}else {
				mPageStateContainer.showContent();
			}
		}
	}
}
