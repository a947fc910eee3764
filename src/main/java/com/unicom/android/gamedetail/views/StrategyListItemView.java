/*
 * List row view for one strategy article, built on BaseView with the stragegy_list_item layout.
 * The constructor calls init. initView looks up the thumbnail, title, description and corner mark
 * views, and initData creates the image loader. processItem depends on all of these when it fills
 * the row from an Article2. The remaining init hooks are empty.
 */
package com.unicom.android.gamedetail.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;

import com.unicom.android.actions.CornerMarkBinder;
import com.unicom.android.base.BaseView;
import com.unicom.android.game.R;
import com.unicom.android.model.Article2;
import com.unicom.android.network.ImageViewLoader;

/**
 * @ClassName: StrategyListItemView
 * @Description: 攻略列表项
 *
 */
public class StrategyListItemView extends BaseView{

    //缩略图
    private ImageView thumbnail;
    //标题
    private TextView titleView;
    //描述
    private TextView descriptionView;
    //缩略图角标
    private ImageView cornerMark;
    //图片加载器
    private ImageViewLoader imageLoader;
	
	public StrategyListItemView(Context context, LayoutInflater inflater) {
		super(context, inflater);
		init();
	}
	
	@Override
	protected int getLayout() {
		return R.layout.stragegy_list_item;
	}

	@Override
	protected void initData() {
		imageLoader = new ImageViewLoader();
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
		// Looked up through getView(), so the layout must already be inflated and contain these
		// ids.
		thumbnail = (ImageView) getView().findViewById(R.id.item_thumbnail);
		titleView = (TextView) getView().findViewById(R.id.item_title);
		descriptionView = (TextView) getView().findViewById(R.id.item_description);
		cornerMark = (ImageView) getView().findViewById(R.id.item_corner_mark);
	}

	@Override
	protected void initViewData() {
		
	}
	
	@Override
    public void processItem(Object item, int count) {
        super.processItem(item, count);
        // The item must be an Article2; any other type fails with a ClassCastException.
        Article2 strategy = (Article2)item;

        // Loads the strategy icon into the thumbnail, passing default_icon_72 and 0 as the
        // loader's remaining arguments.
        this.imageLoader.displayImage(mContext,
						                strategy.iconUrl,
						                thumbnail,
						                R.drawable.default_icon_72,
						                0);
        titleView.setText(strategy.title);
        descriptionView.setText(strategy.intro);
        // The corner mark is set by CornerMarkBinder's essence-mark helper from the article's
        // cornerMark value.
        CornerMarkBinder.setEssenceMark(cornerMark, strategy.cornerMark);
    }
}
