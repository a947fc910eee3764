/*
 * Shows one article row: title, a "start ~ end" time range, intro text, a thumbnail and a category
 * corner mark. initView finds the child views and creates one image loader per item, and
 * processItem then fills them, so one item can be reused across articles.
 */
package com.unicom.android.gamedetail.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.android.actions.CornerMarkBinder;
import com.unicom.android.base.BaseView;
import com.unicom.android.game.R;
import com.unicom.android.model.Article;
import com.unicom.android.network.ImageViewLoader;

public class InfoListItem extends BaseView {

	private TextView titleText;
	private TextView startTimeText;
	private TextView descText;
	private ImageView thumbnailView;
	private ImageView cornerMark;
	private ImageViewLoader imageLoader;

	public InfoListItem(Context context, LayoutInflater inflater) {
		super(context, inflater);
		init();
	}

	@Override
	protected int getLayout() {
		return R.layout.info_list_item;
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
	protected void initTitle() {
	}

	@Override
	protected void initTitleView() {
	}

	@Override
	protected void initView() {
		// Each item gets its own loader instead of the shared one from ApplicationTool.
		imageLoader = new ImageViewLoader();
		titleText = (TextView) getView().findViewById(R.id.item_title);
		startTimeText = (TextView) getView().findViewById(R.id.item_start_time);
		descText = (TextView) getView().findViewById(R.id.item_description);
		thumbnailView = (ImageView) getView().findViewById(R.id.item_thumbnail);
		cornerMark = (ImageView) getView().findViewById(R.id.item_corner_mark);
	}

	@Override
	protected void initViewData() {
	}

	@Override
	public void processItem(Object item, int position) {
		super.processItem(item, position);
		// The item must be an Article or this cast throws ClassCastException.
		Article ploy = (Article) item;
		titleText.setText(ploy.title);
		// The two time texts are joined with " ~ " into a single range shown in one TextView.
		startTimeText.setText(ploy.startTimeText() + " ~ " + ploy.endTimeText());
		descText.setText(ploy.intro);
		// default_icon_72 is passed to the loader along with the URL for this thumbnail.
		imageLoader.displayImage(mContext, ploy.iconUrl, thumbnailView, R.drawable.default_icon_72, 0);
		CornerMarkBinder.setCategoryMark(cornerMark, ploy.cornerMark);
	}
}
