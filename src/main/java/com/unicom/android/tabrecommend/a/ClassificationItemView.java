/*
 * Row holder for the classification list. BaseView inflates the row layout, initView finds the
 * title, grid and more button, and processItem fills them for each bound item. Every bind builds a
 * new ClassificationGridAdapter for the grid. The more button goes through MoreClickListener,
 * which reads the item stored in this holder, so a tap always uses the row's current data.
 */
package com.unicom.android.tabrecommend.a;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.unicom.android.base.BaseView;
import com.unicom.android.game.R;
import com.unicom.android.widget.MyGridLayout;

public class ClassificationItemView extends BaseView {
	ClassificationAdapter adapter;

	public ClassificationItemView(Context context, LayoutInflater inflater,
			ClassificationAdapter adapter) {
		super(context, inflater);
		this.adapter = adapter;
		init();

	}

	@Override
	protected int getLayout() {
		return R.layout.recommend_classification_list_item;
	}

	@Override
	protected void initData() {
		
	}

	@Override
	protected void initInternetData() {

	}

	@Override
	protected void initListener() {
		moreButton.setOnClickListener(new MoreClickListener(this));
	}

	@Override
	protected void initTitle() {
	}

	@Override
	protected void initTitleView() {
	}

	@Override
	protected void initView() {
		title = (TextView) getView(null).findViewById(R.id.tv_title);
		grid = (MyGridLayout) getView(null).findViewById(R.id.mygrid);
		moreButton = (TextView) mViewContainer.findViewById(R.id.more);
	    moreButton.setVisibility(View.VISIBLE);
		// Removes any click listener from the row container, so only the grid cells and the more
		// button have click handlers.
		mViewContainer.setOnClickListener(null);
	}

	@Override
	protected void initViewData() {
		
	}

	@Override
	public void processItem(Object o, int position) {
		super.processItem(o, position);

		// Stored in a field because MoreClickListener reads it when the more button is tapped,
		// after this bind has finished.
		item = (ClassificationItem) o;
		title.setText(item.info.name);

		gridAdapter = new ClassificationGridAdapter(this, item);

		grid.setGridAdapter(gridAdapter);

	}

	TextView title;

	ClassificationItem item;
	
	TextView moreButton;

	ClassificationGridAdapter gridAdapter;

	MyGridLayout grid;

}
