/*
 * Opens the information detail screen for a tapped article. It copies only the article id into a
 * new InformationDetail and launches with an empty source array.
 */
package com.unicom.android.gamedetail.views;

import android.view.View;

import com.unicom.android.actions.ActivityLauncher;
import com.unicom.android.detailsinformation.InformationDetail;
import com.unicom.android.model.Article;

/**
 * @ClassName: PloyDetailClickListener
 * @Description: 相关推荐项单击事件
 *
 */
class PloyDetailClickListener implements View.OnClickListener{
	final RecPloyViewSingle view;
	private final Article ploy;

	PloyDetailClickListener(RecPloyViewSingle view, Article ploy) {
		this.view = view;
		this.ploy = ploy;
	}

	@Override
	public void onClick(View v) {
		InformationDetail detail = new InformationDetail();
		detail.articleId = ploy.articleId;
		ActivityLauncher.openInformationDetail(view.getContext(), detail, new String[0]);
	}
	
}
